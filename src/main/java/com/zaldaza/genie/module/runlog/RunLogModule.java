/*
 * Sets up run logging for each run. On initialisation it writes the run identifier to a file and
 * builds a repository from the configured online flag, host and port. It wraps that repository in
 * a service and registers a listener that drives the service from runtime events. The
 * configuration object is built once in the constructor and is the only source for the file
 * location and server settings.
 */
package com.zaldaza.genie.module.runlog;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.BaseGenieModule;
import com.zaldaza.genie.module.configuration.GenieModuleConfiguration;
import com.zaldaza.genie.util.FileUtils;
import com.zaldaza.genie.util.configuration.connection.ConnectionConfigurationProvider;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class RunLogModule extends BaseGenieModule {

    public static final String MODULE_NAME = "runlog";

    private final RunLogModuleConfiguration runLogModuleConfiguration;

    public RunLogModule() {
        // The host, port and online values of the shared connection configuration become the
        // defaults of the hostname, port and online descriptors.
        runLogModuleConfiguration =
                new RunLogModuleConfiguration(this, ConnectionConfigurationProvider.getConnectionConfiguration());
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public void initialise(GenieRuntime runtime) {
        // The file is written before the listener is registered, so a write failure throws a
        // GenieException out of initialise and no run log is ever created for this run.
        writeIdentifierToFile(runtime.getRunIdentifier());
        RunLogService runLogService = new RunLogService(runtime, createRunLogRepository());
        runtime.addListener(new RunLogModuleListener(runLogService));
    }

    private void writeIdentifierToFile(String runIdentifier) {
        try {
            PrintWriter writer =
                    new PrintWriter(
                            FileUtils.getFileWriter(
                                    new File(getRunIdentifierFilePath(), getRunIdentifierFileName())
                            ));
            // The identifier is written with print and no newline, so the file holds exactly the
            // identifier text.
            writer.print(runIdentifier);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            // With the default settings on a Unix-like system, the message shows the path as
            // [target/runIdentifier.txt].
            String message = String.format("Cannot write run-identifier file onto specified path [%s%s%s]",
                    getRunIdentifierFilePath().toString(), File.separator, getRunIdentifierFileName());
            throw new GenieException(message, e);
        }
    }

    private String getRunIdentifierFileName() {
        return runLogModuleConfiguration.RUN_IDENTIFIER_FILENAME.getValue();
    }

    private File getRunIdentifierFilePath() {
        File filePath = runLogModuleConfiguration.RUN_IDENTIFIER_PATH.getValue().toFile();
        // The boolean result of mkdirs is ignored, so a directory that cannot be created is not
        // reported here.
        filePath.mkdirs();
        return filePath;
    }

    @Override
    public GenieModuleConfiguration getConfiguration() {
        return runLogModuleConfiguration;
    }

    /**
     * The values are read once, when initialise runs, and the repository keeps them for the whole
     * run.
     */
    private RunLogRepository createRunLogRepository() {
        boolean online = runLogModuleConfiguration.ONLINE.getValue();
        String host = runLogModuleConfiguration.HOSTNAME.getValue();
        int port = runLogModuleConfiguration.PORT.getValue();
        return new RunLogRepository(online, host, port);
    }
}
