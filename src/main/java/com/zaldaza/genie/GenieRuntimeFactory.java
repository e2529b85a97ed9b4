/*
 * Builds a GenieRuntime from parsed options and a class loader. The constructor creates the pieces
 * shared by every runtime it builds. Each create call assembles a fresh glue, backend set and
 * runtime, then wires them together: backends learn the runtime, and the glue reports to the
 * runtime's undefined-steps tracker. An optional manual step callback is also installed on the
 * glue for unmatched steps.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.enrich.EnrichmentService;
import com.zaldaza.genie.io.GenieResourceLoader;
import com.zaldaza.genie.manual.GenieManualStepCallback;
import com.zaldaza.genie.util.ReflectionUtils;
import com.zaldaza.genie.util.StepCallBackHandlerFactory;
import com.zaldaza.genie.util.VersionUtils;

import cucumber.runtime.Backend;
import cucumber.runtime.ClassFinder;
import cucumber.runtime.Reflections;
import cucumber.runtime.UndefinedStepsTracker;
import cucumber.runtime.io.ResourceLoader;
import cucumber.runtime.io.ResourceLoaderClassFinder;
import cucumber.runtime.xstream.LocalizedXStreams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class GenieRuntimeFactory {
	private final GenieRuntimeOptions runtimeOptions;
	private final ResourceLoader resourceLoader;
	private final ClassLoader classLoader;
	private final EnrichmentService enrichmentService;
	private final StepCallBackHandlerFactory stepCallBackHandlerFactory;

	public GenieRuntimeFactory( String[] argv, ClassLoader classLoader ) {
		// The arguments are copied into a modifiable ArrayList before the options are parsed.
		this( new GenieRuntimeOptions( new ArrayList<String>( Arrays.asList( argv ) ) ), classLoader );
	}

	public GenieRuntimeFactory( GenieRuntimeOptions runtimeOptions, ClassLoader classLoader ) {

		// A version warning is shown each time a factory is constructed.
		VersionUtils.displayVersionWarning();

		this.classLoader = classLoader;
		this.runtimeOptions = runtimeOptions;
		this.enrichmentService = new EnrichmentService();
		this.resourceLoader = new GenieResourceLoader( classLoader );
		this.stepCallBackHandlerFactory = new StepCallBackHandlerFactory();
	}

	/**
	 * Each call builds a new glue and backend set but shares this factory's resource loader,
	 * options and enrichment service, so runtimes from one factory see the same registered
	 * enrichers.
	 */
	public GenieRuntime create() {

		GenieGlue glue = new GenieGlue( new LocalizedXStreams( classLoader ) );
		Collection<Backend> backends = loadBackends( resourceLoader, classLoader );

		GenieRuntime runtime = new GenieRuntimeImpl( resourceLoader, classLoader, backends, runtimeOptions, glue, enrichmentService );
		setBackendRuntime( backends, runtime );
		// Must follow runtime construction: the tracker is read from the runtime's
		// undefinedStepsTracker field and written into the glue's tracker field, so undefined
		// steps found while matching are recorded on the runtime's tracker.
		setRuntimeUndefinedStepsTracker( runtime, glue );
		setManualStepCallback( glue );

		return runtime;
	}

	private void setBackendRuntime( Collection<Backend> backends, GenieRuntime runtime ) {
		for( Backend backend : backends ) {
			// Only backends implementing RuntimeAware are given the runtime; the rest are left as
			// built.
			if( backend instanceof RuntimeAware ) {
				((RuntimeAware) backend).setGenieRuntime( runtime );
			}
		}

	}

	private void setRuntimeUndefinedStepsTracker( GenieRuntime runtime, GenieGlue glue ) {
		UndefinedStepsTracker undefinedStepTracker = ReflectionUtils.getDeclaredFieldValue( runtime, "undefinedStepsTracker", UndefinedStepsTracker.class );
		glue.setTracker( undefinedStepTracker );
	}

	public GenieRuntimeOptions getGenieRuntimeOptions() {
		return this.runtimeOptions;
	}

	private void setManualStepCallback( GenieGlue glue ) {
		// When the configured class name is empty, no callback is set, and GenieGlue then records
		// unmatched steps as undefined in the tracker instead of delegating them.
		if( !"".equals( runtimeOptions.getManualStepCallbackHandlerClass() ) ) {
			GenieManualStepCallback manualStepCallback = stepCallBackHandlerFactory.create( runtimeOptions.getManualStepCallbackHandlerClass(), GenieManualStepCallback.class );
			glue.setManualStepCallback( manualStepCallback );
		}
	}

	/**
	 * Loads both Cucumber-provided backends and those provided by Genie.
	 * 
	 * @param resourceLoader
	 * @param classLoader
	 * @return the loaded backends
	 */
	private Collection<Backend> loadBackends( ResourceLoader resourceLoader, ClassLoader classLoader ) {
		ClassFinder classFinder = new ResourceLoaderClassFinder( resourceLoader, classLoader );
		Reflections reflections = new Reflections( classFinder );

		Collection<Backend> loadedBackends = new ArrayList<>();

		// Backends from cucumber.runtime are added first, then those from
		// com.zaldaza.genie, each built with the resource loader as its single
		// constructor argument.
		loadedBackends.addAll( reflections.instantiateSubclasses( Backend.class, "cucumber.runtime", new Class[] { ResourceLoader.class }, new Object[] { resourceLoader } ) );

		loadedBackends.addAll( reflections.instantiateSubclasses( Backend.class, "com.zaldaza.genie", new Class[] { ResourceLoader.class }, new Object[] { resourceLoader } ) );

		return loadedBackends;
	}

}
