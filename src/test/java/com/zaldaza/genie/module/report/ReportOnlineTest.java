/*
 * Checks that the report module posts one fragment per scenario to a document server, and only
 * when report.online is true. Both runners point at the same local DocumentServer and differ only
 * in that flag. The offline runner goes first, so an empty store afterwards shows it sent nothing.
 * The documents the online run stores are parsed back into Fragments and looked up by scenario
 * name, so their structure, results and hash can be checked.
 */
package com.zaldaza.genie.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieOptions;
import com.zaldaza.genie.module.report.core.fragment.util.HashUtils;
import com.zaldaza.genie.report.model.GenieReportModelMapper;
import com.zaldaza.genie.report.model.fragment.Embedding;
import com.zaldaza.genie.report.model.fragment.Fragment;
import com.zaldaza.genie.report.model.fragment.Result;
import com.zaldaza.genie.report.model.fragment.Step;

import cucumber.api.CucumberOptions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;

import stubs.DocumentServer;

public class ReportOnlineTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/report/report.feature", glue = "classpath:com.zaldaza.genie.module.report.glue")
    @GenieOptions(properties = "target/report-offline.properties")
    public static class Offline {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/report/report.feature", glue = "classpath:com.zaldaza.genie.module.report.glue")
    @GenieOptions(properties = "target/report-online.properties")
    public static class Online {
    }

    @Test
    public void postsEachScenarioFragmentOnlyWhenOnline() throws Exception {
        // Port 0 lets the server pick a free port; getPort returns the one actually bound, and
        // that is written into both property files.
        DocumentServer server = DocumentServer.start(0);
        try {
            String address = "report.hostname=127.0.0.1\nreport.port=" + server.getPort() + "\n";
            Files.write(new File("target", "report-offline.properties").toPath(), address.getBytes(StandardCharsets.UTF_8));
            Files.write(new File("target", "report-online.properties").toPath(), (address + "report.online=true\n").getBytes(StandardCharsets.UTF_8));
            // Taken once, before either run; the checks after each run read this same map, so it
            // has to show documents stored later.
            Map<String, String> stored = server.documents("genie_report", "result");

            JUnitCore.runClasses(Offline.class);
            assertTrue(stored.isEmpty());

            JUnitCore.runClasses(Online.class);
            Map<String, Fragment> fragments = new HashMap<>();
            for (String json : stored.values()) {
                Fragment fragment = new GenieReportModelMapper().jsonToFragment(json);
                // Keyed by scenario name, so two fragments with one name would collapse; the count
                // is therefore checked on stored and not on fragments.
                fragments.put(fragment.getScenario().getName(), fragment);
            }
            // One fragment for each of the two scenarios, "Embeds and nests" and "Fails".
            assertEquals(2, stored.size());

            Fragment passed = fragments.get("Embeds and nests");
            assertEquals("Report", passed.getFeature().getName());
            assertEquals("a step that passes", passed.getBackground().getSteps().get(0).getName());
            // The scenario's before hook (keepScenario in the glue) is reported in the fragment's
            // before section with its own result.
            assertEquals(Result.Status.PASSED, passed.getBefore().getHooks().get(0).getResult().getStatus());
            List<Step> steps = passed.getScenario().getSteps();
            // The embed call and the write call give two embeddings in call order, and the written
            // note becomes text/plain.
            assertEquals(Arrays.asList(new Embedding("image/png", "AQID"), new Embedding("text/plain", "bm90ZQ==")), steps.get(0).getEmbeddings());
            // The step fired from inside reportNestedStep is nested under the step that fired it,
            // with its own result.
            assertEquals("a nested step", steps.get(1).getSteps().get(0).getName());
            assertEquals(Result.Status.PASSED, steps.get(1).getSteps().get(0).getResult().getStatus());
            // The last step passed with only skipped nested steps: the scenario takes its result.
            assertEquals(Result.Status.SKIPPED, steps.get(2).getSteps().get(0).getResult().getStatus());
            assertEquals(Result.Status.PASSED, passed.getResult().getStatus());
            // The fragment, after its round trip through JSON, must still pass HashUtils.verify.
            assertTrue(HashUtils.verify(passed));

            Result failed = fragments.get("Fails").getResult();
            assertEquals(Result.Status.FAILED, failed.getStatus());
            // The message of the AssertionError thrown by aStepThatFails is carried into the
            // scenario's error.
            assertEquals("step failed on purpose", failed.getError().getMessage());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop();
        }
    }
}
