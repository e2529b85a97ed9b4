/*
 * Each test starts Main in a child process with the given arguments and checks its exit code and
 * captured output. --help must exit with 0 and print the usage. --version must print both version
 * strings. A passing feature must exit with 0 and a failing one with a nonzero code.
 */
package com.zaldaza.genie.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.util.IOUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Starts the command line in a JVM of its own, as a user would.
 */
public class MainTest {

    private static final String GLUE = "classpath:com.zaldaza.genie.glue.runner";

    private String output;

    private int main(String... args) throws Exception {
        // Uses the running JVM's own java binary and classpath so the child sees the same classes;
        // each --add-opens opens a JDK package to reflective access from the classpath.
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "--add-opens", "java.base/java.util=ALL-UNNAMED", "--add-opens", "java.base/java.lang.reflect=ALL-UNNAMED",
                "--add-opens", "java.base/java.text=ALL-UNNAMED", "--add-opens", "java.desktop/java.awt.font=ALL-UNNAMED",
                "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-cp", System.getProperty("java.class.path"), Main.class.getName()));
        command.addAll(Arrays.asList(args));
        // Merging stderr into stdout leaves one stream to drain, and reading it to the end before
        // waitFor keeps the child from blocking on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        output = IOUtils.toString(process.getInputStream());
        return process.waitFor();
    }

    @Test
    public void helpPrintsTheUsage() throws Exception {
        assertEquals(0, main("--help"));
        assertTrue(output, output.contains("Usage: java com.zaldaza.genie.cli.Main") && output.contains("--runIdentifier ID"));
    }

    @Test
    public void versionPrintsGenieAndCucumberVersions() throws Exception {
        // Only the printed text is checked here, not the exit code.
        main("--version", "--glue", GLUE, "classpath:features/cli/pass.feature");
        assertTrue(output, output.contains("3.0.0 (Cucumber: 1.2.5)"));
    }

    @Test
    public void exitStatusFollowsTheSteps() throws Exception {
        int passed = main("--glue", GLUE, "classpath:features/cli/pass.feature");
        // The captured output is the assertion message, so a failing run shows what the child
        // printed.
        assertEquals(output, 0, passed);
        int failed = main("--glue", GLUE, "classpath:features/cli/fail.feature");
        assertNotEquals(output, 0, failed);
        assertTrue(output, output.contains("step failed on purpose"));
    }
}
