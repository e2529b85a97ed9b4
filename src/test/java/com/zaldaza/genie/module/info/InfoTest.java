/*
 * Runs the same info feature under three option sets and checks the documentation that comes out.
 * The default gives CSV and text files, html formats give HTML files, and console outputs print
 * instead of writing. Each option set writes under its own target/info-test subfolder. run deletes
 * any stale files there first and requires the run to succeed. Console output is caught by
 * swapping System.out for a UTF-8 buffer, then restored in finally.
 */
package com.zaldaza.genie.module.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieModuleProperty;
import com.zaldaza.genie.junit.GenieOptions;
import com.zaldaza.genie.module.info.service.module.writer.HtmlDocument;

import cucumber.api.CucumberOptions;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

public class InfoTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/info/info.feature", glue = "classpath:com.zaldaza.genie.module.info.glue")
    @GenieOptions(moduleProperties = @GenieModuleProperty(key = "info.output", value = "target/info-test/files"))
    public static class FileOutput {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/info/info.feature", glue = "classpath:com.zaldaza.genie.module.info.glue")
    @GenieOptions(moduleProperties = {
            @GenieModuleProperty(key = "info.output", value = "target/info-test/html"),
            @GenieModuleProperty(key = "info.glue.output.format", value = "html"),
            @GenieModuleProperty(key = "info.module.output.format", value = "html") })
    public static class Html {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/info/info.feature", glue = "classpath:com.zaldaza.genie.module.info.glue")
    @GenieOptions(moduleProperties = {
            @GenieModuleProperty(key = "info.output", value = "target/info-test/console"),
            @GenieModuleProperty(key = "info.glue.output", value = "console"),
            @GenieModuleProperty(key = "info.module.output", value = "console"),
            @GenieModuleProperty(key = "info.module.settings", value = "false") })
    public static class Console {
    }

    @Test
    public void glueAndModuleDocumentationAreWrittenToFiles() throws Exception {
        run(FileOutput.class, "files");

        // Every field is double-quoted, and a step without description or tags shows them as empty
        // quotes.
        List<String> csv = Files.readAllLines(Paths.get("target/info-test/files/glue.csv"));
        assertEquals("\"Glue Pattern\",\"Description\",\"Tags\"", csv.get(0));
        assertTrue(csv.toString(), csv.contains("\"^I greet (\\w+)$\",\"Greets someone\",\"greeting\""));
        assertTrue(csv.toString(), csv.contains("\"^nothing happens$\",\"\",\"\""));
        String text = read("target/info-test/files/modules.txt");
        // The text file is expected to hold a "# name" line per module and, for each setting, a
        // comment line with its description followed by key=value.
        assertTrue(text, text.contains("# excel\n"));
        assertTrue(text, text.contains("# Displays the modules settings. Ignored if 'info.module' is false.\ninfo.module.settings=true\n"));
        // The value given as an annotation module property is expected in the listing.
        assertTrue(text, text.contains("info.output=target/info-test/files\n"));
    }

    @Test
    public void htmlDocumentationFillsTheTemplates() throws Exception {
        run(Html.class, "html");

        String glue = read("target/info-test/html/glue.html");
        assertTrue(glue, glue.contains("<title>Genie Glue</title>"));
        assertTrue(glue, glue.contains("<div class=\"row\"><div class=\"col-md-4\">^I greet (\\w+)$</div><div class=\"col-md-8\">Greets someone</div></div>"));
        String modules = read("target/info-test/html/modules.html");
        assertTrue(modules, modules.contains("<title>Genie Modules</title>"));
        // The format is expected as upper-case HTML in bold, although html was given.
        assertTrue(modules, modules.contains("<div class=\"col-md-2\">info.module.output.format</div>\n<div class=\"col-md-4\"><b>HTML</b></div>"));
        // Neither page may still contain the HtmlDocument.GLUE_BODY text, which would show a
        // template left unfilled.
        assertFalse(glue + modules, (glue + modules).contains(HtmlDocument.GLUE_BODY));
    }

    @Test
    public void consoleOutputIsPrintedInsteadOfWritten() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush and UTF-8, so decoding the buffer as UTF-8 afterwards sees all of the printed
        // text.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            run(Console.class, "console");
        } finally {
            System.setOut(out);
        }

        String text = printed.toString("UTF-8");
        assertTrue(text, text.contains("\"^I greet (\\w+)$\",\"Greets someone\",\"greeting\""));
        // On the console a module heading is a # line, then a row of #, then a blank line.
        assertTrue(text, text.contains("# info\n#################################\n\n"));
        // With info.module.settings false, no settings lines may be printed.
        assertFalse(text, text.contains("info.module.settings="));
        // Console mode must not also write the glue file into the output folder.
        assertFalse(Files.exists(Paths.get("target/info-test/console/glue.csv")));
    }

    private static void run(Class<?> runner, String output) throws Exception {
        // Output left by an earlier run must not pass for this run's.
        for (String name : new String[] { "glue.csv", "glue.html", "modules.txt", "modules.html" }) {
            // deleteIfExists ignores absent files, so a first run on a clean tree also works.
            Files.deleteIfExists(Paths.get("target/info-test", output, name));
        }
        Result result = JUnitCore.runClasses(runner);
        assertTrue(result.getFailures().toString(), result.wasSuccessful());
    }

    /**
     * Reads the whole file as one UTF-8 string, keeping the line breaks that the contains checks
     * include.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
