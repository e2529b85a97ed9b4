/*
 * Annotation on a test class, kept at runtime, that carries the Genie runner settings. Its values
 * default to empty strings, false or an empty array, and deprecated elements remain declared
 * beside the active ones.
 */
package com.zaldaza.genie.junit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Genie runner options
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GenieOptions {

	@Deprecated
	String jiraPattern() default "";

	@Deprecated
	String jiraBaseUrl() default "";

	@Deprecated
	String projectName() default "";

	@Deprecated
	String projectVersion() default "";

	String properties() default "";

	@Deprecated
	String reportDir() default "";

	String runIdentifier() default "";

	@Deprecated
	boolean reportTimeStamped() default false;

	String manualStepCallbackHandlerClass() default "";

	String logDir() default "";

	/**
	 * Key/value pairs given as nested GenieModuleProperty annotations.
	 */
	GenieModuleProperty[] moduleProperties() default {};

	boolean displayModules() default false;
}
