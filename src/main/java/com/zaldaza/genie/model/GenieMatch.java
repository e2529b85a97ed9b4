/*
 * Adapts a Gherkin Match for Genie and reads extra detail only when the match is a
 * StepDefinitionMatch. Otherwise the accessors return an empty pattern, null, or do nothing.
 * Several values are pulled by name from private StepDefinitionMatch fields through
 * ReflectionUtils. A separately supplied Step serves as the fallback for getStep.
 */
package com.zaldaza.genie.model;

import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.runtime.StepDefinition;
import cucumber.runtime.StepDefinitionMatch;
import cucumber.runtime.xstream.LocalizedXStreams;

import gherkin.I18n;
import gherkin.formatter.Argument;
import gherkin.formatter.model.Match;
import gherkin.formatter.model.Step;

import java.util.List;

/**
 * A wrapper for the Cucumber Match class, modified for Genie
 *
 */
public class GenieMatch {

    /**
     * Not final, so the step-only constructor can leave it null until setMatch is called.
     */
    private Match match;
    private final Step step;

    public GenieMatch(Match match) {
        this(match, null);
    }

    public GenieMatch(Match match, Step step) {
        this.match = match;
        this.step = step;
    }

    /**
     * While match is null, getArguments and getLocation throw NullPointerException. The
     * instanceof-guarded methods return their defaults instead, because instanceof is false for
     * null.
     */
    public GenieMatch(Step step) {
        this.step = step;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public List<Argument> getArguments() {
        return match.getArguments();
    }

    public String getLocation() {
        return match.getLocation();
    }

    public String getPattern() {
        if (match instanceof StepDefinitionMatch) {
            return ((StepDefinitionMatch) match).getPattern();
        }
        // Returns an empty string here, whereas the other accessors return null for a match of
        // another type.
        return "";
    }

    public StackTraceElement getStepLocation() {
        if (match instanceof StepDefinitionMatch) {
            return ((StepDefinitionMatch) match).getStepLocation();
        }
        return null;
    }

    public String getStepName() {
        if (match instanceof StepDefinitionMatch) {
            return ((StepDefinitionMatch) match).getStepName();
        }
        return null;
    }

    public StepDefinition getStepDefinition() {
        if (match instanceof StepDefinitionMatch) {
            return ReflectionUtils.getDeclaredFieldValue(match, "stepDefinition", StepDefinition.class);
        }
        return null;
    }

    public String getFeaturePath() {
        if (match instanceof StepDefinitionMatch) {
            return ReflectionUtils.getDeclaredFieldValue(match, "featurePath", String.class);
        }
        return null;
    }

    public Step getStep() {
        Step matchedStep = null;
        if (match instanceof StepDefinitionMatch) {
            matchedStep = ReflectionUtils.getDeclaredFieldValue(match, "step", Step.class);
        }
        // The step stored inside a StepDefinitionMatch wins; the constructor's step is used only
        // when none is found.
        return (matchedStep != null) ? matchedStep : step;
    }

    public LocalizedXStreams getLocalizedXStreams() {
        if (match instanceof StepDefinitionMatch) {
            return ReflectionUtils.getDeclaredFieldValue(match, "localizedXStreams", LocalizedXStreams.class);
        }
        return null;
    }

    /**
     * Does nothing when the match is null or of another type, so no step runs and nothing is
     * thrown.
     */
    public void runStep(I18n i18n) throws Throwable {
        if (match instanceof StepDefinitionMatch) {
            ((StepDefinitionMatch) match).runStep(i18n);
        }
    }
}
