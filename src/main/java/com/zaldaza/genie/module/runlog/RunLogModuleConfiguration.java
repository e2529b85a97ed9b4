/*
 * Declares the run-log module's five settings as descriptors and registers each one with the base
 * configuration. The two file settings have fixed defaults: the target directory and
 * runIdentifier.txt. Hostname, port and online take their defaults from the connection
 * configuration passed to the constructor. RunLogModule reads the values straight through these
 * public fields.
 */
package com.zaldaza.genie.module.runlog;

import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.configuration.BaseGenieModuleConfiguration;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.DefaultConfigurationDescriptor;
import com.zaldaza.genie.util.configuration.connection.ConnectionConfiguration;

import java.nio.file.Path;
import java.nio.file.Paths;

public class RunLogModuleConfiguration extends BaseGenieModuleConfiguration {

    public final ConfigurationDescriptor<String> HOSTNAME;
    public final ConfigurationDescriptor<Integer> PORT;
    public final ConfigurationDescriptor<Boolean> ONLINE;
    /**
     * Field initialisers run after the superclass constructor returns, so getGenieModule() is
     * called on an already constructed base when the two file descriptors are built.
     */
    public final ConfigurationDescriptor<Path> RUN_IDENTIFIER_PATH =
            new DefaultConfigurationDescriptor<>(
                    getGenieModule(),
                    "run_identifier_path",
                    Paths.get("target"),
                    "The directory where the run identifier file will be dumped"
            );
    public final ConfigurationDescriptor<String> RUN_IDENTIFIER_FILENAME =
            new DefaultConfigurationDescriptor<>(
                    getGenieModule(),
                    "run_identifier_filename",
                    "runIdentifier.txt",
                    "The filename containing the run-identifier generated for that particular genie execution"
            );

    /**
     * The constructor is package-private, so only classes in this package, such as RunLogModule,
     * can create this configuration.
     */
    RunLogModuleConfiguration(GenieModule genieModule, ConnectionConfiguration connectionConfiguration) {
        super(genieModule);

        HOSTNAME = new DefaultConfigurationDescriptor<>(
                getGenieModule(),
                "hostname",
                connectionConfiguration.getHost(),
                "Hostname of the target log server.");
        PORT = new DefaultConfigurationDescriptor<>(
                getGenieModule(),
                "port",
                connectionConfiguration.getPort(),
                "Port number of the target log server.");
        ONLINE = new DefaultConfigurationDescriptor<>(
                getGenieModule(),
                "online",
                connectionConfiguration.getOnline(),
                "Toggle enable/disable sending run log to the server for build and test purpose.");

        // A descriptor must be added here to be part of the configuration that the module returns
        // from getConfiguration; being assigned to a field is not enough.
        addDescriptor(HOSTNAME);
        addDescriptor(PORT);
        addDescriptor(ONLINE);
        addDescriptor(RUN_IDENTIFIER_PATH);
        addDescriptor(RUN_IDENTIFIER_FILENAME);
    }
}
