/*
 * Keeps letters, digits, underscores and hyphens, then collapses any character repeated three or
 * more times into one underscore.
 */
package com.zaldaza.genie.util;

public class RegexUtils {
	public static String filterOutSpecialCharacters(String targetString){
		String replacementChar = "_";
		return targetString.replaceAll("[^a-zA-Z0-9/_/-]", replacementChar).replaceAll("/", replacementChar).replaceAll("(.)\\1{2,}", replacementChar);
	}
}
