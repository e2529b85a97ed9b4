/*
 * Collects Genie settings from up to four sources and separates them from the arguments meant for
 * Cucumber. The constructor calls loadProperties, which parses the bundled default properties,
 * then the project properties, then a file named by --properties, and finally the given arguments.
 * Each pass goes through parse, which assigns the same fields, so a later source overrides an
 * earlier one. Property files are first turned into flag lists by propertiesList. Arguments that
 * parse does not recognise in the last pass build the wrapped Cucumber RuntimeOptions, and several
 * methods delegate to it.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.util.HelpUtils;
import com.zaldaza.genie.util.VersionUtils;

import cucumber.api.StepDefinitionReporter;
import cucumber.runtime.RuntimeOptions;

import gherkin.formatter.Formatter;
import gherkin.formatter.Reporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Genie runtime options.
 */
public class GenieRuntimeOptions {

    private static final Logger LOGGER = Logger.getLogger("InfoLogging");
    public static final File DEFAULT_REPORT_DIR = new File("target", "reports");
    private static final File DEFAULT_LOG_DIR = new File("target", "logs");
    public static final String USAGE_RESOURCE = "classpath:com/zaldaza/genie/cli/USAGE.txt";

    /**
     * Only parse ever sets this, and only to true; a false value in a property file adds no flag,
     * so it cannot undo a true set by an earlier source.
     */
    private boolean reportTimeStamped = false;
    private RuntimeOptions runtimeOptions;
    private File reportDir;
    private File logDir;
    private String usageText;
    private String jiraPattern;
    private String jiraBaseUrl;
    private String projectName;
    private String projectVersion;
    private String manualStepCallbackHandlerClass;
    private String runIdentifier;
    private boolean displayModules = false;
    /**
     * Keys are module flags with their leading dashes stripped, for example "--db.url" "x" is
     * stored as "db.url" -> "x"; a later source replaces the value of an existing key.
     */
    private final Map<String, String> allModuleProperties = new HashMap<>();
    /**
     * Holds only the constructor's own list; entries read from property files never appear here.
     */
    private final List<String> arguments = new ArrayList<>();

    public GenieRuntimeOptions() {
        this(Collections.<String>emptyList());
    }

    public GenieRuntimeOptions(final List<String> args) {
        // Defaults are assigned before loadProperties runs, because every parse pass may overwrite
        // them.
        reportDir = DEFAULT_REPORT_DIR;
        logDir = DEFAULT_LOG_DIR;
        jiraPattern = "";
        jiraBaseUrl = "";
        projectName = "";
        projectVersion = "";
        manualStepCallbackHandlerClass = "";
        arguments.addAll(args);
        List<String> unhandledArgs = loadProperties(args);
        // Cucumber receives only the arguments from the constructor's list that parse did not
        // handle.
        runtimeOptions = new RuntimeOptions(unhandledArgs);
    }

    private List<String> loadProperties(List<String> args) {
        loadDefaultProperties();
        loadProjectProperties();
        loadRuntimeProperties(args);
        // The unhandled lists from the three file passes are discarded, so only leftovers of args
        // reach Cucumber; args are parsed last, so they override every file.
        return parse(args);
    }

    private void loadDefaultProperties() {
        // getResourceAsStream returns null for a missing resource, and propertiesList then yields
        // an empty list, so the IOException comes only from a failed read.
        try (InputStream inputStream = getClass().getResourceAsStream("/genie_default.properties")) {
            parse(propertiesList(inputStream));
        } catch (IOException e) {
            // A read failure for the bundled defaults stops construction, while the project file's
            // failure below is only logged at INFO.
            throw new GenieException("Cannot find genie_default.properties.", e);
        }
    }

    private void loadProjectProperties() {
        try (InputStream inputStream = getClass().getResourceAsStream("/genie.properties")) {
            parse(propertiesList(inputStream));
        } catch (IOException e) {
            LOGGER.log(Level.INFO, "Cannot find genie.properties for the project.", e);
        }
    }

    private void loadRuntimeProperties(List<String> argv) {
        // Works on a copy so that removing elements leaves the caller's list intact.
        List<String> args = new ArrayList<>(argv);

        String propertiesFile = "";
        while (!args.isEmpty()) {
            String arg = args.remove(0).trim();
            // Only the first --properties is honoured and the next element is taken as the path;
            // if it is the last element, remove(0) throws IndexOutOfBoundsException.
            if ("--properties".equals(arg)) {
                propertiesFile = args.remove(0);
                break;
            }
        }

        if (!"".equals(propertiesFile)) {
            try (InputStream inputStream = new FileInputStream(propertiesFile)) {
                parse(propertiesList(inputStream));
            } catch (IOException e) {
                // A missing or unreadable file is logged at WARNING and construction continues
                // with the other sources.
                LOGGER.log(Level.WARNING, e.getMessage(), e);
            }
        }
    }

    private List<String> propertiesList(InputStream propertiesStream) throws IOException {
        List<String> args = new ArrayList<>();
        if (propertiesStream != null) {
            Properties properties = new Properties();
            properties.load(propertiesStream);
            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                // For example, "strict=true" becomes "--strict" and "strict=false" adds nothing,
                // while "projectName=Demo" becomes "--projectName", "Demo".
                if ("reportTimeStamped".equals(entry.getKey()) ||
                        "dry-run".equals(entry.getKey()) ||
                        "strict".equals(entry.getKey()) ||
                        "monochrome".equals(entry.getKey())
                        ) {
                    addValueIfTrue(args, entry.getKey().toString(), entry.getValue().toString());
                } else {
                    args.add("--" + entry.getKey());
                    args.add(entry.getValue().toString());
                }
            }
        }

