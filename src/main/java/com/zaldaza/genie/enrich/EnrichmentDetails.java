package com.zaldaza.genie.enrich;

import cucumber.runtime.model.CucumberExamples;

import gherkin.formatter.model.Comment;
import gherkin.formatter.model.DataTableRow;
import gherkin.formatter.model.ExamplesTableRow;
import gherkin.formatter.model.Step;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnrichmentDetails {

	private final String type;

	private final String details;

	private final Map<String, String> properties = new HashMap<String, String>();

	private final List<String> columnNames;

	public static final Pattern ENRICHMENT_PATTERN = Pattern.compile("^.*#\\s*@(.*)$");

	/**
	 *
	 * @param type
	 * @param details
	 */
	public EnrichmentDetails(String type, String details, List<String> columnNames) {
		this(type, details, Collections.<String, String> emptyMap(), cleanColumnNames(columnNames));
	}

	/**
	 *
	 * @param type
	 * @param details
	 * @param properties
	 */
	public EnrichmentDetails(String type, String details, Map<String, String> properties, List<String> columnNames) {
		super();
		this.type = type;
		this.details = details;
		// Copies the entries, so later changes to the caller's map do not reach this object.
		this.properties.putAll(properties);
		this.columnNames = columnNames;
	}

	/**
	 * Trims each name, but a single "*" or blank name empties the whole list, e.g. [" a ", "b"]
	 * gives [a, b] while [a, *] gives [].
	 */
	private static List<String> cleanColumnNames(List<String> columnNames) {
		List<String> cleanColumnNames = new ArrayList<String>();

		for (String columnName : columnNames) {
			if ("*".equals(columnName.trim()) || "".equals(columnName.trim())) {
				return Collections.emptyList();
			} else {
				cleanColumnNames.add(columnName.trim());
			}
		}

		return cleanColumnNames;
	}

	public static EnrichmentDetails create(Step step) {
		// check first if the step has a table, if yes then return details from there
		if (step.getRows() != null) {
			return getEnrichmentDetailsForDataTable(step);
		} else // check if the step has a doc string
		if (step.getDocString() != null) {
			return getEnrichmentDetailsForDocString(step);
		}

		return null;
	}

	public static EnrichmentDetails create(CucumberExamples cucumberExamples) {
		List<ExamplesTableRow> rows = cucumberExamples.getExamples().getRows();
		// Column names come from the header row, so the Examples table must have at least one row.
		List<String> columnNames = cleanColumnNames(rows.get(0).getCells());

		// iterate over all the example rows, including the header
		for (ExamplesTableRow row : rows) {
			EnrichmentDetails enrichmentDetails = getEnrichmentDetails(row.getComments(), columnNames);
			if (enrichmentDetails != null) {
				return enrichmentDetails;
			}
		}

		return null;
	}

	private static EnrichmentDetails getEnrichmentDetailsForDocString(Step step) {
		if (step.getDocString() != null) {
			// this is a little hacky but it does give a way to enable "modes" in the doc string
			// without having to strictly have tags before the the start of the doc string
			// allows users to add the description somewhere in the doc string (in a comment)
			// so that the description for the ds is contained in the docstring itself
			String value = step.getDocString().getValue();
			for (String line : value.split("\n")) {
				EnrichmentDetails enrichmentDetails = getEnrichDetailsFromComment(line, Collections.<String> emptyList());
				if (enrichmentDetails != null) {
					return enrichmentDetails;
				}
			}

			// Since "." stops at a line break but "\s" does not, this only adds a match when "#"
			// and "@" are on different lines.
			return getEnrichDetailsFromComment(value, Collections.<String> emptyList());
		}
		return null;
	}

	private static EnrichmentDetails getEnrichmentDetailsForDataTable(Step step) {
		// Only comments on the first table row are read, and that row's cells become the column
		// names.
		DataTableRow dataTableRow = step.getRows().get(0);
		return getEnrichmentDetails(dataTableRow.getComments(), cleanColumnNames(dataTableRow.getCells()));
	}

	private static EnrichmentDetails getEnrichmentDetails(List<Comment> comments, List<String> columnNames) {
		if ((comments != null) && !comments.isEmpty()) {
			for (Comment comment : comments) {
				EnrichmentDetails enrichmentDetails = getEnrichDetailsFromComment(comment.getValue(), columnNames);
				if (enrichmentDetails != null) {
					return enrichmentDetails;
				}
			}
		}
		return null;
	}

	static EnrichmentDetails getEnrichDetailsFromComment(String value, List<String> columnNames) {
		Matcher matcher = ENRICHMENT_PATTERN.matcher(value);
		if (matcher.matches()) {
			String row = matcher.group(1);
			// Splits on "|" unless preceded by a backslash: "csv|data.csv|sep=\|" gives type csv,
			// details data.csv and sep = "|".
			String[] cells = row.split("(?<!\\\\)\\|"); // split by | but not if escaped
			Map<String, String> properties = new HashMap<String, String>();
			String type = (cells.length >= 1) ? cells[0] : "";
			String details = (cells.length >= 2) ? cells[1] : "";
			for (int i = 2; i < cells.length; i++) {
				// Every cell after the second must contain "=", else split[1] throws; the limit of
				// 2 keeps "url=a=b" as url -> "a=b". A repeated name keeps its last value.
				String[] split = cells[i].split("=", 2);
				String propertyValue = split[1];
				// Only property values have "\|" turned into "|"; type and details keep the
				// backslash.
				if (propertyValue.contains("\\|")) {
					propertyValue = propertyValue.replaceAll("\\\\\\|", "|");
				}
				properties.put(split[0], propertyValue);
			}
			return new EnrichmentDetails(type, details, properties, columnNames);
		}
		return null;
	}

	public String getType() {
		return type;
	}

	public String getDetails() {
		return details;
	}

	public List<String> getColumnNames() {
		return columnNames;
	}

	/**
	 * Equality and hash use only type and details, ignoring properties and column names; both must
	 * be non-null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;

		EnrichmentDetails that = (EnrichmentDetails) o;

		if (!type.equals(that.type))
			return false;
		return details.equals(that.details);

	}

	@Override
	public int hashCode() {
		int result = type.hashCode();
		result = 31 * result + details.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "EnrichDetails{" +
				"type='" + type + '\'' +
				", details='" + details + '\'' +
				'}';
	}

	/**
	 * Returns the internal map itself, so callers' changes are seen by this object.
	 */
	public Map<String, String> getProperties() {
		return properties;
	}

}
