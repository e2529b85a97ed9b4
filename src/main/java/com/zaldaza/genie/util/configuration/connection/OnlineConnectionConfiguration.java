/*
 * Holds a fixed host and port and reports itself online; the offline subclass overrides only that
 * flag.
 */
package com.zaldaza.genie.util.configuration.connection;

/**
 * A server to connect to.
 */
public class OnlineConnectionConfiguration implements ConnectionConfiguration {

	private final String host;
	private final int port;

	public OnlineConnectionConfiguration(String host, int port) {
		this.host = host;
		this.port = port;
	}

	@Override
	public boolean getOnline() {
		return true;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public int getPort() {
		return port;
	}
}
