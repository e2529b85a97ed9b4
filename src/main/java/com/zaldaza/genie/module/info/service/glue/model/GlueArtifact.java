/*
 * Mutable record of one glue report entry: a step pattern, its implementation and its descriptive
 * fields, all held as strings and set one at a time through setters.
 */
package com.zaldaza.genie.module.info.service.glue.model;

public class GlueArtifact {

	/**
	 * Fields have package access, so classes in this package can assign them directly without the
	 * setters; this class sets none of them itself, so each starts as null.
	 */
	String gluePattern;
	String glueImplementation;
	String shortDescription;
	String detailedDescriptionInHTML;
	String context;
	String tags;

	public String getGluePattern() {
		return gluePattern;
	}

	public void setGluePattern(final String gluePattern) {
		this.gluePattern = gluePattern;
	}

	public String getGlueImplementation() {
		return glueImplementation;
	}

	public void setGlueImplementation(final String glueImplementation) {
		this.glueImplementation = glueImplementation;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(final String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getDetailedDescriptionInHTML() {
		return detailedDescriptionInHTML;
	}

	public void setDetailedDescriptionInHTML(final String detailedDescriptionInHTML) {
		this.detailedDescriptionInHTML = detailedDescriptionInHTML;
	}

	public String getContext() {
		return context;
	}

	public void setContext(final String context) {
		this.context = context;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(final String tags) {
		this.tags = tags;
	}
}
