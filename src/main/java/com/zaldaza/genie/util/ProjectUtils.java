package com.zaldaza.genie.util;

import java.io.File;

/**
 * Identifies the project under test.
 */
public class ProjectUtils {

	private ProjectUtils() {
	}

	/**
	 * The name of the working directory, made safe for use in a URL path.
	 */
	public static String getProjectId() {
		return RegexUtils.filterOutSpecialCharacters(new File("").getAbsoluteFile().getName());
	}
}
