package com.zaldaza.genie.util;

import java.util.Collection;

/**
 * String helpers; the plain checks follow commons-lang3.
 */
public class StringUtils {

	private StringUtils() {
	}

	public static String trim(String value) {
		return org.apache.commons.lang3.StringUtils.trim(value);
	}

	public static String[] split(String value, String separator) {
		return org.apache.commons.lang3.StringUtils.split(value, separator);
	}

	public static boolean isNotBlank(String value) {
		return org.apache.commons.lang3.StringUtils.isNotBlank(value);
	}

	public static boolean isBlank(String value) {
		return org.apache.commons.lang3.StringUtils.isBlank(value);
	}

	public static boolean isEmpty(String value) {
		return org.apache.commons.lang3.StringUtils.isEmpty(value);
	}

	/**
	 * True for "true" or "false", ignoring case.
	 */
	public static boolean isBoolean(String value) {
		return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
	}

	/**
	 * True for one or more digits only; "" and null give false.
	 */
	public static boolean isNumeric(String value) {
		return org.apache.commons.lang3.StringUtils.isNumeric(value);
	}

	/**
	 * One item per line.
	 */
	public static String toMultiLineString(Collection<String> values) {
		return org.apache.commons.lang3.StringUtils.join(values, "\n");
	}

	/**
	 * Quotes each value, then joins them, e.g. (",", "\"", "a", "b") gives "a","b". A null value
	 * is written as empty quotes.
	 */
	public static String convertStringArrayToDelimitedString(String delimiter, String quote, String... values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(delimiter);
			}
			sb.append(quote).append(values[i] == null ? "" : values[i]).append(quote);
		}
		return sb.toString();
	}
}
