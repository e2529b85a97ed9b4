/*
 * Extends CucumberFeature so Genie events can take any Cucumber feature.
 */
package com.zaldaza.genie.model;

import cucumber.runtime.model.CucumberFeature;

import gherkin.formatter.model.Feature;

/**
 * A extension for the Cucumber Feature class, modified for Genie
 *  
 */
public class GenieFeature extends CucumberFeature {
    public GenieFeature(Feature feature, String path) {
        super(feature, path);
    }

    /**
     * Returns the same instance when it is already a GenieFeature. Otherwise it builds a new one
     * from the Gherkin feature and path, so repeated calls on a plain feature give distinct
     * objects.
     */
    public static GenieFeature getGenieFeature(CucumberFeature cucumberFeature) {
        if (cucumberFeature instanceof GenieFeature) {
            return (GenieFeature) cucumberFeature;
        } else {
            return new GenieFeature(cucumberFeature.getGherkinFeature(), cucumberFeature.getPath());
        }
    }
}
