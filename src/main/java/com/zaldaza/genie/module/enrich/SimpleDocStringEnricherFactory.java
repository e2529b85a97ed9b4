/*
 * Creates SimpleDocStringEnricher instances under the name "txt", passing each one the resource
 * loader given at construction. Equality and hash code depend only on the name, which is constant,
 * so any two instances are equal even when their loaders differ.
 */
package com.zaldaza.genie.module.enrich;

import com.zaldaza.genie.enrich.Enricher;
import com.zaldaza.genie.enrich.EnricherFactory;
import com.zaldaza.genie.enrich.EnrichmentDetails;

import cucumber.runtime.io.ResourceLoader;

public class SimpleDocStringEnricherFactory implements EnricherFactory {

	private ResourceLoader resourceLoader;

	public SimpleDocStringEnricherFactory(ResourceLoader resourceLoader) {
		this.resourceLoader = resourceLoader;
	}

	@Override
	public Enricher createEnricher(final EnrichmentDetails enrichmentDetails) {
		// A new enricher is made per call, and all of them share one loader.
		return new SimpleDocStringEnricher(enrichmentDetails, resourceLoader);
	}

	@Override
	public String getName() {
		return "txt";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof SimpleDocStringEnricherFactory) {
			SimpleDocStringEnricherFactory other = (SimpleDocStringEnricherFactory) obj;
			return this.getName().equals(other.getName());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}
}
