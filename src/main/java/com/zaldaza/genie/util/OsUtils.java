package com.zaldaza.genie.util;

import com.zaldaza.genie.type.OsFamily;

import java.util.Locale;

/**
 * Tells the family of the operating system this JVM runs on, from the os.name property.
 */
public class OsUtils {

	private OsUtils() {
	}

	public static OsFamily getFamily() {
		String osName = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
		if (osName.startsWith("windows")) {
			return OsFamily.WINDOWS;
		} else if (osName.startsWith("linux")) {
			return OsFamily.LINUX;
		} else if (osName.startsWith("mac")) {
			return OsFamily.MACOSX;
		}
		return OsFamily.OTHER;
	}
}
