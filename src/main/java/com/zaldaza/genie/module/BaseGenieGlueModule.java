/*
 * Holds a module's step definitions keyed by their pattern string and exposes them read-only in
 * pattern order. A second definition whose pattern is already present is refused. Naming and
 * configuration come from BaseGenieModule, and by default no glue paths are listed for loading.
 */
package com.zaldaza.genie.module;

import com.zaldaza.genie.stepdefinition.NameSpaceStepDefinition;

import cucumber.runtime.DuplicateStepDefinitionException;
import cucumber.runtime.StepDefinition;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base implementation of a class for loading glue
 */
public class BaseGenieGlueModule extends BaseGenieModule implements GenieGlueModule {
    /**
     * TreeMap keeps the definitions sorted by pattern text, which is the order getStepDefinitions
     * returns them in.
     */
    private final Map<String, StepDefinition> stepDefinitions = new TreeMap<String, StepDefinition>();

    @Override
    public Collection<StepDefinition> getStepDefinitions() {
        return Collections.unmodifiableCollection(stepDefinitions.values());
    }

    @Override
    public void addStepDefinition(StepDefinition stepDefinition) {
        // The first definition for a pattern wins; the clash is reported with the existing
        // definition first, and the newcomer is never stored.
        StepDefinition existingStepDefinition = stepDefinitions.get(stepDefinition.getPattern());
        if(existingStepDefinition != null) {
            throw new DuplicateStepDefinitionException(existingStepDefinition, stepDefinition);
        } else {
            stepDefinitions.put(stepDefinition.getPattern(), stepDefinition);
        }
    }

    @Override
    public NameSpaceStepDefinition getNameSpaceStepDefinition() {
        return new NameSpaceStepDefinition(this);
    }

    @Override
    public List<String> getGluePaths() {
        return Collections.<String>emptyList();
    }
}
