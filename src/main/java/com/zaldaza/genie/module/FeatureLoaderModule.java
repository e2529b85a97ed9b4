package com.zaldaza.genie.module;

import cucumber.runtime.model.CucumberFeature;

import java.util.List;

/**
 * Module type whose loadFeatures result is the list of features the run executes.
 */
public interface FeatureLoaderModule extends GenieModule {
    /**
     * To supply the list of features.
     * @return A list of {@link CucumberFeature} which will be run.
     */
    List<CucumberFeature> loadFeatures();
}
