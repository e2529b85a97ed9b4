package com.zaldaza.genie.module;

import com.zaldaza.genie.enrich.EnricherFactory;

import java.util.Collection;

/**
 * Module type contributing enricher factories, from which module contexts are created.
 */
public interface GenieEnrichModule extends GenieModule {

    /**
     * A list of generators for modules. These will be used to create module contexts.
     * @return A Collections of factories.
     */
    public abstract Collection<EnricherFactory> getEnricherFactories();

}
