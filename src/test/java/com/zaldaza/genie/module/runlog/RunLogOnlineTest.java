/*
 * Checks the run log life cycle against a local DocumentServer: a user record, a run log created
 * when the run starts and the same log updated when it ends. ReportSteps.server is static and has
 * to be set before the run. The glue step can then read the log mid-run and leave what it read in
 * ReportSteps.runLogDuringRun. A second run checks that a known user still gets a run log created
 * at the start.
 */
package com.zaldaza.genie.module.runlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieOptions;
import com.zaldaza.genie.module.report.glue.ReportSteps;
import com.zaldaza.genie.report.model.GenieReportModelMapper;
import com.zaldaza.genie.report.model.runlog.BaseRunLog;
import com.zaldaza.genie.report.model.runlog.FragmentCount;
import com.zaldaza.genie.report.model.runlog.RunLog;

import cucumber.api.CucumberOptions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;

import stubs.DocumentServer;

public class RunLogOnlineTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/report/runlog.feature", glue = "classpath:com.zaldaza.genie.module.report.glue")
    @GenieOptions(properties = "target/runlog-online.properties")
    public static class Online {
    }

    @Test
    public void createsTheUserAndTheRunLogThenUpdatesIt() throws Exception {
        DocumentServer server = DocumentServer.start(0);
        // Must be set before runClasses, or the glue's readRunLog step has no server to read from.
        ReportSteps.server = server;
        try {
            Files.write(new File("target", "runlog-online.properties").toPath(), ("runlog.online=true\nrunlog.hostname=127.0.0.1\nrunlog.port="
                    + server.getPort() + "\nrunlog.run_identifier_path=target/runlog-online\n").getBytes(StandardCharsets.UTF_8));
            GenieReportModelMapper mapper = new GenieReportModelMapper();

            JUnitCore.runClasses(Online.class);

            // The user is stored under the user.name system property as an empty JSON object.
            assertEquals("{}", server.documents("genie_user", "detail").get(System.getProperty("user.name")));
            RunLog started = mapper.jsonToRunLog(ReportSteps.runLogDuringRun);
            assertEquals(BaseRunLog.Status.PENDING, started.getStatus());
            assertNull(started.getRunEndTime());
            // Mid-run only the last count is set (2), and the end time is still null while the
            // status is pending.
            assertEquals(new FragmentCount(0, 0, 0, 0, 2), started.getFragmentCount());
            Map<String, String> runLogs = server.documents("genie_call_home", "genie_run_log");
            // Still a single document after the run, so the end of the run updates the entry made
            // at the start rather than adding another.
            assertEquals(1, runLogs.size());
            RunLog ended = mapper.jsonToRunLog(runLogs.values().iterator().next());
            assertEquals(BaseRunLog.Status.FAILED, ended.getStatus());
            assertNotNull(ended.getRunEndTime());
            // By the end the first, second and fourth counts are filled in as well, and the status
            // is FAILED with an end time set.
            assertEquals(new FragmentCount(1, 1, 0, 2, 2), ended.getFragmentCount());

            // A second run finds the user and still creates its run log at the start.
            ReportSteps.runLogDuringRun = null;
            // runLogDuringRun was reset to null above, so a non-null value afterwards can only
            // come from this second run.
            JUnitCore.runClasses(Online.class);
            assertNotNull(ReportSteps.runLogDuringRun);
        } finally {
            server.stop();
        }
    }
}
