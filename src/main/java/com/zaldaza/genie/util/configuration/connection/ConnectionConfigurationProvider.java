/*
 * Chooses the connection settings shared across the process. A static override, while set, is
 * returned as is. Otherwise the genie.connection.mode property selects an offline singleton,
 * localhost at the default port, a host and port read from properties, or the default address and
 * port. Apart from the offline singleton, each call without an override builds a new
 * configuration.
 */
package com.zaldaza.genie.util.configuration.connection;

import com.zaldaza.genie.util.configuration.DefaultConfigurationReference;
import com.zaldaza.genie.util.configuration.PropertiesUtils;

public class ConnectionConfigurationProvider {

	public static final String MODE_DEFAULT = "default";
	public static final String MODE_OFFLINE = "offline";
	public static final String MODE_LOCAL = "local";
	public static final String MODE_CUSTOM = "custom";

	public static final String PROP_MODE = "genie.connection.mode";
	public static final String PROP_HOST = "genie.connection.host";
	public static final String PROP_PORT = "genie.connection.port";

	private static ConnectionConfiguration connectionConfigurationOverride;

	public static ConnectionConfiguration getConnectionConfiguration() {
		if (connectionConfigurationOverride != null) {
			return connectionConfigurationOverride;
		} else {
			// Modes are compared case-sensitively, so an unset or unrecognised value, such as
			// Offline, falls through to the default connection.
			String mode = PropertiesUtils.resolveProperty(PROP_MODE, MODE_DEFAULT);
			if (mode.equals(MODE_DEFAULT)) {
				return createDefaultConnectionConfiguration();
			} else if (mode.equals(MODE_OFFLINE)) {
				return OfflineConnectionConfiguration.getInstance();
			} else if (mode.equals(MODE_LOCAL)) {
				return new OnlineConnectionConfiguration("localhost", DefaultConfigurationReference.DEFAULT_ELASTICSEARCH_PORT);
			} else if (mode.equals(MODE_CUSTOM)) {
				// In custom mode with neither host nor port set, this yields localhost at the
				// default port.
				String host = PropertiesUtils.resolveProperty(PROP_HOST, "localhost");
				Integer port = PropertiesUtils.resolvePropertyInteger(PROP_PORT, DefaultConfigurationReference.DEFAULT_ELASTICSEARCH_PORT);
				// Printed to standard output on every call that takes the custom branch.
				System.out.println("Using custom connection configuration. Host: " + host + ". Port: " + port);
				return new OnlineConnectionConfiguration(host, port);
			} else {
				return createDefaultConnectionConfiguration();
			}
		}
	}

	/**
	 * Stays in force for every caller until unsetOverride clears it.
	 */
	public static void setOverride(ConnectionConfiguration connectionConfiguration) {
		ConnectionConfigurationProvider.connectionConfigurationOverride = connectionConfiguration;
	}

	public static void unsetOverride() {
		ConnectionConfigurationProvider.connectionConfigurationOverride = null;
	}

	private static ConnectionConfiguration createDefaultConnectionConfiguration() {
		return new OnlineConnectionConfiguration(DefaultConfigurationReference.DEFAULT_ELASTICSEARCH_IP_ADDRESS, DefaultConfigurationReference.DEFAULT_ELASTICSEARCH_PORT);
	}
}
