/*
 * Named source of Enricher instances, looked up by EnrichmentService under getName.
 */
package com.zaldaza.genie.enrich;

public interface EnricherFactory {

	public String getName();

	public Enricher createEnricher(EnrichmentDetails enrichmentDetails);
}
