/*
 * Reads data-table settings from the properties map of an EnrichmentDetails and applies defaults
 * when a key is absent: heading true, includeHeading false, separator comma, quote double quote.
 * Every getter looks the map up at call time instead of caching, so property changes made after
 * construction are seen.
 */
package com.zaldaza.genie.module.enrich;

import com.zaldaza.genie.enrich.EnrichmentDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataTableEnrichmentDetails {

	private EnrichmentDetails enrichmentDetails;

	public DataTableEnrichmentDetails(final EnrichmentDetails enrichmentDetails) {
		this.enrichmentDetails = enrichmentDetails;
	}

	private List<Integer> parseColumns(String value) {
		List<Integer> columns = new ArrayList<>();
		String[] split = value.split(",");
		for (String s : split) {
			// Each comma-separated part is trimmed and parsed, so "2, 1" gives [2, 1]; a
			// non-numeric part makes Integer.valueOf throw NumberFormatException.
			columns.add(Integer.valueOf(s.trim()));
		}
		return columns;
	}

	public List<Integer> getColumns() {
		String columns = enrichmentDetails.getProperties().get("columns");
		return columns == null ? Collections.<Integer> emptyList() : parseColumns(columns);
	}

	public boolean hasHeading() {
		String heading = enrichmentDetails.getProperties().get("heading");
		// Any value other than a case-insensitive "true" turns the heading off, because
		// parseBoolean returns false for it.
		return heading == null ? true : Boolean.parseBoolean(heading);
	}

	public String getDetails() {
		return enrichmentDetails.getDetails();
	}

	public List<String> getColumnNames() {
		return enrichmentDetails.getColumnNames();
	}

	public char getSeparator() {
		String separator = enrichmentDetails.getProperties().get("separator");
		// Only the first character of the property is used.
		return separator == null ? ',' : separator.charAt(0);
	}

	public char getQuote() {
		String quote = enrichmentDetails.getProperties().get("quote");
		return quote == null ? '"' : quote.charAt(0);
	}

	public boolean hasFilter() {
		// The key's presence alone counts, whatever its value.
		return enrichmentDetails.getProperties().containsKey("filter");
	}

	public String getFilter() {
		return enrichmentDetails.getProperties().get("filter");
	}

	public boolean hasIncludeHeading() {
		String includeHeading = enrichmentDetails.getProperties().get("includeHeading");
		return includeHeading == null ? false : Boolean.parseBoolean(includeHeading);
	}
}
