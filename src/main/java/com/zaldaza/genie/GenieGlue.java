package com.zaldaza.genie;

import com.zaldaza.genie.exception.DuplicateNameSpaceDefinitionException;
import com.zaldaza.genie.exception.ManualStepCallbackAlreadyDefinedException;
import com.zaldaza.genie.manual.GenieManualStepCallback;
import com.zaldaza.genie.stepdefinition.NameSpaceStepDefinition;
import com.zaldaza.genie.stepdefinition.UnhandledStepDefinition;
import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.runtime.AmbiguousStepDefinitionsException;
import cucumber.runtime.DuplicateStepDefinitionException;
import cucumber.runtime.RuntimeGlue;
import cucumber.runtime.StepDefinition;
import cucumber.runtime.StepDefinitionMatch;
import cucumber.runtime.UndefinedStepsTracker;
import cucumber.runtime.xstream.LocalizedXStreams;

import gherkin.I18n;
import gherkin.formatter.Argument;
import gherkin.formatter.model.Step;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the {@link RuntimeGlue} class so that step definitions can be grouped
 * into {@link NameSpaceStepDefinition}s within Genie.  <br>
 * <br>
 * In addition this class allows for un-matched steps to be delegated to a {@link GenieManualStepCallback} instance to be handled at runtime. 
 */
public class GenieGlue extends RuntimeGlue {

	/**
	 * While true, a duplicate step definition that is not a namespace definition is silently
	 * accepted instead of rethrown.
	 */
	private boolean loadingModuleGlue;

	private final List<GlueListener> glueListeners = new ArrayList<>();
	
	private GenieManualStepCallback manualStepCallback = null;
	
    /**
	 * Constructor, just delegate the localizedXStreams to the superclass
	 * 
	 * @param localizedXStreams
	 */
	public GenieGlue( LocalizedXStreams localizedXStreams ) {
		super( null, localizedXStreams );
	}

	public void addGlueListener( GlueListener listener ) {
		glueListeners.add( listener );
	}
	
	public void removeGlueListener( GlueListener listener ) {
		glueListeners.remove( listener );
	}
	
	@Override
	public void addStepDefinition( StepDefinition stepDefinition ) {
		try {
			super.addStepDefinition( stepDefinition );
		} catch( DuplicateStepDefinitionException e ) {
			// A clash between namespace definitions always throws, even while module glue is
			// loading.
			if( stepDefinition instanceof NameSpaceStepDefinition ) {
				throw new DuplicateNameSpaceDefinitionException( (NameSpaceStepDefinition) stepDefinition );
			} else if( !isLoadingModuleGlue() ) {
				throw e;
			}
		}
		
		// fire an addStepDefinitionEvent
		fireAddStepDefinitionEvent( stepDefinition );
	}
	
	private void fireAddStepDefinitionEvent( StepDefinition stepDefinition ) {
		for( GlueListener glueListener : glueListeners ) {
			glueListener.glueAdded( stepDefinition );
		}		
	}
	
	public void setLoadingModuleGlue( boolean loadingModuleGlue ) {
		this.loadingModuleGlue = loadingModuleGlue;
	}
	
	/**
	 * If we're loading the module glue (i.e. glue from a Genie module) then
	 * we allow clashes between step definitions.
	 * 
	 * @return true while module glue is being loaded
	 */
	public boolean isLoadingModuleGlue() {
		return loadingModuleGlue;
	}
	
	public void setTracker( UndefinedStepsTracker tracker ) {
		// The superclass field is written by reflection, so the name "tracker" must match the
		// declared RuntimeGlue field.
		ReflectionUtils.setDeclaredFieldValue( this, "tracker", tracker );
	}
	
	public UndefinedStepsTracker getTracker() {
		return ReflectionUtils.getDeclaredFieldValue( this, "tracker", UndefinedStepsTracker.class );
	}
		
