package com.zaldaza.genie.module.report;

import com.zaldaza.genie.exception.GenieException;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.masterthought.cucumber.Configuration;
import net.masterthought.cucumber.ReportBuilder;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * The cucumber-reporting HTML report, with the project version as its build number and the tags of
 * features and scenarios that match the Jira pattern linked to the Jira URL.
 */
public class GenieReportGenerator extends ReportBuilder {

    private final Configuration configuration;
    private final ReportModuleConfiguration reportModuleConfiguration;

    public GenieReportGenerator(List<String> jsonFiles, Configuration configuration, ReportModuleConfiguration reportModuleConfiguration) {
        super(jsonFiles, configuration);
        this.configuration = configuration;
        this.reportModuleConfiguration = reportModuleConfiguration;
        String version = reportModuleConfiguration.PROJECT_VERSION.getValue();
        if (!version.isEmpty()) {
            // cucumber-reporting reads a build number that looks like a number with
            // Integer.parseInt and fails on one such as "1.2", so that one is given as "v1.2".
            configuration.setBuildNumber(NumberUtils.isCreatable(version) && !NumberUtils.isDigits(version) ? "v" + version : version);
        }
    }

    @Override
    public void generateReports() {
        super.generateReports();
        if (!reportModuleConfiguration.getJiraPattern().isEmpty()) {
            linkJiraTags();
        }
    }

    /**
     * Feature and scenario tags are written as links to their tag page; those that match the Jira
     * pattern point to the Jira URL and key (the tag without "@") instead. The tag overview table
     * keeps its links.
     */
    private void linkJiraTags() {
        Pattern jiraTag = Pattern.compile("(?<!tagname\">)<a href=\"[^\"]*\">(" + reportModuleConfiguration.getJiraPattern() + ")</a>");
        File[] pages = new File(configuration.getReportDirectory(), BASE_DIRECTORY).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".html");
            }
        });
        try {
            for (File page : pages) {
                Matcher matcher = jiraTag.matcher(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
                StringBuffer html = new StringBuffer();
                while (matcher.find()) {
                    String tag = matcher.group(1);
                    matcher.appendReplacement(html, Matcher.quoteReplacement("<a href=\"" + reportModuleConfiguration.getJiraUrl() + tag.replace("@", "") + "\">" + tag + "</a>"));
                }
                matcher.appendTail(html);
                Files.write(page.toPath(), html.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new GenieException(e);
        }
    }
}
