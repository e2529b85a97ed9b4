/*
 * Declares the report module's settings as typed descriptors, each with a key, default and help
 * text, and registers all nine with the base configuration. Six have fixed defaults and are built
 * in field initialisers. HOSTNAME, PORT and ONLINE take their defaults from the given connection
 * configuration, so they are built in the constructor. The getters unwrap current values for the
 * code this object is handed to, such as ReportService and GenieReportGeneratorFactory.
 */
package com.zaldaza.genie.module.report;

import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.configuration.BaseGenieModuleConfiguration;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.DefaultConfigurationDescriptor;
import com.zaldaza.genie.util.configuration.connection.ConnectionConfiguration;

import java.io.File;

public class ReportModuleConfiguration extends BaseGenieModuleConfiguration {

    /**
     * Name of property to contain project name.
     */
    public final ConfigurationDescriptor<String> PROJECT_NAME = new DefaultConfigurationDescriptor<>(getGenieModule(), "project.name", "", "The name of the project.");

    /**
     * Name of property to contain project version.
     */
    public final ConfigurationDescriptor<String> PROJECT_VERSION = new DefaultConfigurationDescriptor<>(getGenieModule(), "project.version", "", "The version of the project.");

    /**
     * Path of the generated report.
     */
    public final ConfigurationDescriptor<File> PATH = new DefaultConfigurationDescriptor<>(getGenieModule(), "path", new File("target", "reports"), "The location to place reports.");

    /**
     * Whether reports are placed in a timestamped directory.
     */
    public final ConfigurationDescriptor<Boolean> TIMESTAMP = new DefaultConfigurationDescriptor<>(getGenieModule(), "timestamp", false, "Place reports in a timestamped directory.");

    /**
     * Jira URL.
     */
    public final ConfigurationDescriptor<String> JIRA_URL = new DefaultConfigurationDescriptor<>(getGenieModule(), "jira.url", "https://jira.example/browse/", "The base URL used to link Jira references.");

    /**
     * Jira Pattern.
     */
    public final ConfigurationDescriptor<String> JIRA_PATTERN = new DefaultConfigurationDescriptor<>(getGenieModule(), "jira.pattern", "@\\w+-\\d+", "The Regular Expression that matches Tags as Jira references.");

    /**
     * The hostname field.
     */
    public final ConfigurationDescriptor<String> HOSTNAME;

    /**
     * The port field.
     */
    public final ConfigurationDescriptor<Integer> PORT;

    /**
     * The online field.
     */
    public final ConfigurationDescriptor<Boolean> ONLINE;

    /**
     * @param genieModule             The module this configuration belongs to.
     * @param connectionConfiguration Elastic search configuration.
     */
    public ReportModuleConfiguration(GenieModule genieModule, ConnectionConfiguration connectionConfiguration) {
        // The field initialisers for the six fixed descriptors run right after this super call
        // returns, so their getGenieModule() calls see whatever the base constructor has set up.
        super(genieModule);

        // The connection configuration must be non-null; its host, port and online values only
        // become defaults and can still be overridden through the descriptors.
        HOSTNAME = new DefaultConfigurationDescriptor<>(getGenieModule(), "hostname", connectionConfiguration.getHost(), "<For Genie internal use only!> Hostname where the Elasticsearch DB is located");
        PORT = new DefaultConfigurationDescriptor<>(getGenieModule(), "port", connectionConfiguration.getPort(), "<For Genie internal use only!> HTTP port that will be used to connect to the Elasticsearch cluster.");
        ONLINE = new DefaultConfigurationDescriptor<>(getGenieModule(), "online", connectionConfiguration.getOnline(), "<For Genie internal use only!> Enable/disable sending of report to server.");

        // A new descriptor field needs its own addDescriptor call here as well as its declaration,
        // or the base configuration never receives it.
        addDescriptor(PROJECT_NAME);
        addDescriptor(PROJECT_VERSION);
        addDescriptor(PATH);
        addDescriptor(TIMESTAMP);
        addDescriptor(JIRA_URL);
        addDescriptor(JIRA_PATTERN);
        addDescriptor(HOSTNAME);
        addDescriptor(PORT);
        addDescriptor(ONLINE);
    }

    public boolean getOnline() {
        // Auto-unboxing throws NullPointerException if ONLINE currently holds null.
        return ONLINE.getValue();
    }

    public String getHostname() {
        return HOSTNAME.getValue();
    }

    public int getPort() {
        // Unboxes to int, so a null PORT value throws NullPointerException here.
        return PORT.getValue();
    }

    public String getJiraPattern() {
        return JIRA_PATTERN.getValue();
    }

    public String getJiraUrl() {
        return JIRA_URL.getValue();
    }
}
