/*
 * Step definitions that record a table's raw rows or a "name age" string in a static list for
 * ExcelTest to check.
 */
package com.zaldaza.genie.module.excel.glue;

import cucumber.api.DataTable;
import cucumber.api.java.en.Given;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what the Excel-enriched steps receive.
 */
public class ExcelSteps {

    public static final List<Object> RECEIVED = new ArrayList<>();

    @Given("^these rows$")
    public void theseRows(DataTable rows) {
        RECEIVED.add(rows.raw());
    }

    @Given("^person (\\w+) is (\\d+)$")
    public void personIs(String name, int age) {
        RECEIVED.add(name + " " + age);
    }
}