        return args;
    }

    private void addValueIfTrue(List<String> args, String key, String value) {
        if (Boolean.parseBoolean(value)) {
            args.add("--" + key);
        }
    }


    public RuntimeOptions getRuntimeOptions() {
        return runtimeOptions;
    }

    /**
     * A package private setter for the runtime options.
     */
    void setRuntimeOptions(RuntimeOptions runtimeOptions) {
        this.runtimeOptions = runtimeOptions;
    }

    /**
     * Consumes elements from left to right; flags that take a value remove the following element,
     * which throws IndexOutOfBoundsException when the flag comes last.
     */
    private List<String> parse(List<String> argv) {
        List<String> args = new ArrayList<>(argv);
        List<String> unhandledArgs = new ArrayList<>();

        while (!args.isEmpty()) {
            String arg = args.remove(0).trim();
            switch (arg) {
                case "--help":
                case "-h":
                    printUsage();
                    // Ends the JVM with status 0, so nothing after this flag is parsed and no
                    // object is returned.
                    System.exit(0);
                    break;
                case "--version":
                case "-v":
                    System.out.println(VersionUtils.getGenieVersion() + " (Cucumber: "
                            + VersionUtils.getCucumberVersion() + ")");
                    // Unlike help, printing the version does not stop parsing.
                    break;
                case "--logDir":
                    logDir = new File(args.remove(0));
                    break;
                case "--reportDir":
                    reportDir = new File(args.remove(0));
                    break;
                case "--reportTimeStamped":
                    reportTimeStamped = true;
                    break;
                case "--jiraPattern":
                    jiraPattern = args.remove(0);
                    break;
                case "--jiraBaseUrl":
                    jiraBaseUrl = args.remove(0);
                    break;
                case "--projectName":
                    projectName = args.remove(0);
                    break;
                case "--projectVersion":
                    projectVersion = args.remove(0);
                    break;
                case "--properties": {
                    // The path is consumed and skipped here because loadRuntimeProperties read
                    // that file before this pass.
                    args.remove(0); //--properties already handled
                    break;
                }
                case "--manualStepCallbackHandlerClass": {
                    manualStepCallbackHandlerClass = args.remove(0).trim();
                    break;
                }
                case "--runIdentifier":
                    runIdentifier = args.remove(0);
                    break;
                case "--displayModules":
                    displayModules = true;
                    break;
                default:

                    // For example, "--db.url" "jdbc:x" stores "db.url" -> "jdbc:x"; a flag without
                    // a dot, such as "--glue", goes to unhandledArgs, and its value follows as a
                    // separate unhandled element on the next iteration.
                    if (arg.startsWith("-") && arg.contains(".")) {
                        //if the module prefix with - then get the modulename
                        allModuleProperties.put(arg.replaceFirst("^-+", ""), args.remove(0));
                    } else {
                        unhandledArgs.add(arg);
                    }
            }
        }
        return unhandledArgs;
    }

    private void printUsage() {
        // The usage text is loaded on the first request and reused afterwards.
        if (usageText == null) {
            usageText = HelpUtils.loadUsageText(USAGE_RESOURCE);
        }
        System.out.println(usageText);
    }

    public Reporter reporter(ClassLoader classLoader) {
        return runtimeOptions.reporter(classLoader);
    }

    public Formatter formatter(ClassLoader classLoader) {
        return runtimeOptions.formatter(classLoader);
    }

    public boolean isStrict() {
        return runtimeOptions.isStrict();
    }

    @Deprecated
    public File getReportDir() {
        return reportDir;
    }

    @Deprecated
    public boolean isReportTimeStamped() {
        return reportTimeStamped;
    }

    @Deprecated
    public String getJiraPattern() {
        return jiraPattern;
    }

    @Deprecated
    public String getJiraBaseUrl() {
        return jiraBaseUrl;
    }

    @Deprecated
    public String getProjectName() {
        return projectName;
    }

    @Deprecated
    public String getProjectVersion() {
        return projectVersion;
    }

    public String getManualStepCallbackHandlerClass() {
        return manualStepCallbackHandlerClass;
    }

    /**
     * Null unless a run identifier was given.
     */
    public String getRunIdentifier() {
        return runIdentifier;
    }

    public boolean isDisplayModules() {
        return displayModules;
    }

    public File getLogDir() {
        return logDir;
    }

    public Map<String, String> getAllModuleProperties() {
        // Callers get a read-only view that still reflects any later changes to the map.
        return Collections.unmodifiableMap(allModuleProperties);
    }

    public StepDefinitionReporter stepDefinitionReporter(ClassLoader classLoader) {
        return runtimeOptions.stepDefinitionReporter(classLoader);
    }

    public List<String> getJunitOptions() {
        return runtimeOptions.getJunitOptions();
    }

    public List<String> getArguments() {
        // Returns the internal list itself, so changes made by a caller show up here, but they are
        // not parsed again.
        return arguments;
    }
}
