/*
 * Holds the EnrichmentDetails given at construction for subclasses to read; both enrich methods
 * throw UnsupportedOperationException, so a subclass supports only the kinds of input it
 * overrides.
 */
package com.zaldaza.genie.enrich;

import cucumber.runtime.model.CucumberExamples;

import gherkin.formatter.model.Step;

public abstract class AbstractEnricher implements Enricher {

	protected EnrichmentDetails enrichmentDetails;

	public AbstractEnricher(EnrichmentDetails enrichmentDetails) {
		this.enrichmentDetails = enrichmentDetails;
	}

	@Override
	public void enrich(Step step) {
		throw new UnsupportedOperationException("This enricher cannot handle Scenario Outline enrichment.");
	}

	@Override
	public void enrich(CucumberExamples examples) {
		throw new UnsupportedOperationException("This enricher cannot handle Scenario Outline enrichment.");
	}

}
