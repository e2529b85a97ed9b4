/*
 * Sends enrichment of Cucumber features and steps to enricher factories registered by name.
 * Features are walked down to each Scenario Outline's examples blocks. EnrichmentDetails is built
 * for each examples block, or for a single step. When details are found, their type picks a
 * factory, which builds a fresh enricher to apply them. Factories must be registered before
 * enrichment, since an unknown type throws GenieException.
 */
package com.zaldaza.genie.enrich;

import com.zaldaza.genie.exception.GenieException;

import cucumber.runtime.model.CucumberExamples;
import cucumber.runtime.model.CucumberFeature;
import cucumber.runtime.model.CucumberScenarioOutline;
import cucumber.runtime.model.CucumberTagStatement;

import gherkin.formatter.model.Step;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnrichmentService {

    /**
     * Keyed by EnricherFactory.getName(), so there is at most one factory per name.
     */
    private final Map<String, EnricherFactory> enricherFactories = new HashMap<String, EnricherFactory>();

    public EnrichmentService() {
    }

    public void enrichFeatures(List<CucumberFeature> cucumberFeatures) {
        for (CucumberFeature cucumberFeature : cucumberFeatures) {
            enrichFeature(cucumberFeature);
        }
    }

    public void registerEnricher(EnricherFactory enricherFactory) {
        // A second factory with a name already in use is rejected rather than replacing the first.
        if (enricherFactories.containsKey(enricherFactory.getName())) {
            throw new GenieException("Step enricher with name " + enricherFactory.getName() + " already registered.");
        }
        this.enricherFactories.put(enricherFactory.getName(), enricherFactory);
    }

    void enrichFeature(CucumberFeature cucumberFeature) {
        for (CucumberTagStatement featureElement : cucumberFeature.getFeatureElements()) {
            // Other feature elements are skipped here; single steps are handled separately by
            // enrichStep.
            if (featureElement instanceof CucumberScenarioOutline) {
                enrichScenarioOutline((CucumberScenarioOutline) featureElement);
            }
        }
    }

    void enrichScenarioOutline(CucumberScenarioOutline cucumberScenarioOutline) {
        for (CucumberExamples cucumberExamples : cucumberScenarioOutline.getCucumberExamplesList()) {
            enrichExamples(cucumberExamples);
        }
    }

    void enrichExamples(CucumberExamples cucumberExamples) {
        EnrichmentDetails enrichmentDetails = EnrichmentDetails.create(cucumberExamples);
        // With no enrichment comment in any examples row, the examples are left unchanged.
        if (enrichmentDetails != null) {
            getEnricher(enrichmentDetails).enrich(cucumberExamples);
        }
    }

    public void enrichStep(Step step) {
        EnrichmentDetails enrichmentDetails = EnrichmentDetails.create(step);
        if (enrichmentDetails != null) {
            getEnricher(enrichmentDetails).enrich(step);
        }
    }

    Enricher getEnricher(EnrichmentDetails enrichmentDetails) {
        EnricherFactory enricherFactory = enricherFactories.get(enrichmentDetails.getType());
        if (enricherFactory == null) {
            throw new GenieException("Enricher with name " + enrichmentDetails.getType() + " not found.");
        }
        // Each call creates a new enricher that carries these particular details.
        return enricherFactory.createEnricher(enrichmentDetails);
    }

}
