/*
 * Loads a pipe-delimited table from the resource named by the enrichment details and returns it as
 * rows of strings, which the base class then filters and shapes. The constructor forces heading
 * and includeHeading to false, so the first line is treated as data.
 */
package com.zaldaza.genie.module.enrich;

import com.zaldaza.genie.enrich.EnrichmentDetails;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.util.IOUtils;

import cucumber.runtime.io.Resource;
import cucumber.runtime.io.ResourceLoader;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class SimpleDataTableEnricher extends AbstractExternalDataTableEnricher {

	private ResourceLoader resourceLoader;

	public SimpleDataTableEnricher(final EnrichmentDetails enrichmentDetails, ResourceLoader resourceLoader) {
		super(enrichmentDetails);
		// Ignore properties set in enrich
		enrichmentDetails.getProperties().put("heading", Boolean.FALSE.toString());
		enrichmentDetails.getProperties().put("includeHeading", Boolean.FALSE.toString());
		this.resourceLoader = resourceLoader;
	}

	@Override
	protected List<String[]> retrieveData() {
		List<String[]> data = new ArrayList<>();
		List<String> lines = readFile(enrichmentDetails.getDetails());
		for (String line : lines) {
			List<String> cells = getCells(line);
			data.add(cells.toArray(new String[cells.size()]));
		}
		return data;
	}

	private List<String> readFile(String details) {
		try {
			Iterable<Resource> resources = resourceLoader.resources(details, "");
			// Only the first matching resource is read; when none matches, next() throws and the
			// error is rethrown as a GenieException.
			Resource resource = resources.iterator().next();
			return IOUtils.readLines(resource.getInputStream(), StandardCharsets.UTF_8);
		} catch (IOException | IllegalArgumentException | NoSuchElementException exception) {
			throw new GenieException(exception);
		}
	}

	private List<String> getCells(String line) {
		// Index 0 holds the text before the first pipe and split drops trailing empty strings, so
		// "| a | b |" gives the untrimmed cells " a " and " b ".
		String[] strings = line.split("\\|");
		List<String> cells = new ArrayList<>();
		for (int i = 1; i < strings.length; i++) {
			// With column names configured, only that many leading cells are kept; with one name,
			// the example above keeps just " a ".
			if ((i <= enrichmentDetails.getColumnNames().size()) || enrichmentDetails.getColumnNames().isEmpty()) {
				cells.add(strings[i]);
			}
		}
		return cells;
	}
}
