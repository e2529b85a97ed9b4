package com.zaldaza.genie.util.configuration;

/**
 * Resolves a setting from a system property, then an environment variable of the same name, then
 * the default.
 */
public class PropertiesUtils {

	private PropertiesUtils() {
	}

	public static String resolveProperty(String key, String defaultValue) {
		String value = System.getProperty(key);
		if (value == null) {
			value = System.getenv(key);
		}
		return value == null ? defaultValue : value;
	}

	public static Integer resolvePropertyInteger(String key, Integer defaultValue) {
		String value = resolveProperty(key, null);
		return value == null ? defaultValue : Integer.valueOf(value.trim());
	}
}
