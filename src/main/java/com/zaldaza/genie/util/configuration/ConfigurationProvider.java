/*
 * Decides whether dev mode is on: a static override wins while set; otherwise the genie.build
 * property must equal exactly true, and it defaults to false.
 */
package com.zaldaza.genie.util.configuration;

public class ConfigurationProvider {

	static final String GENIE_BUILD_PROP = "genie.build";

	private static Boolean devModeOverride;

	public static boolean isDevMode() {
		if (devModeOverride != null) {
			return devModeOverride;
		} else {
			return PropertiesUtils.resolveProperty(GENIE_BUILD_PROP, "false").equals("true");
		}
	}

	public static void setDevModeOverride(Boolean devMode) {
		devModeOverride = devMode;
	}

	public static void unsetDevModeOverride() {
		devModeOverride = null;
	}
}
