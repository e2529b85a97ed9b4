/*
 * Lifecycle callbacks a Genie run fires, paired as before and after for the run, features, hooks,
 * backgrounds, scenarios and steps, plus embeds and a notice once features are loaded.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.model.GenieBackground;
import com.zaldaza.genie.model.GenieFeature;
import com.zaldaza.genie.model.GenieHookDefinition;
import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;

import cucumber.runtime.model.CucumberFeature;

import gherkin.formatter.model.Result;
import gherkin.formatter.model.Scenario;
import gherkin.formatter.model.Step;

import java.util.List;

public interface GenieRuntimeEvents {

	void fireBeforeRun();

	void fireAfterRun();

	void fireBeforeFeature( GenieFeature genieFeature );

	void fireAfterFeature( GenieFeature genieFeature );

	void fireBeforeHook( GenieHookDefinition genieHookDefinition, boolean isBefore );

	void fireAfterHook( GenieHookDefinition genieHookDefinition, GenieResult result, boolean isBefore );

	/**
	 * GenieEventFormatter fires this when a background starts, and fires fireAfterBackground with
	 * the same object when the next scenario or scenario outline begins.
	 */
	void fireBeforeBackground( GenieBackground background );

	void fireAfterBackground( GenieBackground background );

	/**
	 * GenieEventFormatter fires this and fireAfterScenario at the start and end of each scenario
	 * lifecycle.
	 */
	void fireBeforeScenario( Scenario scenario );

	void fireAfterScenario( Scenario scenario );

	/**
	 * @deprecated use {@link #fireBeforeStep(GenieMatch)} instead
	 * @param step
	 */
	@Deprecated
	void fireBeforeStep( Step step );

	/**
	 * @deprecated use {@link #fireAfterStep(GenieMatch, GenieResult)} instead
	 */
	@Deprecated
	void fireAfterStep( Step step, Result result );

	void fireBeforeStep( GenieMatch match );

	void fireAfterStep( GenieMatch match, GenieResult result );

	void fireEmbed( String mimeType, String data );

	void fireFeaturesLoaded( List<CucumberFeature> cucumberFeatures );
}
