/*
 * Holds the state of one run's log and turns listener events into changes to it. createRunLog
 * resets the run status to PASSED and the counts to zero with the expected scenario total, then
 * builds and saves the RunLog. updateStatus folds each step or hook result into a scenario status
 * and a run status, and both stay FAILED once they reach it. updateFragmentCount turns the
 * scenario status into one passed, failed or skipped count and then clears it. updateRunLog sets
 * the end time, status and counts and sends the update. createRunLog must run first: before it,
 * updateRunLog throws and updateFragmentCount fails on a null count object.
 */
package com.zaldaza.genie.module.runlog;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.model.GenieResultStatus;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.report.model.fragment.Result;
import com.zaldaza.genie.report.model.runlog.BaseRunLog;
import com.zaldaza.genie.report.model.runlog.FragmentCount;
import com.zaldaza.genie.report.model.runlog.RunLog;
import com.zaldaza.genie.util.ProjectUtils;
import com.zaldaza.genie.util.RunLogJobUtil;
import com.zaldaza.genie.util.VersionUtils;
import com.zaldaza.genie.util.configuration.DefaultConfigurationReference;

import cucumber.runtime.model.CucumberExamples;
import cucumber.runtime.model.CucumberFeature;
import cucumber.runtime.model.CucumberScenario;
import cucumber.runtime.model.CucumberScenarioOutline;
import cucumber.runtime.model.CucumberTagStatement;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

class RunLogService {

    private final GenieRuntime genieRuntime;
    private final RunLogRepository runLogRepository;

    /**
     * runLog and fragmentCount are null until createRunLog runs; scenarioStatus is null between
     * scenarios.
     */
    private RunLog runLog;
    private FragmentCount fragmentCount;
    private BaseRunLog.Status runLogStatus;
    private Result.Status scenarioStatus;

    RunLogService(GenieRuntime genieRuntime, RunLogRepository runLogRepository){
        this.genieRuntime = genieRuntime;
        this.runLogRepository = runLogRepository;
    }

    void createRunLog() {
        // The run starts as PASSED and changes only through updateRunLogStatus, while the saved
        // log carries PENDING until the final update.
        runLogStatus = BaseRunLog.Status.PASSED;
        // Counts must be reset before the RunLog is built, because setNewRunLog reads
        // getFragmentCount() when it builds the log.
        setNewFragmentCount();

        try {
            setNewRunLog();
        } catch (UnknownHostException e) {
            throw new GenieException("Fail to create RunLog", e);
        }

        // When the repository is online, the start time and expected total reach the server before
        // any scenario runs.
        runLogRepository.save(getRunLog());
    }

    void updateRunLog(){
        RunLog runLog = getRunLog();
        if (runLog == null)
            throw new GenieException("Error! Runlog was not created!");
        // Only the end time, the final status and the counts are set here; then the whole log is
        // sent again.
        runLog.withRunEndTime(getCurrentDateTimeInUTC()).withStatus(getRunLogStatus()).withFragmentCount(getFragmentCount());
        runLogRepository.update(runLog);
    }

    void updateStatus(String stepStatus){
        updateScenarioStatus(stepStatus);
        updateRunLogStatus(stepStatus);
    }

     /**
      * A scenario with no recorded status counts as passed. Statuses passed then skipped leave
      * SKIPPED and add one skipped; passed, failed, passed leave FAILED and add one failed.
      */
     void updateFragmentCount(){
        FragmentCount fragmentCount = getFragmentCount();
        if (scenarioStatus != null && !scenarioStatus.equals(Result.Status.PASSED)){
            if (scenarioStatus.equals(Result.Status.SKIPPED)){
                fragmentCount.setSkipped(fragmentCount.getSkipped() + 1);
            } else {
                fragmentCount.setFailed(fragmentCount.getFailed() + 1);
            }
        } else {
            fragmentCount.setPassed(fragmentCount.getPassed() + 1);
        }
        fragmentCount.setExecutedTotal(getExecutedTotal(fragmentCount));
        // Cleared so that the next scenario does not inherit this scenario's FAILED lock.
        scenarioStatus = null;
    }

    /**
     * executedTotal counts finished scenarios and is kept apart from the expected total set at
     * creation.
     */
    private int getExecutedTotal(FragmentCount fragmentCount) {
        return fragmentCount.getPassed()+fragmentCount.getFailed()+fragmentCount.getSkipped();
    }

