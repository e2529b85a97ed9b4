package com.zaldaza.genie.stepdefinition;

import com.zaldaza.genie.module.GenieGlueModule;

import cucumber.runtime.ParameterInfo;
import cucumber.runtime.StepDefinition;
import cucumber.runtime.StepDefinitionMatch;
import cucumber.runtime.xstream.LocalizedXStreams;

import gherkin.I18n;
import gherkin.formatter.Argument;
import gherkin.formatter.model.Step;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Groups the step definitions of one glue module under its namespace. A step written as
 * "&lt;namespace&gt;: &lt;step text&gt;", e.g. "Given selenium: refresh webpage", runs only the
 * module's own definitions for the text after the prefix.
 */
public class NameSpaceStepDefinition implements StepDefinition {

	private final GenieGlueModule module;

	public NameSpaceStepDefinition( GenieGlueModule module ) {
		this.module = module;
	}

	public String getNameSpace() {
		return module.getName();
	}

	private String getPrefix() {
		return getNameSpace() + ":";
	}

	/**
	 * Non-null, and empty, only for a step that carries this namespace's prefix.
	 */
	@Override
	public List<Argument> matchedArguments( Step step ) {
		return step.getName().startsWith( getPrefix() ) ? Collections.<Argument>emptyList() : null;
	}

	/**
	 * Matches the text after the prefix against the module's definitions. Argument offsets are
	 * shifted so that they still point into the full step name.
	 */
	public List<StepDefinitionMatch> stepDefinitionMatches( String featurePath, Step step, LocalizedXStreams localizedXStreams ) {
		String text = step.getName().substring( getPrefix().length() ).replaceFirst( "^\\s+", "" );
		int offset = step.getName().length() - text.length();
		Step strippedStep = new Step( step.getComments(), step.getKeyword(), text, step.getLine(), step.getRows(), step.getDocString() );

		List<StepDefinitionMatch> matches = new ArrayList<>();
		for( StepDefinition stepDefinition : module.getStepDefinitions() ) {
			List<Argument> arguments = stepDefinition.matchedArguments( strippedStep );
			if( arguments != null ) {
				List<Argument> shifted = new ArrayList<>();
				for( Argument argument : arguments ) {
					shifted.add( new Argument( argument.getOffset() == null ? null : argument.getOffset() + offset, argument.getVal() ) );
				}
				matches.add( new StepDefinitionMatch( shifted, stepDefinition, featurePath, step, localizedXStreams ) );
			}
		}
		return matches;
	}

	public Collection<String> getStepDefinitionPatterns() {
		List<String> patterns = new ArrayList<>();
		for( StepDefinition stepDefinition : module.getStepDefinitions() ) {
			patterns.add( stepDefinition.getPattern() );
		}
		return patterns;
	}

	@Override
	public String getLocation( boolean detail ) {
		return module.getClass().getName();
	}

	@Override
	public Integer getParameterCount() {
		return 0;
	}

	@Override
	public ParameterInfo getParameterType( int n, Type argumentType ) {
		return null;
	}

	/**
	 * Never runs: GenieGlue replaces this definition by the matches of the module's definitions.
	 */
	@Override
	public void execute( I18n i18n, Object[] args ) {
		throw new UnsupportedOperationException( "Namespace " + getNameSpace() + " cannot be executed" );
	}

	@Override
	public boolean isDefinedAt( StackTraceElement stackTraceElement ) {
		return false;
	}

	@Override
	public String getPattern() {
		return getPrefix();
	}

	@Override
	public boolean isScenarioScoped() {
		return false;
	}
}
