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
 * Listener to hook into to extend the functionality of the Genie runtime.
 */
public interface GenieListener {
    /**
     * Called before the run starts.
     */
    void beforeRun();

    /**
     * @param features The features that have been loaded.
     */
    void featuresLoaded(List<CucumberFeature> features);

    /**
     * Called before {@link GenieFeature} is run.
     * @param feature The feature being run.
     */
    void beforeFeature(GenieFeature feature);

    /**
     * Called before {@link GenieScenario} is run.
     * @param scenario The scenario being run.
     */
    void beforeScenario(GenieScenario scenario);

    /**
     * Called around each hook; isBefore says whether it is a before-hook or an after-hook, and
     * afterHook also receives its result. Implementations interested in only a few events can
     * extend BaseGenieListener, which gives every method an empty body.
     */
    void beforeHook(GenieHookDefinition hookDefinition, boolean isBefore);
    void afterHook(GenieHookDefinition hookDefinition, GenieResult result, boolean isBefore);

    /**
     * Called before a feature's background steps run.
     */
    void beforeBackground(GenieBackground genieBackground);

    /**
     * Called after a feature's background steps complete.
     */
    void afterBackground(GenieBackground genieBackground);

    /**
     * Called before {@link GenieMatch} is run.
     * @param match The StepDefinitionMatch about to be run.
     */
    void beforeStep(GenieMatch match);

    /**
     * Passes data to attach to the output, tagged with its MIME type so the receiver knows how to
     * treat the String.
     */
    void embed(String mimeType, String data);

    /**
     * Called when a {@link GenieMatch} completes.
     * @param match The step which just ran.
     * @param result The result of running the step.
     */
    void afterStep(GenieMatch match, GenieResult result);

    /**
     * Called when a {@link GenieScenario} completes.
     * @param scenario The scenario which just ran.
     */
    void afterScenario(GenieScenario scenario);

    /**
     * Called when a {@link GenieFeature} completes.
     * @param feature The feature which just ran.
     */
    void afterFeature(GenieFeature feature);

    /**
     * Called when the run completes.
     */
    void afterRun();

    /**
     * Called before a {@link Scenario} is run.
     *
     * @param scenario The scenario ot be run.
     * @see #beforeScenario(GenieScenario)
     */
    @Deprecated
    void beforeScenario(Scenario scenario);

    /**
     * Called after a {@link Scenario} completes.
     *
     * @param scenario The scenario which just ran.
     * @see #afterScenario(GenieScenario)
     */
    @Deprecated
    void afterScenario(Scenario scenario);

    /**
     * Called before a {@link Step} is run.
     *
     * @param step The step to be run.
     * @see #beforeStep(GenieMatch)
     */
    @Deprecated
    void beforeStep(Step step);

    /**
     * Called after a {@link Step} completes.
     *
     * @param step The step which just ran.
     * @param result The result of running the step.
     * @see #afterStep(GenieMatch,GenieResult)
     */
    @Deprecated
    void afterStep(Step step, Result result);
}
