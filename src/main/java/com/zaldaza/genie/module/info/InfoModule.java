/*
 * Plugs info reporting into the runtime: initialise builds the glue and module info services and
 * registers one listener that drives them.
 */
package com.zaldaza.genie.module.info;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.BaseGenieModule;
import com.zaldaza.genie.module.configuration.GenieModuleConfiguration;
import com.zaldaza.genie.module.info.service.glue.GlueInfoService;
import com.zaldaza.genie.module.info.service.module.ModuleInfoService;

public class InfoModule extends BaseGenieModule {

	public static final String MODULE_NAME = "info";
	/**
	 * One instance shared by getConfiguration and both services, so settings read at report time
	 * come from the same descriptors.
	 */
	private final InfoModuleConfiguration infoModuleConfiguration = new InfoModuleConfiguration(this);

	@Override
	public String getName() {
		return MODULE_NAME;
	}

	public void initialise(final GenieRuntime runtime) {
		final GlueInfoService glueInfoService = new GlueInfoService(runtime, infoModuleConfiguration);
		final ModuleInfoService moduleInfoService = new ModuleInfoService(runtime, infoModuleConfiguration);

		runtime.addListener(new InfoModuleListener(glueInfoService, moduleInfoService));
	}

	@Override
	public GenieModuleConfiguration getConfiguration() {
		return infoModuleConfiguration;
	}
}
