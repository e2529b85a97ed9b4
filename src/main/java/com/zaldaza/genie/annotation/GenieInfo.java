package com.zaldaza.genie.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Provide information in a human-readable format on how a step definition in a Genie framework methods should be used. The information should be
 * provided such that a non-technical user, such as a test analyst or a business user, can read and understand the information provided to be able to
 * use the step definitions correctly.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GenieInfo {

	/**
	 * A brief description of what this step definition does.
	 * 
	 * @return brief description
	 */
	public abstract String shortDescription();

	/**
	 * A detailed description of how this step definition is expected to be used and the expected outcome of executing a step that uses this step
	 * definition. This should be provided in HTML-ready format, that is, it could make use of HTML tags such as &lt;p&gt;, &lt;ul&gt;, &lt;li&gt; and
	 * the rest to format the documentation.
	 * 
	 * @return detailed description
	 */
	public abstract String detailedDescriptionInHTML();

	/**
	 * The context in which this step definition applies, i.e. can this step definition only be used when running a non-native mobile application, or
	 * can it be used on a mobile web application too? Or perhaps can it be used across web, mobile web and native mobile applications?
	 */
	public abstract String context();

	/**
	 * List of tags that group this step definition with other similar step definitions. This does not apply to short description or detailed
	 * description, the tags should make it possible to look up and use similar step definitions.
	 */
	public abstract String tags();
}
