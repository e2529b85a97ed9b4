package com.zaldaza.genie.manual;

import gherkin.formatter.model.Step;

/**
 * An interface to implement for manual step callback handling
 */
public interface GenieManualStepCallback {

	/**
	 * Implement this to customize your manual step callback handling
	 * 
	 * @param step
	 *            the step
	 * @param args
	 *            the arguments if any of step
	 * @return true if step action was completed successfully; false otherwise
	 */
	boolean performManualStepAction(Step step, Object[] args);
}
