package com.zaldaza.genie.module.report.core;

import com.zaldaza.genie.module.report.core.fragment.ReportFragmentService;
import com.zaldaza.genie.report.model.fragment.Feature;
import com.zaldaza.genie.report.model.fragment.Fragment;
import com.zaldaza.genie.report.model.fragment.Result;
import com.zaldaza.genie.report.model.fragment.Scenario;
import com.zaldaza.genie.util.ProjectUtils;
import com.zaldaza.genie.util.RunLogJobUtil;
import com.zaldaza.genie.util.configuration.DefaultConfigurationReference;

import org.joda.time.DateTime;

/**
 * Factory to provide instances of ReportFragmentService objects
 *
 */
public class ReportFragmentFactory {

    /**
     * Provides a new fragment service
     * 
     * @param feature
     * @param scenario
     * @param startDate
     * @param runIdentifier
     * @return
     */
    public ReportFragmentService getReportFragmentService(Feature feature, Scenario scenario, DateTime startDate, String runIdentifier) {
        
        // The placeholder result carries only the start date. Status, error and end date stay
        // unset here.
        Result placeHolderResult = new Result().withStartDate(startDate);
        
        // Each call builds a new Fragment, so two services never share one.
        return new ReportFragmentService(getNewFragment(feature, scenario, runIdentifier, placeHolderResult));
    }
    
    /**
     * Convenience method to enable mocked Fragment to be returned.
     * 
     * @param feature
     * @param scenario
     * @param runIdentifier
     * @param result
     * @return
     */
    Fragment getNewFragment(Feature feature, Scenario scenario, String runIdentifier, Result result) {
        // User, project and job ids are read from static helpers on every call. A fragment
        // therefore reflects the settings current when its service is created, not when the
        // factory was made.
        return new Fragment()
                .withRunIdentifier(runIdentifier)
                .withScenario(scenario)
                .withFeature(feature)
                .withResult(result)
                .withUserId(DefaultConfigurationReference.getUserName())
                .withProjectId(ProjectUtils.getProjectId())
                .withJobId(RunLogJobUtil.getJobId());
    }
}
