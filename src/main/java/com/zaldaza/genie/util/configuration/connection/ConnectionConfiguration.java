/*
 * Describes whether a connection is online and which host and port it targets.
 */
package com.zaldaza.genie.util.configuration.connection;

public interface ConnectionConfiguration {
	boolean getOnline();
	String getHost();
	int getPort();
}
