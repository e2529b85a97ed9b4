/*
 * Groups fixed default endpoints, ports and a tag pattern as constants; the private constructor
 * keeps outside code from instantiating it.
 */
package com.zaldaza.genie.util.configuration;

public class DefaultConfigurationReference {

	public static final String CONFLUENCE_ROOT_URL = "https://wiki.corp.example/display/TDE";
	public static final String JIRA_ROOT_URL = "https://tracker.corp.example/browse/";
	/**
	 * Matches an '@', one or more word characters, a hyphen, then one or more digits.
	 */
	public static final String DEFAULT_JIRA_PATTERN = "@\\w+-\\d+";

	public static final String RELEASE_REPOSITORY_URL = "http://build1.corp.example:8081/nexus/content/repositories/releases/";
	public static final String SNAPSHOT_REPOSITORY_URL = "http://build1.corp.example:8081/nexus/content/repositories/snapshots/";

	public static final String PROXY_HOSTNAME = "proxy01.corp.example";
	/**
	 * The connection provider pairs this address with the default port in default mode; local and
	 * custom modes reuse only the port.
	 */
	public static final String DEFAULT_ELASTICSEARCH_IP_ADDRESS = "10.20.168.110";
	public static final int DEFAULT_ELASTICSEARCH_PORT = 9200;
	public static final int PROXY_PORT = 8080;

	private DefaultConfigurationReference() {
		// Only to be used as configuration reference
	}

	/**
	 * Reads the JVM's user.name system property on each call.
	 */
	public static String getUserName() {
		return System.getProperty("user.name");
	}
}
