package com.zaldaza.genie.module.report.glue;

import com.zaldaza.genie.GenieRuntimeEvents;
import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;
import com.zaldaza.genie.model.GenieResultStatus;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.util.ProjectUtils;

import cucumber.api.Scenario;
import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import gherkin.formatter.model.Step;

import java.util.Collections;

import org.joda.time.DateTime;

import stubs.DocumentServer;

/**
 * Steps that embed, report a nested step, fail, and read the run log while the run goes on.
 */
public class ReportSteps {

    /** Set by the run log test: the server the step reads from. */
    public static DocumentServer server;
    /** The run log document as the server held it during the run. */
    public static String runLogDuringRun;

    private GenieScenario scenario;

    @Before
    public void keepScenario(Scenario scenario) {
        this.scenario = (GenieScenario) scenario;
    }

    @Given("^a step that passes$")
    public void aStepThatPasses() {
    }

    @Given("^a step that fails$")
    public void aStepThatFails() {
        throw new AssertionError("step failed on purpose");
    }

    @When("^the step embeds a picture and writes a note$")
    public void embedAndWrite() {
        scenario.embed(new byte[]{1, 2, 3}, "image/png");
        scenario.write("note");
    }

    @When("^the step reports a (passed|skipped) nested step$")
    public void reportNestedStep(String status) {
        GenieRuntimeEvents events = (GenieRuntimeEvents) scenario.getRuntime();
        GenieMatch nested = new GenieMatch(new Step(Collections.emptyList(), "Given ", "a nested step", 1, null, null));
        events.fireBeforeStep(nested);
        events.fireAfterStep(nested, new GenieResult(GenieResultStatus.valueOf(status.toUpperCase()), new DateTime(), new DateTime(), null));
    }

    @Then("^the step reads the run log from the server$")
    public void readRunLog() {
        runLogDuringRun = server.documents("genie_call_home", "genie_run_log").get(ProjectUtils.getProjectId() + scenario.getRuntime().getRunIdentifier());
    }
}
