/*
 * GenieException whose message names the namespace of the given step definition, formatted as
 * "Duplicate namespace definitions in" followed by getNameSpace().
 */
package com.zaldaza.genie.exception;

import com.zaldaza.genie.stepdefinition.NameSpaceStepDefinition;

public class DuplicateNameSpaceDefinitionException extends GenieException {

	public DuplicateNameSpaceDefinitionException(NameSpaceStepDefinition stepDefinition) {
		super(createMessage(stepDefinition));
	}

	private static String createMessage(NameSpaceStepDefinition stepDefinition) {
		return String.format("Duplicate namespace definitions in %s", stepDefinition.getNameSpace());
	}

}
