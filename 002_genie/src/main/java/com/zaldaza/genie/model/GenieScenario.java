package com.zaldaza.genie.model;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.GenieRuntimeImpl;

import cucumber.runtime.ScenarioImpl;

import gherkin.formatter.Reporter;
import gherkin.formatter.model.Scenario;
import gherkin.formatter.model.Tag;

import java.util.Set;

/**
 * The scenario handed to hooks and listeners, giving glue access to the Genie runtime.
 */
public class GenieScenario extends ScenarioImpl {

    private final Scenario gherkinScenario;
    private final GenieRuntimeImpl runtime;

    public GenieScenario(Reporter reporter, Set<Tag> tags, Scenario gherkinScenario, GenieRuntimeImpl runtime) {
        super(reporter, tags, gherkinScenario);
        this.gherkinScenario = gherkinScenario;
        this.runtime = runtime;
    }

    public GenieRuntime getRuntime() {
        return runtime;
    }

    public Scenario getGherkinScenario() {
        return gherkinScenario;
    }
}
