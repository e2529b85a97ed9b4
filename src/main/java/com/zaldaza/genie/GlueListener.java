package com.zaldaza.genie;

import cucumber.runtime.StepDefinition;

/**
 * Callback for step definitions as they are added.
 */
public interface GlueListener {
    /**
     * @param stepDefinition the step definition that was added.
     */
    void glueAdded(StepDefinition stepDefinition);
}
