/*
 * Cucumber glue for the module tests: a Before hook takes the Genie runtime from each scenario,
 * one step compares an Integer runtime attribute with the number in its text, and one step appends
 * "user says <word>" to the probe's shared event list.
 */
package com.zaldaza.genie.glue.user;

import static org.junit.Assert.assertEquals;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.probe.ProbeModule;

import cucumber.api.Scenario;
import cucumber.api.java.Before;
import cucumber.api.java.en.Given;

/**
 * User glue beside the probe module: one pattern is the same as the module's.
 */
public class UserSteps {

    private GenieRuntime runtime;

    @Before
    public void before(Scenario scenario) {
        // The cast throws ClassCastException if the scenario passed in is not a GenieScenario.
        runtime = ((GenieScenario) scenario).getRuntime();
    }

    @Given("^the runtime attribute \"([^\"]*)\" is (\\d+)$")
    public void theRuntimeAttributeIs(String name, int value) {
        assertEquals(Integer.valueOf(value), runtime.getAttribute(name, Integer.class));
    }

    @Given("^I say \"([^\"]*)\"$")
    public void iSay(String word) {
        ProbeModule.EVENTS.add("user says " + word);
    }
}
