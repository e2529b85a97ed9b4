/*
 * Rebuilds a step's doc string with the text from getContent, keeping the old content type and
 * line, and writes it into the step's "doc_string" field through ReflectionUtils.
 */
package com.zaldaza.genie.enrich;

import com.zaldaza.genie.util.ReflectionUtils;

import gherkin.formatter.model.DocString;
import gherkin.formatter.model.Step;

public abstract class AbstractDocStringEnricher extends AbstractEnricher {

	public static final String DOC_STRING_FIELD_NAME = "doc_string";

	public AbstractDocStringEnricher(EnrichmentDetails enrichmentDetails) {
		super(enrichmentDetails);
	}

	/**
	 *
	 * @return the new content for the step
	 */
	protected abstract String getContent();

	@Override
	public void enrich(Step step) {
		// The step must already have a doc string; if getDocString() returns null, this throws
		// NullPointerException.
		DocString docString = new DocString(step.getDocString().getContentType(), getContent(), step.getDocString().getLine());

		ReflectionUtils.setDeclaredFieldValue(step, DOC_STRING_FIELD_NAME, docString);
	}

}
