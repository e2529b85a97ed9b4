package com.zaldaza.genie.stepdefinition;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.manual.GenieManualStepCallback;

import cucumber.runtime.ParameterInfo;
import cucumber.runtime.StepDefinition;

import gherkin.I18n;
import gherkin.formatter.Argument;
import gherkin.formatter.model.Step;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Stands for a step that no glue matches, and hands it to the manual step callback. The step
 * passes when the callback answers true and fails otherwise.
 */
public class UnhandledStepDefinition implements StepDefinition {

	private final Step step;
	private final GenieManualStepCallback callback;

	public UnhandledStepDefinition( Step step, GenieManualStepCallback callback ) {
		this.step = step;
		this.callback = callback;
	}

	@Override
	public List<Argument> matchedArguments( Step step ) {
		return Collections.emptyList();
	}

	@Override
	public String getLocation( boolean detail ) {
		return callback.getClass().getName();
	}

	/**
	 * Null skips cucumber's arity check, so a table or doc string still reaches execute.
	 */
	@Override
	public Integer getParameterCount() {
		return null;
	}

	@Override
	public ParameterInfo getParameterType( int n, Type argumentType ) {
		return new ParameterInfo( argumentType, null, null, null );
	}

	@Override
	public void execute( I18n i18n, Object[] args ) {
		if( !callback.performManualStepAction( step, args ) ) {
			throw new GenieException( "Manual step failed: " + step.getKeyword() + step.getName() );
		}
	}

	@Override
	public boolean isDefinedAt( StackTraceElement stackTraceElement ) {
		return false;
	}

	@Override
	public String getPattern() {
		return step.getName();
	}

	@Override
	public boolean isScenarioScoped() {
		return false;
	}
}
