/*
 * Declares what a Genie run exposes: running and reporting, glue and plugin registration, access
 * to the wrapped Cucumber runtime and its backends, features and options, the loaded modules, and
 * a named attribute store with typed lookups.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.enrich.EnrichmentService;
import com.zaldaza.genie.module.GenieListener;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.type.GenericType;

import cucumber.runtime.Backend;
import cucumber.runtime.io.ResourceLoader;
import cucumber.runtime.model.CucumberFeature;

import gherkin.formatter.Formatter;

import java.util.List;

/**
 * Represents a single Genie Runtime instance.
 */
public interface GenieRuntime {

	void run();

	/**
	 * GenieModuleLoader calls this overload to load a glue module's paths, relying on GenieGlue to
	 * report each resulting step definition to its listeners.
	 */
	void addGluePaths( List<String> gluePaths );

	void addGluePaths( Backend backend, List<String> gluePaths );

	void addPlugin( Formatter formatter );

	void printSummary();

	void registerPlugin( String pluginString );

	EnrichmentService getEnrichmentService();

	<T extends Backend> T getBackend( Class<T> backendClass );

	GenieGlue getGenieGlue();

	List<CucumberFeature> getCucumberFeatures();
	
	byte exitStatus();
	
	/**
	 * The cucumber runtime that this GenieRuntimeImpl is delegating to
	 * @return the cucumber runtime
	 */
	cucumber.runtime.Runtime getCucumberRuntime();
	
	ResourceLoader getResourceLoader();

	GenieRuntimeOptions getGenieRuntimeOptions();

	List<GenieModule> getLoadedModules();

	GenieModule getModule( String moduleName );

	<T extends GenieModule> T getModule( Class<T> moduleClass );

	Object getAttribute( String name );

	<T> T getAttribute( String attributeName, Class<T> type );

	<T> T getAttribute( String attributeName, GenericType<T> type );

	/**
	 * Pairs with the getAttribute overloads, which read the value back by the same name.
	 */
	void setAttribute( String name, Object value );

	void addListener( GenieListener listener );

	String getRunIdentifier();
}
