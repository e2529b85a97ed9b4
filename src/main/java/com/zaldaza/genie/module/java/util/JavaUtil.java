package com.zaldaza.genie.module.java.util;

import cucumber.runtime.StepDefinition;

/**
 * Helpers for cucumber-java step definitions.
 */
public class JavaUtil {

	private static final String JAVA_STEP_DEFINITION = "cucumber.runtime.java.JavaStepDefinition";

	private JavaUtil() {
	}

	/**
	 * True for cucumber-java's step definition, which is package-private and so is matched by
	 * class name.
	 */
	public static boolean isJavaStepDefinition(StepDefinition stepDefinition) {
		return JAVA_STEP_DEFINITION.equals(stepDefinition.getClass().getName());
	}
}
