/*
 * Discovers Genie modules, resolves their configuration and registers each enabled one with the
 * runtime. Configuration is loaded for every discovered module before disabled ones are dropped.
 * The enabled set is then ordered by TopologicalSort and registered one module at a time.
 * Registration initialises the module, then lets it contribute glue, plugins and enrichers, each
 * only when the module implements the matching interface.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.enrich.EnricherFactory;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.GenieEnrichModule;
import com.zaldaza.genie.module.GenieGlueModule;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.GeniePluginModule;
import com.zaldaza.genie.util.TopologicalSort;

import cucumber.runtime.StepDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

public class GenieModuleLoader {

	private final GenieRuntime runtime;
	/**
	 * Registered modules in registration order; no two may share a name.
	 */
	private final List<GenieModule> modules = new ArrayList<>();

	public GenieModuleLoader( GenieRuntime runtime ) {
		this.runtime = runtime;
	}

	public void load() {
		load( getAvailableModules() );
	}

	void load( Set<GenieModule> modules ) {
		GenieModuleConfigurationLoader genieModuleConfigurationLoader = new GenieModuleConfigurationLoader( runtime.getGenieRuntimeOptions().getAllModuleProperties() );
		genieModuleConfigurationLoader.loadModuleConfigurations( modules );

		for( GenieModule module : sortForLoading( filterDisabledModules( modules ) ) ) {
			registerModule( module );
		}
	}

	private Set<GenieModule> getAvailableModules() {
		Set<GenieModule> availableModules = new HashSet<>();
		for( GenieModule module : ServiceLoader.load( GenieModule.class ) ) {
			availableModules.add( module );
		}
		return availableModules;
	}

	private List<GenieModule> sortForLoading( Set<GenieModule> modules ) {
		return TopologicalSort.sort( modules );
	}

	private Set<GenieModule> filterDisabledModules( Set<GenieModule> modules ) {
		Set<GenieModule> activeModules = new HashSet<>();

		for( GenieModule module : modules ) {
			if( module.isEnabled() ) {
				activeModules.add( module );
			}
		}

		return activeModules;
	}

	/**
	 * Names are compared with equals against every registered module, so two distinct instances
	 * sharing a name are rejected with a GenieException.
	 */
	void registerModule( GenieModule module ) {
		if( moduleAlreadyRegistered( module ) ) {
			throw new GenieException( "Module with name " + module.getName() + " has already been registered." );
		}

		modules.add( module );
		module.initialise( runtime );

		registerGlue( module );
		registerModulePlugins( module );
		registerModuleEnrichers( module );
	}

	private void registerGlue( GenieModule module ) {
		if( module instanceof GenieGlueModule ) {
			final GenieGlueModule glueModule = (GenieGlueModule) module;
			final GenieGlue genieGlue = runtime.getGenieGlue();
			// While this flag is set, GenieGlue swallows duplicate-pattern clashes for ordinary
			// step definitions instead of rethrowing them; namespace definitions still fail on a
			// duplicate.
			genieGlue.setLoadingModuleGlue( true );

			// Every step definition added while this module's glue paths load is also recorded on
			// the module. The listener is removed before the namespace definition is added, so the
			// module never receives its own namespace definition.
			GlueListener glueListener = new GlueListener() {
				@Override
				public void glueAdded( StepDefinition stepDefinition ) {
					glueModule.addStepDefinition( stepDefinition );
				}
			};

			// register the listener with the glue, so that we get events as each StepDef is added
			genieGlue.addGlueListener( glueListener );

			// do the work of loading the gluePaths in
			runtime.addGluePaths( glueModule.getGluePaths() );

			// tidy up
			genieGlue.removeGlueListener( glueListener );

			// add the additional namespace step definition to the glue
			genieGlue.addStepDefinition( glueModule.getNameSpaceStepDefinition() );

			// Cleared only after the namespace definition is added; that call still throws
			// DuplicateNameSpaceDefinitionException on a clash, because GenieGlue checks for
			// namespace definitions before it looks at this flag.
			genieGlue.setLoadingModuleGlue( false );
		}
	}

	private void registerModulePlugins( GenieModule module ) {
		if( module instanceof GeniePluginModule ) {
			GeniePluginModule pluginModule = (GeniePluginModule) module;

			for( String plugin : pluginModule.getPlugins() ) {
				runtime.registerPlugin( plugin );
			}
		}
	}

	private void registerModuleEnrichers( GenieModule module ) {
		if( module instanceof GenieEnrichModule ) {
			GenieEnrichModule enrichModule = (GenieEnrichModule) module;

			for( EnricherFactory enricherFactory : enrichModule.getEnricherFactories() ) {
				// Each factory goes into the runtime's single enrichment service, so enrichers
				// from all modules accumulate in one place.
				runtime.getEnrichmentService().registerEnricher( enricherFactory );
			}
		}
	}

	private boolean moduleAlreadyRegistered( GenieModule module ) {
		String name = module.getName();

		for( GenieModule genieModule : modules ) {
			if( name.equals( genieModule.getName() ) ) {
				return true;
			}
		}

		return false;
	}

	public List<GenieModule> getModules() {
		// A read-only view over the live list, so it also shows modules registered after the call.
		return Collections.unmodifiableList( modules );
	}
}
