/*
 * Supplies an empty body for every GenieListener callback, so a listener can extend it and
 * override just the events it cares about. Nothing here records state or forwards calls, so each
 * callback does nothing until a subclass overrides it.
 */
package com.zaldaza.genie.module;

import com.zaldaza.genie.model.GenieBackground;
import com.zaldaza.genie.model.GenieFeature;
import com.zaldaza.genie.model.GenieHookDefinition;
import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;
import com.zaldaza.genie.model.GenieScenario;

import cucumber.runtime.model.CucumberFeature;

import gherkin.formatter.model.Result;
import gherkin.formatter.model.Scenario;
import gherkin.formatter.model.Step;

import java.util.List;

/**
 * Base implementation of an {@link GenieListener}, overriding this class
 * means only methods needing implementation need to be overridden, overriding more methods
 * may be more intuitive but means any new methods added may need implementing and this
 * is a far less maintainable pattern.
 *
 */
public class BaseGenieListener implements GenieListener {

    @Override
    public void beforeRun() {

    }

    @Override
    public void featuresLoaded(List<CucumberFeature> features) {

    }

    @Override
    public void afterRun() {

    }

    @Override
    public void beforeFeature(GenieFeature feature) {

    }

    @Override
    public void afterFeature(GenieFeature feature) {

    }

    @Override
    public void beforeHook(GenieHookDefinition hookDefinition, boolean isBefore) {

    }

    @Override
    public void afterHook(GenieHookDefinition hookDefinition, GenieResult result, boolean isBefore) {

    }

    @Override
    public void beforeBackground(GenieBackground genieBackground) {

    }

    @Override
    public void afterBackground(GenieBackground genieBackground) {

    }

    @Override
    public void beforeScenario(GenieScenario scenario) {

    }

    @Override
    public void afterScenario(GenieScenario scenario) {

    }

    /**
     * The deprecated Scenario overloads are separate from the GenieScenario ones: neither forwards
     * to the other here, so a subclass that overrides only one form sees only the events
     * dispatched to that form.
     */
    @Override
    @Deprecated
    public void beforeScenario(Scenario scenario) {

    }

    @Override
    @Deprecated
    public void afterScenario(Scenario scenario) {

    }

    @Override
    public void beforeStep(GenieMatch genieMatch) {

    }

    @Override
    public void afterStep(GenieMatch genieMatch, GenieResult result) {

    }

    /**
     * Like the scenario pair, the deprecated Step overloads stay independent of the GenieMatch
     * overloads.
     */
    @Override
    @Deprecated
    public void beforeStep(Step step) {

    }

    @Override
    @Deprecated
    public void afterStep(Step step, Result result) {

    }

    /**
     * Embedded data passed here is discarded unless a subclass overrides this.
     */
    @Override
    public void embed(String mimeType, String data) {

    }
}
