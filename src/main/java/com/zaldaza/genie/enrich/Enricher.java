package com.zaldaza.genie.enrich;

import cucumber.runtime.model.CucumberExamples;

import gherkin.formatter.model.Step;

/**
 * An implementation may support only one of the two forms and throw UnsupportedOperationException
 * for the other.
 */
public interface Enricher {

	/**
	 * Enrich a {@link Step}
	 * 
	 * @param step
	 */
	public void enrich(Step step);

	/**
	 * Enrich a {@link CucumberExamples}, will be applied to all {@link Example}s
	 * 
	 * @param cucumberExamples
	 */
	public void enrich(CucumberExamples cucumberExamples);

}
