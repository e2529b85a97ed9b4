/*
 * Supplies the fixed job id UNKNOWN, passed through the character filter unchanged.
 */
package com.zaldaza.genie.util;

public class RunLogJobUtil {

	public static String getJobId() {
		return RegexUtils.filterOutSpecialCharacters("UNKNOWN");
	}
}
