package com.zaldaza.genie.ssl;

import java.net.URLConnection;

/**
 * Prepares a connection to the driver repository before it is opened. HTTPS keeps the JVM's
 * trust store and host-name checks, so the connection is returned as it is.
 */
public class SSLTool {

	private SSLTool() {
	}

	public static URLConnection secureConnection(URLConnection connection) {
		return connection;
	}
}
