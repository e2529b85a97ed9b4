/*
 * Runs a feature through the Genie runner with a run identifier and module display turned on,
 * while capturing standard output. It then checks the failure and ignore counts, the printed
 * module list and the identifier written to target/runIdentifier.txt.
 */
package com.zaldaza.genie.junit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cucumber.api.CucumberOptions;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;

public class GenieRunnerTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/runner.feature", glue = "classpath:com.zaldaza.genie.glue.runner")
    @GenieOptions(runIdentifier = "run-42", displayModules = true)
    public static class Runner {
    }

    @Test
    public void runsFeaturesAsJUnitTestsWithGenieOptions() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is swapped before the run and restored in finally, so a run that throws cannot
        // leave System.out captured.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Result result;
        try {
            result = JUnitCore.runClasses(Runner.class);
        } finally {
            System.setOut(out);
        }

        // Failures are joined as "display name: message" lines so every assertion shows all of
        // them. The checks expect the deliberate step failure, no failure naming a passing test,
        // exactly two failures and two ignored tests.
        StringBuilder failures = new StringBuilder();
        for (Failure failure : result.getFailures()) {
            failures.append(failure.getDescription().getDisplayName()).append(": ").append(failure.getMessage()).append('\n');
        }
        assertTrue(failures.toString(), failures.toString().contains("step failed on purpose"));
        assertTrue(failures.toString(), !failures.toString().contains("Passing"));
        assertEquals(failures.toString(), 2, result.getFailureCount());
        assertEquals(2, result.getIgnoreCount());

        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("Genie module loaded: enrich"));
        assertEquals("run-42", new String(Files.readAllBytes(Paths.get("target", "runIdentifier.txt")), StandardCharsets.UTF_8));
    }
}
