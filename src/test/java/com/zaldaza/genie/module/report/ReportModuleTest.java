/*
 * Checks that a run through the Genie runner writes the JSON report and the HTML pages where its
 * options point, and that those pages carry the configured project details and tag links. The Html
 * runner takes its settings from a properties file that the first test writes just before running
 * it. The file must therefore exist before JUnitCore starts the class. The DeprecatedOptions
 * runner gives the report folder and project name directly on its annotation instead. Each test
 * deletes its output folder first, so what it counts and reads comes only from its own run.
 */
package com.zaldaza.genie.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieOptions;

import cucumber.api.CucumberOptions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;

public class ReportModuleTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/report/report.feature", glue = "classpath:com.zaldaza.genie.module.report.glue")
    @GenieOptions(properties = "target/report-html.properties")
    public static class Html {
    }

    /**
     * Sets the report folder and project name on the annotation rather than in a properties file;
     * the second test checks that they still take effect.
     */
    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/report/report.feature", glue = "classpath:com.zaldaza.genie.module.report.glue")
    @GenieOptions(reportDir = "target/report-deprecated", projectName = "Old name")
    public static class DeprecatedOptions {
    }

    @Test
    public void writesTheJsonAndTheHtmlReportInATimestampedFolder() throws Exception {
        File root = new File("target", "report-html");
        // A folder left by an earlier run would make the count of run folders two instead of one.
        FileUtils.deleteDirectory(root);
        // With report.timestamp=true the report goes into a subfolder of report.path that is named
        // after the run time; the project name, version and link prefix written here are checked
        // in the HTML below.
        Files.write(new File("target", "report-html.properties").toPath(), ("report.path=target/report-html\nreport.timestamp=true\n"
                + "report.project.name=Demo project\nreport.project.version=1.2\nreport.jira.url=https://jira.test/browse/\n").getBytes(StandardCharsets.UTF_8));

        JUnitCore.runClasses(Html.class);

        File[] runs = root.listFiles();
        assertEquals(1, runs.length);
        // The folder name has to parse with the module's own formatter read as UTC; a name that
        // does not parse throws and fails the test.
        DateTime folderTime = ReportModule.DATETIME_FORMATTER.withZoneUTC().parseDateTime(runs[0].getName());
        // Two minutes either way, so the folder belongs to this run and not to some fixed or
        // earlier time.
        assertTrue(Math.abs(folderTime.getMillis() - System.currentTimeMillis()) < 120000);

        JsonNode feature = new ObjectMapper().readTree(new File(runs[0], ReportModule.OUTPUT_JSON)).get(0);
        assertEquals("Report", feature.get("name").asText());
        // Element index 1 of the feature, first step: the step whose glue embeds a picture as
        // image/png.
        JsonNode embeddings = feature.get("elements").get(1).get("steps").get(0).get("embeddings");
        assertEquals("image/png", embeddings.get(0).get("mime_type").asText());
        assertEquals("AQID", embeddings.get(0).get("data").asText());

        File pages = new File(runs[0], "cucumber-html-reports");
        String overview = read(new File(pages, "feature-overview.html"));
        assertTrue(overview.contains("<td>Demo project</td>"));
        assertTrue(overview.contains("<td>v1.2</td>"));
        // Takes the text after the first "labels:" up to the end of that line, so only the chart's
        // label list is searched.
        String chart = read(new File(pages, "tag-overview.html")).split("labels:")[1].split("\n")[0];
        assertTrue(chart, chart.contains("@smoke") && !chart.contains("@ABC-12"));
        // The feature page's file name starts with "features-"; the first match is taken, so this
        // expects a single such page.
        String featurePage = read(pages.listFiles((dir, name) -> name.startsWith("features-"))[0]);
        // The issue tag becomes a link made of the configured prefix followed by the tag name
        // without its "@".
        assertTrue(featurePage.contains("<a href=\"https://jira.test/browse/ABC-12\">@ABC-12</a>"));
        assertTrue(featurePage.contains("<a href=\"smoke.html\">@smoke</a>"));
    }

    @Test
    public void deprecatedOptionsApplyWhenGiven() throws Exception {
        FileUtils.deleteDirectory(new File("target", "report-deprecated"));

        JUnitCore.runClasses(DeprecatedOptions.class);

        // The JSON lies directly in the given folder, with no timestamped subfolder under it.
        assertTrue(new File("target/report-deprecated", ReportModule.OUTPUT_JSON).isFile());
        assertTrue(read(new File("target/report-deprecated/cucumber-html-reports/feature-overview.html")).contains("<td>Old name</td>"));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
