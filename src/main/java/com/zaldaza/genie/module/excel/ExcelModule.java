/*
 * Registers the Excel enricher with the runtime: initialise stores the runtime, and
 * getEnricherFactories then supplies a factory built on the runtime's resource loader.
 */
package com.zaldaza.genie.module.excel;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.enrich.EnricherFactory;
import com.zaldaza.genie.module.BaseGenieModule;
import com.zaldaza.genie.module.GenieEnrichModule;

import java.util.Collection;
import java.util.Collections;

public class ExcelModule extends BaseGenieModule implements GenieEnrichModule {

  private GenieRuntime runtime;

  public String getName() {
    return "excel";
  }

  public Collection<EnricherFactory> getEnricherFactories() {
    // Calling this before initialise throws NullPointerException because runtime is still null;
    // each call builds a new factory.
    return Collections.singleton(new ExcelEnricherFactory(runtime.getResourceLoader()));
  }

  public void initialise(GenieRuntime runtime) {
    this.runtime = runtime;
  }
}
