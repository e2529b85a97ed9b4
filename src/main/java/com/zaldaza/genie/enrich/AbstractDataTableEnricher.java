/*
 * Replaces the data of a step's table or of a Scenario Outline's examples block with rows built by
 * a subclass. For a step, the rows from getDataTableRows are written into the step's "rows" field
 * through ReflectionUtils. For examples, the existing first row is handed to getExamplesTableRows
 * as the header, and the returned list replaces every row.
 */
package com.zaldaza.genie.enrich;

import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.runtime.model.CucumberExamples;

import gherkin.formatter.model.DataTableRow;
import gherkin.formatter.model.Examples;
import gherkin.formatter.model.ExamplesTableRow;
import gherkin.formatter.model.Step;

import java.util.List;

public abstract class AbstractDataTableEnricher extends AbstractEnricher {

	public static final String ROWS_FIELD_NAME = "rows";

	protected abstract List<DataTableRow> getDataTableRows();

	protected abstract List<ExamplesTableRow> getExamplesTableRows(ExamplesTableRow headerRow);

	public AbstractDataTableEnricher(EnrichmentDetails enrichmentDetails) {
		super(enrichmentDetails);
	}

	@Override
	public void enrich(Step step) {
		List<DataTableRow> rows = getDataTableRows();
		ReflectionUtils.setDeclaredFieldValue(step, ROWS_FIELD_NAME, rows);
	}

	@Override
	public void enrich(CucumberExamples cucumberExamples) {
		Examples examples = cucumberExamples.getExamples();
		// Requires at least one examples row; with an empty row list, get(0) throws
		// IndexOutOfBoundsException.
		ExamplesTableRow headerRow = examples.getRows().get(0);

		List<ExamplesTableRow> newExampleRows = getExamplesTableRows(headerRow);
		cucumberExamples.getExamples().setRows(newExampleRows);
	}

}
