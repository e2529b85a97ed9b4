package com.zaldaza.genie.glue.runner;

import cucumber.api.java.en.Given;

/**
 * Steps that pass and fail on demand.
 */
public class RunnerSteps {

    @Given("^a step that passes$")
    public void aStepThatPasses() {
    }

    @Given("^a step that fails$")
    public void aStepThatFails() {
        throw new AssertionError("step failed on purpose");
    }
}
