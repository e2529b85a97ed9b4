/*
 * Turns runtime events into report fragments, one per scenario. beforeFeature remembers the
 * feature. beforeScenario converts that feature and the scenario and starts a fresh
 * ReportFragmentService, stamped with the UTC start time and the run identifier. Hook, background,
 * step and embed callbacks append converted data to that service, and afterScenario closes it with
 * the UTC end time and sends the fragment through ReportService. Callbacks must arrive in that
 * order; before the first beforeScenario the service field is null.
 */
package com.zaldaza.genie.module.report;

import com.zaldaza.genie.model.GenieBackground;
import com.zaldaza.genie.model.GenieFeature;
import com.zaldaza.genie.model.GenieHookDefinition;
import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.BaseGenieListener;
import com.zaldaza.genie.module.report.core.ReportFragmentFactory;
import com.zaldaza.genie.module.report.core.ReportService;
import com.zaldaza.genie.module.report.core.converter.BackgroundConverter;
import com.zaldaza.genie.module.report.core.converter.FeatureConverter;
import com.zaldaza.genie.module.report.core.converter.HookConverter;
import com.zaldaza.genie.module.report.core.converter.ResultConverter;
import com.zaldaza.genie.module.report.core.converter.ScenarioConverter;
import com.zaldaza.genie.module.report.core.converter.StepConverter;
import com.zaldaza.genie.module.report.core.fragment.ReportFragmentService;
import com.zaldaza.genie.report.model.fragment.Embedding;
import com.zaldaza.genie.report.model.fragment.Feature;
import com.zaldaza.genie.report.model.fragment.Scenario;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ReportModuleListener extends BaseGenieListener {

    /**
     * Factory for creating report fragment services.
     */
    private final ReportFragmentFactory reportFragmentFactory;

    /**
     * Copied into each fragment service so fragments can be grouped by run.
     */
    private final String runIdentifier;

    /**
     * Current feature.
     */
    private GenieFeature feature;

    /**
     * Receives each finished fragment in afterScenario.
     */
    private final ReportService reportService;

    /**
     * Service building the fragment of the current scenario.
     */
    private ReportFragmentService reportFragmentService;

    /**
     * Constructor.
     *
     * @param reportFragmentFactory The factory to use when generating entities.
     * @param reportService         The service used to send finished fragments.
     * @param runIdentifier         The identifier of the current run.
     */
    public ReportModuleListener(ReportFragmentFactory reportFragmentFactory, ReportService reportService, String runIdentifier) {
        this.reportFragmentFactory = reportFragmentFactory;
        this.runIdentifier = runIdentifier;
        this.reportService = reportService;
    }

    @Override
    public void beforeFeature(GenieFeature feature) {
        // Kept so that every scenario in this feature can convert it again in beforeScenario.
        this.feature = feature;
    }

    @Override
    public void beforeHook(GenieHookDefinition hookDefinition, boolean isBefore) {
        // The isBefore flag separates before-hooks from after-hooks, and afterHook passes the same
        // flag so each result is matched with its hook.
        getReportFragmentService().addHook(isBefore, HookConverter.convert(hookDefinition));
    }

    @Override
    public void afterHook(GenieHookDefinition hookDefinition, GenieResult result, boolean isBefore) {
        getReportFragmentService().addHookResult(isBefore, ResultConverter.convert(result));
    }

    @Override
    public void beforeBackground(GenieBackground genieBackground) {
        // Paired with finalizeBackground in afterBackground, so the background's events sit
        // between these two calls.
        getReportFragmentService().addBackground(BackgroundConverter.convert(genieBackground));
    }

    @Override
    public void afterBackground(GenieBackground genieBackground) {
        getReportFragmentService().finalizeBackground();
    }

    @Override
    public void beforeScenario(GenieScenario scenario) {
        // The feature is converted afresh for every scenario, so each fragment gets its own
        // converted feature.
        Feature convertedFeature = FeatureConverter.convert(feature);
        Scenario convertedScenario = ScenarioConverter.convert(scenario);

        // Replaces the previous scenario's service, which afterScenario has already finalised and
        // sent.
        reportFragmentService = reportFragmentFactory.getReportFragmentService(convertedFeature, convertedScenario, new DateTime().withZone(DateTimeZone.UTC), runIdentifier);
    }

    @Override
    public void afterScenario(GenieScenario scenario) {
        // The local variable shadows the field but refers to the same service for the current
        // scenario.
        ReportFragmentService reportFragmentService = getReportFragmentService();
        // Complete fragment
        DateTime endDate = new DateTime().withZone(DateTimeZone.UTC);
        // Finalising must come before sending so the fragment carries its end time; both use UTC
        // like the start time.
        reportFragmentService.finalizeFragment(endDate);

        // Send the report
        reportService.sendReport(reportFragmentService.getFragment());
    }

    @Override
    public void beforeStep(GenieMatch genieMatch) {
        // Adds the step itself; afterStep then adds its result to the same service.
        getReportFragmentService().addStep(StepConverter.convert(genieMatch.getStep()));
    }

    @Override
    public void afterStep(GenieMatch genieMatch, GenieResult genieResult) {
        getReportFragmentService().addStepResult(ResultConverter.convert(genieResult));
    }

    @Override
    public void embed(String mimeType, String dataAsLexicalBase64Binary) {
        // The data stays as lexical base64 text and is stored in the fragment without decoding.
        getReportFragmentService().addEmbedding(new Embedding(mimeType, dataAsLexicalBase64Binary));
    }

    /**
     * Getter for the current feature.
     * @return the feature currently executing.
     */
    public GenieFeature getGenieFeature() {
        // Null until the first beforeFeature call.
        return feature;
    }

    /**
     * Getter for the report fragment service currently being used.
     *
     * @return The service that can handle this scenario.
     */
    private ReportFragmentService getReportFragmentService() {
        // Returns null before the first beforeScenario, so any callback reaching this earlier
        // fails with NullPointerException.
        return reportFragmentService;
    }
}
