/*
 * Asks a person, through a modal Swing yes/no dialog, whether a step was carried out by hand. The
 * dialog text lists the step's keyword and name followed by each argument, and only the
 * affirmative answer counts as success.
 */
package com.zaldaza.genie.manual;

import gherkin.formatter.model.Step;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Default manual step callback handling pop-up
 */
public class SwingPopupManualStepCallbackHandler implements GenieManualStepCallback {

	@Override
	public boolean performManualStepAction(Step step, Object[] args) {
		int response = getUserAnswer(step, args);
		// JOptionPane.OK_OPTION and YES_OPTION share the value 0, so clicking Yes gives true, and
		// clicking No or closing the dialog gives false.
		return response == JOptionPane.OK_OPTION;
	}

	String generatePopupText(Step step, Object[] args) {
		StringBuilder sb = new StringBuilder();
		sb.append("The following step requires manual execution\n").append("    ").append(step.getKeyword())
				.append(step.getName()).append(".\n");

		// args must be non-null, and so must each element; every argument is followed by a blank
		// line.
		for (Object arg : args)
			sb.append(arg.toString()).append("\n\n");

		return sb.append("Confirm is this was completed successfully").toString();
	}

	int getUserAnswer(Step step, Object[] args) {
		// A throwaway owner frame is disposed in the finally block, so it is released even if the
		// dialog throws.
		JFrame owner = new JFrame();
		try {
			return JOptionPane.showConfirmDialog(owner, generatePopupText(step, args),
					"Undefined Step: Manual Action Required", JOptionPane.YES_NO_OPTION);
		} finally {
			owner.dispose();
		}
	}
}
