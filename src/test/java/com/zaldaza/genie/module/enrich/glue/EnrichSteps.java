/*
 * Step definitions that append what Cucumber passes them to a static list, so the test can inspect
 * the argument values after the run.
 */
package com.zaldaza.genie.module.enrich.glue;

import cucumber.api.DataTable;
import cucumber.api.java.en.Given;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what the enriched steps receive.
 */
public class EnrichSteps {

    public static final List<Object> RECEIVED = new ArrayList<>();

    @Given("^these people$")
    public void thesePeople(DataTable people) {
        // raw() gives the table as a list of string rows.
        RECEIVED.add(people.raw());
    }

    @Given("^this text$")
    public void thisText(String text) {
        RECEIVED.add(text);
    }

    @Given("^person (\\w+) is (\\d+)$")
    public void personIs(String name, int age) {
        RECEIVED.add(name + " " + age);
    }
}
