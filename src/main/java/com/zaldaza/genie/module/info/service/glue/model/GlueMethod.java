/*
 * Pairs a step pattern with the Java method behind it, and reads that method's GenieInfo
 * annotation on demand for descriptive text.
 */
package com.zaldaza.genie.module.info.service.glue.model;

import com.zaldaza.genie.annotation.GenieInfo;

import java.lang.reflect.Method;

public class GlueMethod {

	private final String gluePattern;
	private final Method method;

	public GlueMethod(final String gluePattern, final Method method) {
		this.gluePattern = gluePattern;
		this.method = method;
	}

	public String gluePattern() {
		return gluePattern;
	}

	public Method getMethod() {
		return method;
	}

	public boolean hasGenieInfo() {
		return getAnnotation() != null;
	}

	/**
	 * Each getter looks up the annotation twice, once in hasGenieInfo and once to read it; a
	 * method without the annotation yields an empty string, not null.
	 */
	public String getShortDescription() {
		if (hasGenieInfo()) {
			return getAnnotation().shortDescription();
		}

		return "";
	}

	public String getDetailedDescriptionInHTML() {
		if (hasGenieInfo()) {
			return getAnnotation().detailedDescriptionInHTML();
		}

		return "";
	}

	public String getContext() {
		if (hasGenieInfo()) {
			return getAnnotation().context();
		}

		return "";
	}

	public String getTags() {
		if (hasGenieInfo()) {
			return getAnnotation().tags();
		}

		return "";
	}

	public GenieInfo getAnnotation() {
		return method.getAnnotation(GenieInfo.class);
	}
}
