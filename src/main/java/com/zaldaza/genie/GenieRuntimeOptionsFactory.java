/*
 * Turns annotations on a test class into an argument list and builds GenieRuntimeOptions from it.
 * Cucumber's own options come from invoking RuntimeOptionsFactory's buildArgsFromOptions through
 * ReflectionUtils. GenieOptions are then read from the class and from each superclass up to Object
 * and appended as flag and value pairs. GenieRuntimeOptions parses the combined list as if it came
 * from the command line, where a scalar flag that appears twice keeps its later value, so an
 * ancestor's setting overrides the subclass's.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.junit.GenieModuleProperty;
import com.zaldaza.genie.junit.GenieOptions;
import com.zaldaza.genie.util.ReflectionUtils;
import com.zaldaza.genie.util.StringUtils;

import cucumber.runtime.RuntimeOptionsFactory;

import java.util.ArrayList;
import java.util.List;

public class GenieRuntimeOptionsFactory {

    /**
     * The test class whose Cucumber and Genie annotations supply the arguments.
     */
    private Class clazz;

    public GenieRuntimeOptionsFactory(final Class clazz) {
        this.clazz = clazz;
    }

    public GenieRuntimeOptions create() {
        return new GenieRuntimeOptions(buildArgsFromOptions());
    }

    private List<String> buildArgsFromOptions() {
        List<String> args = new ArrayList<>();
        args.addAll(buildArgumentsFromCucumberOptions());
        args.addAll(buildArgumentsFromGenieOptions());
        return args;
    }

    private List<String> buildArgumentsFromCucumberOptions() {
        RuntimeOptionsFactory runtimeOptionsFactory = new RuntimeOptionsFactory(clazz);
        // Called by name with no arguments, and the result is treated as a List of argument
        // strings.
        return ReflectionUtils.invokeMethod(runtimeOptionsFactory, "buildArgsFromOptions", List.class,
                new Object[0]);
    }

    
    private List<String> buildArgumentsFromGenieOptions() {
        List<String> args = new ArrayList<>();
        Class classWithOptions = clazz;
        // The walk starts at the given class and moves upward; a class without GenieOptions adds
        // nothing, but the walk still continues to its superclass.
        while (hasSuperClass(classWithOptions)) {
            GenieOptions options = getOptions(classWithOptions);
            if (options != null) {
                addJiraPattern(options, args);
                addJiraBaseUrl(options, args);
                addProjectName(options, args);
                addProjectVersion(options, args);
                addProperties(options, args);
                addLogDir(options, args);
                addReportDir(options, args);
                addLogDir(options, args);
                addReportTimeStamped(options, args);
                addDisplayModules(options, args);
                addManualStepCallbackHandlerClass(options, args);
                addModuleProperties(options, args);
                addRunIdentifier(options, args);
            }
            classWithOptions = classWithOptions.getSuperclass();
        }

        return args;
    }

    private void addModuleProperties(final GenieOptions options, final List<String> args) {
        // Each key gets a "--" prefix; for example, key "db.url" with value "x" becomes
        // "--db.url", "x". Only keys containing a dot become module properties, and the others
        // pass through to Cucumber.
        for (GenieModuleProperty property : options.moduleProperties()) {
            args.add("--" + property.key());
            args.add(property.value());
        }
    }

    private void addManualStepCallbackHandlerClass(final GenieOptions options, final List<String> args) {
        if (!"".equals(options.manualStepCallbackHandlerClass())) {
            args.add("--manualStepCallbackHandlerClass");
            args.add(options.manualStepCallbackHandlerClass());
        }
    }

    private void addJiraPattern(final GenieOptions options, final List<String> args) {
        if (!"".equals(options.jiraPattern())) {
            args.add("--jiraPattern");
            args.add(options.jiraPattern());
        }
    }

    private void addJiraBaseUrl(final GenieOptions options, final List<String> args) {
        if (!"".equals(options.jiraBaseUrl())) {
            args.add("--jiraBaseUrl");
            args.add(options.jiraBaseUrl());
        }
    }

    private void addProjectName(final GenieOptions options, final List<String> args) {
        if (!"".equals(options.projectName())) {
            args.add("--projectName");
            args.add(options.projectName());
        }
    }

    private void addProjectVersion(final GenieOptions options, final List<String> args) {
        if (!"".equals(options.projectVersion())) {
            args.add("--projectVersion");
            args.add(options.projectVersion());
        }
    }

    private void addProperties(final GenieOptions options, final List<String> args) {
        // GenieRuntimeOptions loads only the first --properties in the list, so here the most
        // derived annotated class wins, unlike with scalar flags.
        if (!"".equals(options.properties())) {
            args.add("--properties");
            args.add(options.properties());
        }
    }

    private void addReportDir(final GenieOptions options, final List<String> args) {
        if (!"".equals(options.reportDir())) {
            args.add("--reportDir");
            args.add(options.reportDir());
        }
    }

    private void addLogDir(final GenieOptions options, final List<String> args) {
        if (!"".equals(options.logDir())) {
            args.add("--logDir");
            args.add(options.logDir());
        }
    }

    private void addReportTimeStamped(final GenieOptions options, final List<String> args) {
        // Boolean flags are added only when true, so a false value on a subclass cannot cancel
        // true on an ancestor.
        if (options.reportTimeStamped()) {
            args.add("--reportTimeStamped");
        }
    }

    private void addDisplayModules(final GenieOptions options, final List<String> args) {
        if (options.displayModules()) {
            args.add("--displayModules");
        }
    }

    private void addRunIdentifier(final GenieOptions options, final List<String> args) {
        // Skips an identifier that is empty after StringUtils.trim; a non-empty one is passed on
        // untrimmed.
        if (!"".equals(StringUtils.trim(options.runIdentifier()))) {
            args.add("--runIdentifier");
            args.add(options.runIdentifier());
        }
    }

    private boolean hasSuperClass(final Class classWithOptions) {
        return classWithOptions != Object.class;
    }

    private GenieOptions getOptions(final Class<?> clazz) {
        return clazz.getAnnotation(GenieOptions.class);
    }
}
