/*
 * Wires reporting into a run. initialise copies any deprecated command-line options into the
 * module configuration, then fixes the output.json path, optionally under a UTC timestamp
 * directory. It also creates the generator factory that GenieReport later fetches, and registers a
 * listener that sends one fragment per scenario through ReportService. getPlugins builds the
 * GenieReport plugin spec from that path, so it depends on initialise having run first; before
 * that, jsonFile is null.
 */
package com.zaldaza.genie.module.report;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.GenieRuntimeOptions;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.BaseGenieModule;
import com.zaldaza.genie.module.GeniePluginModule;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.GenieModuleConfiguration;
import com.zaldaza.genie.module.report.core.ReportFragmentFactory;
import com.zaldaza.genie.module.report.core.ReportService;
import com.zaldaza.genie.module.runlog.RunLogModule;
import com.zaldaza.genie.type.TopologicalSortable;
import com.zaldaza.genie.util.configuration.connection.ConnectionConfigurationProvider;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ReportModule extends BaseGenieModule implements GeniePluginModule {

    /**
     * Filename for the exchange file.
     */
    public static final String OUTPUT_JSON = "output.json";

    /**
     * Yields fourteen digits from year down to seconds, so timestamp directories sort in time
     * order by name.
     */
    static final DateTimeFormatter DATETIME_FORMATTER = DateTimeFormat.forPattern("yyyyMMddHHmmss");

    /**
     * The name of the module.
     */
    private static final String MODULE_NAME = "report";

    /**
     * The path to the generated json exchange file.
     */
    private String jsonFile;

    /**
     * The configuration of a report module.
     */
    private ReportModuleConfiguration moduleConfiguration = new ReportModuleConfiguration(this, ConnectionConfigurationProvider.getConnectionConfiguration());

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public void initialise(GenieRuntime runtime) {
        /* Support deprecated configurations */
        setDeprecatedConfiguration(moduleConfiguration.PROJECT_NAME, runtime.getGenieRuntimeOptions().getProjectName(), "", "--projectName");
        setDeprecatedConfiguration(moduleConfiguration.PROJECT_VERSION, runtime.getGenieRuntimeOptions().getProjectVersion(), "", "--projectVersion");
        // PATH holds a File, so the report directory option is a File too, and it is compared
        // against GenieRuntimeOptions.DEFAULT_REPORT_DIR.
        setDeprecatedConfiguration(moduleConfiguration.PATH, runtime.getGenieRuntimeOptions().getReportDir(), GenieRuntimeOptions.DEFAULT_REPORT_DIR, "--reportDir");
        // With a false default, only a true option counts as given, so this deprecated flag can
        // switch timestamping on but never off.
        setDeprecatedConfiguration(moduleConfiguration.TIMESTAMP, runtime.getGenieRuntimeOptions().isReportTimeStamped(), false, "--reportTimeStamped");
        setDeprecatedConfiguration(moduleConfiguration.JIRA_URL, runtime.getGenieRuntimeOptions().getJiraBaseUrl(), "", "--jiraBaseUrl");
        setDeprecatedConfiguration(moduleConfiguration.JIRA_PATTERN, runtime.getGenieRuntimeOptions().getJiraPattern(), "", "--jiraPattern");

        // With the default PATH of target/reports this gives target/reports/output.json on a
        // system using "/".
        jsonFile = moduleConfiguration.PATH.getValue() + File.separator + OUTPUT_JSON;
        if(moduleConfiguration.TIMESTAMP.getValue()) {
            // UTC keeps the directory name independent of the machine's time zone, giving a path
            // like target/reports/<14 digits>/output.json.
            String dateTime = ReportModule.DATETIME_FORMATTER.print(DateTime.now().withZone(DateTimeZone.UTC));
            String reportDirectory = moduleConfiguration.PATH.getValue() + File.separator + dateTime;
            jsonFile = reportDirectory + File.separator + OUTPUT_JSON;
        }

        // The object is not kept here, because its constructor stores it as the static instance
        // that GenieReport reads in its own constructor.
        new GenieReportGeneratorFactory(moduleConfiguration);

        // The run identifier is passed on so every fragment from this run carries it.
        ReportModuleListener listener = new ReportModuleListener(new ReportFragmentFactory(), new ReportService(moduleConfiguration), runtime.getRunIdentifier());
        runtime.addListener(listener);
    }

    @Override
    public GenieModuleConfiguration getConfiguration() {
        return moduleConfiguration;
    }

    /**
     * Cucumber plugin specs take the form class:path, and GenieReport later recovers this path
     * from the writer Cucumber opens for it.
     */
    @Override
    public List<String> getPlugins() {
        // Register the report plugin with its output file
        return Collections.singletonList(GenieReport.class.getCanonicalName() + ":" + jsonFile);
    }

    @Deprecated
    private <T> void setDeprecatedConfiguration(ConfigurationDescriptor<T> configurationDescriptor, T deprecatedValue, T deprecatedDefault, String deprecatedKey) {
        try {
            // The deprecated value must be non-null; it is applied only when it was given (differs
            // from its default in GenieRuntimeOptions) and differs from the current value.
            if (!deprecatedValue.equals(deprecatedDefault) && !deprecatedValue.equals(configurationDescriptor.getValue())) {
                configurationDescriptor.setValue(deprecatedValue);
            }
        } catch (GenieException e) {
            // A GenieException from reading or setting the descriptor ends up here and is reported
            // only as a rename hint, such as "--projectName has been replaced with
            // report.project.name" when getName() gives "project.name".
            System.err.println(deprecatedKey + " has been replaced with " + getName() + "." + configurationDescriptor.getName());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends TopologicalSortable>[] getDependencies() {
        // Declared so that topological sorting places this module after RunLogModule.
        return new Class[]{RunLogModule.class};
    }
}
