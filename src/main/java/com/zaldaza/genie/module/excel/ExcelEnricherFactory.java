/*
 * Builds an ExcelEnricher for each set of enrichment details, all sharing the one resource loader
 * given at construction, and registers under the name "excel".
 */
package com.zaldaza.genie.module.excel;

import com.zaldaza.genie.enrich.Enricher;
import com.zaldaza.genie.enrich.EnricherFactory;
import com.zaldaza.genie.enrich.EnrichmentDetails;

import cucumber.runtime.io.ResourceLoader;

public class ExcelEnricherFactory implements EnricherFactory {
  private final ResourceLoader resourceLoader;

  public ExcelEnricherFactory(ResourceLoader resourceLoader) {
    this.resourceLoader = resourceLoader;
  }

  public Enricher createEnricher(EnrichmentDetails enrichmentDetails) {
    return new ExcelEnricher(enrichmentDetails, resourceLoader);
  }

  public String getName() {
    return "excel";
  }

  /**
   * Equality and hash code depend only on the fixed name, so any two instances are equal even when
   * they hold different loaders.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof ExcelEnricherFactory) {
      ExcelEnricherFactory other = (ExcelEnricherFactory) obj;
      return getName().equals(other.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return getName().hashCode();
  }
}