    void setNewRunLog() throws UnknownHostException {
        List<String> loadedGenieModules = getLoadedGenieModules();
        // getLocalHost throws UnknownHostException when the local name cannot be resolved;
        // createRunLog turns this into a GenieException before anything is saved.
        runLog = (RunLog) new RunLog()
                .withRunIdentifier(genieRuntime.getRunIdentifier())
                .withRunStartTime(getCurrentDateTimeInUTC())
                .withRunTimeZone(TimeZone.getDefault().getID())
                .withUserId(DefaultConfigurationReference.getUserName())
                .withHostname(InetAddress.getLocalHost().getHostName())
                .withJavaVersion(System.getProperty("java.version"))
                .withGenieVersion(VersionUtils.getGenieVersion())
                .withGenieModules(loadedGenieModules)
                .withGenieRunArguments(genieRuntime.getGenieRuntimeOptions().getArguments())
                .withProjectId(ProjectUtils.getProjectId())
                .withJobId(RunLogJobUtil.getJobId())
                .withReportEnabled(isReportEnabled(loadedGenieModules))
                .withStatus(BaseRunLog.Status.PENDING)
                .withFragmentCount(getFragmentCount());
    }

    FragmentCount getFragmentCount() {
        return fragmentCount;
    }

    BaseRunLog.Status getRunLogStatus() {
        return runLogStatus;
    }

    RunLog getRunLog(){
        return runLog;
    }

    void setNewFragmentCount() {
        // The four counters start at zero, and the last argument is the expected scenario total
        // computed from the loaded features.
        fragmentCount = new FragmentCount(0, 0, 0, 0,
                getTotalScenarioCount(genieRuntime.getCucumberFeatures()));
    }

    /**
     * For example, a feature with two plain scenarios and an outline whose only examples table has
     * a header and three rows gives 2 + 3 = 5.
     */
    int getTotalScenarioCount(List<CucumberFeature> cucumberFeatures){
        int scenarioCount = 0;

        for (CucumberFeature feature : cucumberFeatures) {
            for (CucumberTagStatement featureElement : feature.getFeatureElements()) {
                scenarioCount += getNumberOfScenariosInside(featureElement);
            }
        }

        return scenarioCount;
    }

    private int getNumberOfScenariosInside(CucumberTagStatement featureElement) {
        int totalNumberOfScenarios = 0;
        if (featureElement instanceof CucumberScenarioOutline) {
            // Each examples table contributes one scenario per row, excluding the header row
            for (CucumberExamples cucumberExamples : ((CucumberScenarioOutline)featureElement).getCucumberExamplesList()) {
                int numberOfRows = cucumberExamples.getExamples().getRows().size() - 1;
                totalNumberOfScenarios += numberOfRows;
            }
        } else if (featureElement instanceof CucumberScenario) {
            totalNumberOfScenarios = 1;
        }
        return totalNumberOfScenarios;
    }

    private boolean isReportEnabled(List<String> loadedGenieModules){
        // Reporting counts as enabled only when a loaded module's getName returns exactly report.
        return loadedGenieModules.contains("report");
    }

    private List<String> getLoadedGenieModules(){
        List<String> genieModules = new ArrayList<>();

        for (GenieModule genieModule : genieRuntime.getLoadedModules()) {
            genieModules.add(genieModule.getName());
        }

        return genieModules;
    }

    private DateTime getCurrentDateTimeInUTC(){
        // Both start and end times are stored in UTC, and the local zone is recorded separately as
        // the run time zone.
        return new DateTime().withZone(DateTimeZone.UTC);
    }

    private void updateScenarioStatus(String stepStatus){
        // Once FAILED, the scenario status stays locked until updateFragmentCount clears it;
        // otherwise the latest result decides, so skipped then passed leaves PASSED. The string is
        // upper-cased for valueOf, an unknown name throws IllegalArgumentException, and any enum
        // value other than PASSED or SKIPPED counts as failed.
        if (scenarioStatus == null || !scenarioStatus.equals(Result.Status.FAILED)){
            switch (GenieResultStatus.valueOf(stepStatus.toUpperCase())) {
                case PASSED:
                    scenarioStatus = Result.Status.PASSED; break;
                case SKIPPED:
                    scenarioStatus = Result.Status.SKIPPED; break;
                default:
                    scenarioStatus = Result.Status.FAILED; break;
            }
        }
    }

    private void updateRunLogStatus(String stepStatus){
        BaseRunLog.Status currentRunLogStatus = getRunLogStatus();
        if (currentRunLogStatus == null || !currentRunLogStatus.equals(BaseRunLog.Status.FAILED)){
            // The raw string is compared with GenieResultStatus.PASSED.toString() without changing
            // case, and any other string marks the run FAILED for the rest of the run.
            this.runLogStatus = (stepStatus.equals(GenieResultStatus.PASSED.toString())) ? BaseRunLog.Status.PASSED : BaseRunLog.Status.FAILED;
        }
    }
}
