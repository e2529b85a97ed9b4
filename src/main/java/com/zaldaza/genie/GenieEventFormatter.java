package com.zaldaza.genie;

import com.zaldaza.genie.model.GenieBackground;

import gherkin.formatter.Formatter;
import gherkin.formatter.model.Background;
import gherkin.formatter.model.Examples;
import gherkin.formatter.model.Feature;
import gherkin.formatter.model.Scenario;
import gherkin.formatter.model.ScenarioOutline;
import gherkin.formatter.model.Step;

import java.util.List;

/**
 * A {@link gherkin.formatter.Formatter} implementation that will only listen for
 * events which are required to fire the Genie run lifecycle.
 */
public class GenieEventFormatter implements Formatter {
	private GenieRuntimeEvents genieRuntime;
	/**
	 * Holds the background whose before-event has fired but whose after-event has not yet fired.
	 * It is non-null only between background() and the next scenario() or scenarioOutline().
	 */
	private GenieBackground currentBackground = null;

	public GenieEventFormatter(GenieRuntimeEvents genieRuntime) {
		this.genieRuntime = genieRuntime;
	}

	@Override
	public void syntaxError(String state, String event,
			List<String> legalEvents, String uri, Integer line) {
	}

	@Override
	public void uri(String uri) {
	}

	@Override
	public void feature(Feature feature) {
		currentBackground = null;
	}

	@Override
	public void scenarioOutline(ScenarioOutline scenarioOutline) {
		// An Outline does not fire the full lifecycle in the formatter, so we
		// make sure we clear down any currentBackground. Otherwise the
		// currentBackground will be set on a scenario following the outline and
		// will be out of sync
		if (currentBackground != null) {
			genieRuntime.fireAfterBackground(currentBackground);
			currentBackground = null;
		}

	}

	@Override
	public void examples(Examples examples) {
	}

	@Override
	public void startOfScenarioLifeCycle(Scenario scenario) {
		// .. fire event to Genie for start of scenario execution.
		genieRuntime.fireBeforeScenario(scenario);
	}

	@Override
	public void background(Background background) {
		// The after-background event is fired later, when scenario() arrives. Background events
		// therefore fire after fireBeforeScenario and before the scenario's own body.
		currentBackground = new GenieBackground(background);
		genieRuntime.fireBeforeBackground(currentBackground);
	}

	@Override
	public void scenario(Scenario scenario) {
		// Fires the after-background event once, then clears the field so it cannot fire again.
		if (currentBackground != null) {
			genieRuntime.fireAfterBackground(currentBackground);
			currentBackground = null;
		}
	}

	@Override
	public void step(Step step) {
	}

	@Override
	public void endOfScenarioLifeCycle(Scenario scenario) {
		// Any background still pending here is dropped without an after-background event.
		currentBackground = null;
		// .. fire event to Genie for end of scenario execution.
		genieRuntime.fireAfterScenario(scenario);
	}

	@Override
	public void done() {
		currentBackground = null;
	}

	@Override
	public void close() {
		currentBackground = null;
	}

	@Override
	public void eof() {
		currentBackground = null;
	}

}
