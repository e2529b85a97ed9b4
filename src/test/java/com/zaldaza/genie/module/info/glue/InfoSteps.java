package com.zaldaza.genie.module.info.glue;

import com.zaldaza.genie.annotation.GenieInfo;

import cucumber.api.java.en.Given;

/**
 * Steps for the info module to document: one with GenieInfo, one without.
 */
public class InfoSteps {

    @GenieInfo(shortDescription = "Greets someone", detailedDescriptionInHTML = "<p>Says hello</p>", context = "any", tags = "greeting")
    @Given("^I greet (\\w+)$")
    public void greet(String name) {
    }

    @Given("^nothing happens$")
    public void nothingHappens() {
    }
}
