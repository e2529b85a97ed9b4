package com.zaldaza.genie.module;

import com.zaldaza.genie.stepdefinition.NameSpaceStepDefinition;

import cucumber.runtime.StepDefinition;

import java.util.Collection;
import java.util.List;

/**
 * Module type that holds step definitions. The base implementation rejects a second definition
 * with the same pattern and loads no glue paths.
 */
public interface GenieGlueModule extends GenieModule {
    /**
     * Get the set of step definitions provided by this module.
     * @return The set of step definitions
     */
    Collection<StepDefinition> getStepDefinitions();

    /**
     * Add a step definition into this module.
     * @param stepDefinition The step definition to add
     */
    void addStepDefinition(StepDefinition stepDefinition);

    /**
     * The namespace associated with this glue module
     * @return The namespace
     */
    NameSpaceStepDefinition getNameSpaceStepDefinition();

    /**
     * Get the paths (can be class or package) to load into the glue module at startup.
     * @return The list of paths to load
     */
    public List<String> getGluePaths();
}
