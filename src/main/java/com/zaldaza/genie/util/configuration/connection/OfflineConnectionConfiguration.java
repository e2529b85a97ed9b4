package com.zaldaza.genie.util.configuration.connection;

import com.zaldaza.genie.util.configuration.DefaultConfigurationReference;

/**
 * Nothing is sent. Host and port stay set because they become setting defaults, which may not be
 * null.
 */
public class OfflineConnectionConfiguration extends OnlineConnectionConfiguration {

	private static final OfflineConnectionConfiguration INSTANCE = new OfflineConnectionConfiguration();

	private OfflineConnectionConfiguration() {
		super("localhost", DefaultConfigurationReference.DEFAULT_ELASTICSEARCH_PORT);
	}

	public static OfflineConnectionConfiguration getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean getOnline() {
		return false;
	}
}
