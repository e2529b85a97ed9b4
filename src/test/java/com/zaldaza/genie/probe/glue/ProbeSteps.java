/*
 * Appends "module says" and the quoted word to ProbeModule.EVENTS when the step matches.
 */
package com.zaldaza.genie.probe.glue;

import com.zaldaza.genie.probe.ProbeModule;

import cucumber.api.java.en.Given;

/**
 * Glue of the probe module.
 */
public class ProbeSteps {

    @Given("^I say \"([^\"]*)\"$")
    public void iSay(String word) {
        ProbeModule.EVENTS.add("module says " + word);
    }
}
