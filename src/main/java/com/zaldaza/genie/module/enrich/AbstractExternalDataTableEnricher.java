/*
 * Turns rows of strings supplied by a subclass through retrieveData into Gherkin data table rows
 * or examples table rows. Both public methods walk the rows with a 1-based line counter. When
 * headings are enabled, the first row is lowercased, passed to the filter and kept for column-name
 * lookups. Each later row is kept only if the filter predicate accepts it. getCells then picks
 * each kept row's cells from configured column numbers, column names or the whole row, with all
 * settings read through the DataTableEnrichmentDetails wrapper.
 */
package com.zaldaza.genie.module.enrich;

import com.zaldaza.genie.enrich.AbstractDataTableEnricher;
import com.zaldaza.genie.enrich.EnrichmentDetails;
import com.zaldaza.genie.parser.Filter;
import com.zaldaza.genie.parser.FilterFactory;

import gherkin.formatter.model.Comment;
import gherkin.formatter.model.DataTableRow;
import gherkin.formatter.model.ExamplesTableRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractExternalDataTableEnricher extends AbstractDataTableEnricher {

	/**
	 * Fallback that getFilter returns when no filter property is set; this one instance is reused
	 * on every such call.
	 */
	private final Filter notFilteredFilter;
	protected final DataTableEnrichmentDetails dataTableEnrichmentDetails;
	private final FilterFactory filterFactory;

	public AbstractExternalDataTableEnricher(final EnrichmentDetails enrichmentDetails) {
		super(enrichmentDetails);
		dataTableEnrichmentDetails = new DataTableEnrichmentDetails(enrichmentDetails);
		this.filterFactory = new FilterFactory();
		this.notFilteredFilter = filterFactory.create("\"1\"=\"1\"");
	}

	@Override
	public List<DataTableRow> getDataTableRows() {
		Filter filter = getFilter();
		List<DataTableRow> rows = new ArrayList<>();
		int line = 1;
		List<String> headingRow = null;
		for (String[] data : retrieveData()) {
			// Only the first row is taken as a heading, and only when the heading property is not
			// turned off; otherwise headingRow stays null.
			if (dataTableEnrichmentDetails.hasHeading() && line == 1) {
				// Lowercased so that the column-name lookups in getCells match regardless of case.
				String[] headings = lowerCaseStringArray(data);
				headingRow = Arrays.asList(headings);
				filter.setHeading(headings);

				if (dataTableEnrichmentDetails.hasIncludeHeading()) {
					rows.add(toDataTableRow(line, data, dataTableEnrichmentDetails, headingRow));
				}
			} else if (filter.getPredicate().apply(data)) {
				rows.add(toDataTableRow(line, data, dataTableEnrichmentDetails, headingRow));
			}
			line++;
		}
		return rows;
	}

	@Override
	public List<ExamplesTableRow> getExamplesTableRows(ExamplesTableRow headerRow) {
		Filter filter = getFilter();
		List<ExamplesTableRow> rows = new ArrayList<>();
		// The caller's header row always comes first; the source heading row is never added here,
		// whatever includeHeading says.
		rows.add(headerRow);
		int line = 1;
		List<String> headingRow = null;
		for (String[] data : retrieveData()) {
			if (dataTableEnrichmentDetails.hasHeading() && line == 1) {
				String[] headings = lowerCaseStringArray(data);
				headingRow = Arrays.asList(headings);
				filter.setHeading(headings);

			} else if (filter.getPredicate().apply(data)) {
				rows.add(toExamplesTableRow(headerRow, line, data, dataTableEnrichmentDetails, headingRow));
			}
			line++;
		}
		return rows;
	}

	protected abstract List<String[]> retrieveData();

	private Filter getFilter() {
		if (dataTableEnrichmentDetails.hasFilter()) {
			// A new Filter is built from the property text on each call.
			return filterFactory.create(dataTableEnrichmentDetails.getFilter());
		}
		return notFilteredFilter;
	}

	private String[] lowerCaseStringArray(String[] data) {
		String[] lowerCaseData = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			lowerCaseData[i] = data[i].toLowerCase();
		}
		return lowerCaseData;
	}

	private DataTableRow toDataTableRow(int line, String[] data, DataTableEnrichmentDetails dataTableEnrichmentDetails, List<String> headingRow) {
		List<String> cells = getCells(data, dataTableEnrichmentDetails, headingRow);
		return new DataTableRow(Collections.<Comment> emptyList(), cells, line);
	}

	private ExamplesTableRow toExamplesTableRow(ExamplesTableRow headerRow, int line, String[] data, DataTableEnrichmentDetails dataTableEnrichmentDetails,
			List<String> headingRow) {
		List<String> cells = getCells(data, dataTableEnrichmentDetails, headingRow);
		return new ExamplesTableRow(Collections.<Comment> emptyList(), cells, line, headerRow.getId() + "_" + line);
	}

	private List<String> getCells(String[] data, DataTableEnrichmentDetails dataTableEnrichmentDetails, List<String> headingRow) {
		List<String> cells = new ArrayList<>();

		if (dataTableEnrichmentDetails.hasHeading()) {
			if (!dataTableEnrichmentDetails.getColumns().isEmpty()) {
				// Column numbers are 1-based and kept in the given order, so columns "3,1" yield
				// data[2] and then data[0].
				for (Integer column : dataTableEnrichmentDetails.getColumns()) {
					cells.add(data[column - 1]);
				}
			} else if (!dataTableEnrichmentDetails.getColumnNames().isEmpty()) {
				// A name not found in the heading is skipped, so a row can have fewer cells than
				// there are names.
				for (String columnName : dataTableEnrichmentDetails.getColumnNames()) {
					// A known column missing from a short row yields an empty cell
					int index = headingRow.indexOf(columnName.toLowerCase());
					if (index != -1) {
						if (index < data.length) {
							cells.add(data[index]);
						} else {
							cells.add("");
						}
					}
				}
			} else {
				cells.addAll(Arrays.asList(data));
			}
		} else {
			if (!dataTableEnrichmentDetails.getColumns().isEmpty()) {
				for (Integer column : dataTableEnrichmentDetails.getColumns()) {
					cells.add(data[column - 1]);
				}
			} else if (!dataTableEnrichmentDetails.getColumnNames().isEmpty()) {
				// Without a heading, names cannot be matched, so only their count matters: two
				// names take data[0] and data[1].
				for (int i = 0; i < dataTableEnrichmentDetails.getColumnNames().size(); i++) {
					cells.add(data[i]);
				}
			} else {
				cells.addAll(Arrays.asList(data));
			}
		}
		return cells;
	}

}
