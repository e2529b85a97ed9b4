/*
 * Supplies the data-table and doc-string enricher factories, both built on the resource loader of
 * the runtime passed to initialise. initialise must run before getEnricherFactories, because the
 * runtime field is null until then. Each call builds fresh factory instances.
 */
package com.zaldaza.genie.module.enrich;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.enrich.EnricherFactory;
import com.zaldaza.genie.module.BaseGenieModule;
import com.zaldaza.genie.module.GenieEnrichModule;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The enrichment module providing enrichers that load
 * data tables and doc strings from external resources.
 * 
 */
public class EnrichModule extends BaseGenieModule implements GenieEnrichModule {

	private GenieRuntime runtime;

	@Override
	public Collection<EnricherFactory> getEnricherFactories() {
		Collection<EnricherFactory> enricherFactories = new ArrayList<>();
		enricherFactories.add(new SimpleDataTableEnricherFactory(runtime.getResourceLoader()));
		enricherFactories.add(new SimpleDocStringEnricherFactory(runtime.getResourceLoader()));
		return enricherFactories;
	}

	@Override
	public String getName() {
		return "enrich";
	}

	@Override
	public void initialise(GenieRuntime runtime) {
		this.runtime = runtime;
	}

}
