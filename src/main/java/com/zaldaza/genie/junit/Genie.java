/*
 * Runs Cucumber features as JUnit children, one FeatureRunner per feature that the Genie runtime
 * loads. The constructor builds options from the test class, then the runtime, then one reporter
 * shared by every child, and only then creates the children, because each FeatureRunner needs the
 * runtime and the reporter. While running, the runtime is cast to GenieRuntimeEvents to fire
 * events. Before-run and after-run events surround the whole suite, and before-feature and
 * after-feature events surround each child. The reporter is finished and closed before the summary
 * prints.
 */
package com.zaldaza.genie.junit;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.GenieRuntimeEvents;
import com.zaldaza.genie.GenieRuntimeFactory;
import com.zaldaza.genie.GenieRuntimeOptions;
import com.zaldaza.genie.GenieRuntimeOptionsFactory;
import com.zaldaza.genie.model.GenieFeature;
import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.runtime.junit.Assertions;
import cucumber.runtime.junit.FeatureRunner;
import cucumber.runtime.junit.JUnitOptions;
import cucumber.runtime.junit.JUnitReporter;
import cucumber.runtime.model.CucumberFeature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.ParentRunner;
import org.junit.runners.model.InitializationError;

/**
 * Genie JUnit runner
 */
public class Genie extends ParentRunner<FeatureRunner> {

    private final List<FeatureRunner> children = new ArrayList<>();
    private final JUnitReporter jUnitReporter;
    private final GenieRuntime genieRuntime;

    public Genie(Class clazz) throws InitializationError, IOException {
        super(clazz);
        ClassLoader classLoader = clazz.getClassLoader();
        // Construction fails if the test class declares any Cucumber-annotated methods.
        Assertions.assertNoCucumberAnnotatedMethods(clazz);

        GenieRuntimeOptionsFactory runtimeOptionsFactory = new GenieRuntimeOptionsFactory(clazz);
        GenieRuntimeOptions genieRuntimeOptions = runtimeOptionsFactory.create();
        GenieRuntimeFactory genieRuntimeFactory = new GenieRuntimeFactory(genieRuntimeOptions, classLoader);
        genieRuntime = genieRuntimeFactory.create();
        JUnitOptions junitOptions = new JUnitOptions(genieRuntimeOptions.getJunitOptions());
        List<CucumberFeature> cucumberFeatures = genieRuntime.getCucumberFeatures();
        // The reporter and the formatter both come from the options, resolved with the test
        // class's loader, and every feature runner shares them.
        jUnitReporter = new JUnitReporter(genieRuntimeOptions.reporter(classLoader), genieRuntimeOptions.formatter(classLoader),
                genieRuntimeOptions.isStrict(), junitOptions);

        // Must stay last, since each FeatureRunner receives genieRuntime and jUnitReporter, which
        // are assigned above.
        addChildren(cucumberFeatures);
    }

    @Override
    public List<FeatureRunner> getChildren() {
        return children;
    }

    @Override
    protected Description describeChild(FeatureRunner child) {
        return child.getDescription();
    }

    @Override
    protected void runChild(FeatureRunner child, RunNotifier notifier) {
        // The feature is read by reflection from the runner's private field named cucumberFeature.
        // When it is not already a GenieFeature, each getGenieFeature call builds a new wrapper,
        // so the before and after events receive different objects.
        CucumberFeature cucumberFeature = ReflectionUtils.getDeclaredFieldValue(child, "cucumberFeature", CucumberFeature.class);
        ((GenieRuntimeEvents) genieRuntime).fireBeforeFeature(GenieFeature.getGenieFeature(cucumberFeature));
        // There is no try/finally here, so an exception from the child skips the after-feature
        // event.
        child.run(notifier);
        ((GenieRuntimeEvents) genieRuntime).fireAfterFeature(GenieFeature.getGenieFeature(cucumberFeature));
    }

    @Override
    public void run(RunNotifier notifier) {
        ((GenieRuntimeEvents) genieRuntime).fireBeforeRun();
        // Children run first; then the reporter is finished, closed and summarised, and the
        // after-run event fires last.
        super.run(notifier);
        jUnitReporter.done();
        jUnitReporter.close();
        genieRuntime.printSummary();
        ((GenieRuntimeEvents) genieRuntime).fireAfterRun();
    }

    private void addChildren(List<CucumberFeature> cucumberFeatures) throws InitializationError {
        for (CucumberFeature cucumberFeature : cucumberFeatures) {
            children.add(new FeatureRunner(cucumberFeature, genieRuntime.getCucumberRuntime(), jUnitReporter));
        }
    }
}
