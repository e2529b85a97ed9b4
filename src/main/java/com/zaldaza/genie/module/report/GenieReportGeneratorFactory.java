/*
 * Builds the report from a single JSON result file, using a masterthought Configuration set up
 * from the report module's project name and Jira pattern. Each constructor call stores the new
 * factory as the static instance, so getInstance() returns the most recently built one, and null
 * before any is built. Each generate call makes a new GenieReportGenerator and runs it at once.
 */
package com.zaldaza.genie.module.report;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.masterthought.cucumber.Configuration;

/**
 * Factory for generating reports with a GenieReportGenerator, configured from the report module configuration.
 */
public class GenieReportGeneratorFactory {

    /**
     * Shared through getInstance(); ReportModule sets it by constructing a factory, and
     * GenieReport reads it.
     */
    private static GenieReportGeneratorFactory instance;

    private GenieReportGenerator reportBuilder;
    private ReportModuleConfiguration reportModuleConfiguration;

    public GenieReportGeneratorFactory(ReportModuleConfiguration reportModuleConfiguration) {
        this.reportModuleConfiguration = reportModuleConfiguration;
        instance = this;
    }

    public static GenieReportGeneratorFactory getInstance() {
        return instance;
    }

    public void generate(File inputFile, File outputDirectory) {
        List<String> jsonFiles = new ArrayList<String>();
        // The generator receives the absolute path, so a relative input file resolves against the
        // working directory.
        jsonFiles.add(inputFile.getAbsolutePath());
        Configuration configuration = new Configuration(outputDirectory, reportModuleConfiguration.PROJECT_NAME.getValue());

        // An empty pattern adds no chart exclusion; any other value is excluded.
        if (!"".equals(reportModuleConfiguration.JIRA_PATTERN.getValue())) {
            configuration.setTagsToExcludeFromChart(new String[]{reportModuleConfiguration.JIRA_PATTERN.getValue()});
        }

        configuration.setStatusFlags(true, false, true);
        // Kept in a field, which holds the generator from the latest generate call.
        reportBuilder = new GenieReportGenerator(jsonFiles, configuration, reportModuleConfiguration);
        reportBuilder.generateReports();
    }
}
