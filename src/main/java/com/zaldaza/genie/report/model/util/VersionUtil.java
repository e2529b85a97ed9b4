package com.zaldaza.genie.report.model.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the version stamped on run logs and fragments, read from the genie version resource.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * Returns "unknown" instead of throwing when the resource or its key is missing, because it
     * runs in field initialisers.
     */
    public static String getVersion() {
        try {
            return ResourceBundle.getBundle("com.zaldaza.genie.version").getString("genie.version");
        } catch (MissingResourceException e) {
            return "unknown";
        }
    }
}
