/*
 * Supplies doc string content by reading the whole of the resource whose path comes from the
 * enrichment details.
 */
package com.zaldaza.genie.module.enrich;

import com.zaldaza.genie.enrich.AbstractDocStringEnricher;
import com.zaldaza.genie.enrich.EnrichmentDetails;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.util.IOUtils;

import cucumber.runtime.io.Resource;
import cucumber.runtime.io.ResourceLoader;

import java.io.IOException;
import java.util.NoSuchElementException;

public class SimpleDocStringEnricher extends AbstractDocStringEnricher {

	private ResourceLoader resourceLoader;

	public SimpleDocStringEnricher(final EnrichmentDetails enrichmentDetails, ResourceLoader resourceLoader) {
		super(enrichmentDetails);
		this.resourceLoader = resourceLoader;
	}

	@Override
	protected String getContent() {
		try {
			Iterable<Resource> resources = resourceLoader.resources(enrichmentDetails.getDetails(), "");
			// Only the first matching resource is used. A missing resource, an unreadable stream
			// or a rejected path each end in a GenieException that names the path.
			Resource resource = resources.iterator().next();
			return IOUtils.toString(resource.getInputStream());
		} catch (IOException | IllegalArgumentException | NoSuchElementException ex) {
			throw new GenieException("Resource not found " + enrichmentDetails.getDetails(), ex);
		}
	}
}