	/**
	 * Extracts the {@link StepDefinition} that matches the step or return 
	 * null if nothing can be matched
	 * 
	 * @param featurePath the current feature file
	 * @param step the current step in the feature file
	 * @param i18n
	 * @return the matching step definition, or null
	 */
	public StepDefinitionMatch stepDefinitionMatch( String featurePath, Step step, I18n i18n ) {
		
		// Namespace definitions expand into the matches of their grouped definitions. One
		// namespace can therefore yield several matches and make the step ambiguous.
		List<StepDefinitionMatch> matches = getStepDefinitionMatches( featurePath, step );
		// The finally block records the step keyword in every case: matched, unmatched (null or
		// manual) and ambiguous (thrown).
		try {
			if( matches.isEmpty() ) {
				return handleUnmatchedStepDefinition( featurePath, step, i18n );
			} else if( matches.size() != 1 ) {
				throw new AmbiguousStepDefinitionsException( matches );
			}

			return matches.get( 0 );
		} finally {
			// Add the step to the _used_ steps
			getTracker().storeStepKeyword( step, i18n );
		}
	}

	/**
	 * With a manual callback set, an unmatched step gets a match wrapping an
	 * UnhandledStepDefinition and is not reported as undefined. Without a callback, the step is
	 * recorded as undefined and null is returned.
	 */
	private StepDefinitionMatch handleUnmatchedStepDefinition( String featurePath, Step step, I18n i18n ) {
		if( manualStepCallback != null ) {
			// delegate the step to the manualStepCallback handler
			return new StepDefinitionMatch( Collections.<Argument>emptyList(), new UnhandledStepDefinition( step, manualStepCallback ), featurePath, step, getLocalizedXStreams() );
		} else {
			getTracker().addUndefinedStep( step, i18n );
		}
		return null;
	}

	/**
	 * Every registered definition is tested; a match is only collected when matchedArguments
	 * returns non-null.
	 */
	List<StepDefinitionMatch> getStepDefinitionMatches( String featurePath, Step step ) {
		List<StepDefinitionMatch> result = new ArrayList<StepDefinitionMatch>();
		for( StepDefinition stepDefinition : getStepDefinitionsByPattern().values() ) {
			List<Argument> arguments = stepDefinition.matchedArguments( step );
			if( arguments != null ) {
				
				// a namespace step definition supplies the matches of the step definitions it groups
				if( stepDefinition instanceof NameSpaceStepDefinition ) {
					result.addAll( ((NameSpaceStepDefinition) stepDefinition).stepDefinitionMatches( featurePath, step, getLocalizedXStreams() ) );
				} else {
					result.add( new StepDefinitionMatch( arguments, stepDefinition, featurePath, step, getLocalizedXStreams() ) );
				}
			}
		}
		return result;
	}

	@SuppressWarnings( "unchecked" ) 
	public Map<String, StepDefinition> getStepDefinitionsByPattern() {
		return (Map<String, StepDefinition>) ReflectionUtils.getDeclaredFieldValue( this, "stepDefinitionsByPattern", Map.class );
	}

	public LocalizedXStreams getLocalizedXStreams() {
		return ReflectionUtils.getDeclaredFieldValue( this, "localizedXStreams", LocalizedXStreams.class );
	}

	/**
	 * The callback can be set at most once. Any later call throws, even with the same instance,
	 * but passing null leaves the slot open.
	 */
	public void setManualStepCallback( GenieManualStepCallback manualStepCallback ) {
		if( this.manualStepCallback == null ) {
			this.manualStepCallback = manualStepCallback;
		} else {
			throw new ManualStepCallbackAlreadyDefinedException( this.manualStepCallback, manualStepCallback );
		}
	}

	/**
	 * Namespace definitions contribute the patterns they group, not their own pattern. Equal
	 * patterns collapse in the set, and the result is read-only.
	 */
	public Set<String> getStepDefinitionPatterns() {	
		Set<String> stepDefinitionPatterns = new HashSet<String>();
		
		// we may have NameSpaceStepDefinitions so need to extract their patterns first
		Map<String, StepDefinition> stepDefinitionMap = getStepDefinitionsByPattern();
		for( StepDefinition stepDefinition : stepDefinitionMap.values() ) {
			
			if( stepDefinition instanceof NameSpaceStepDefinition ) {
				NameSpaceStepDefinition nameSpaceStepDefinition = (NameSpaceStepDefinition) stepDefinition;
				stepDefinitionPatterns.addAll( nameSpaceStepDefinition.getStepDefinitionPatterns() );
				
			} else {
				stepDefinitionPatterns.add( stepDefinition.getPattern() );
			}
		}
		
		return Collections.unmodifiableSet( stepDefinitionPatterns );
	}
}
