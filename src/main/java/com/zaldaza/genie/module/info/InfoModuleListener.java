/*
 * Regenerates the info reports before a run by first clearing the earlier output of both services
 * and then writing fresh output, glue first and modules second.
 */
package com.zaldaza.genie.module.info;

import com.zaldaza.genie.module.BaseGenieListener;
import com.zaldaza.genie.module.info.service.glue.GlueInfoService;
import com.zaldaza.genie.module.info.service.module.ModuleInfoService;

public class InfoModuleListener extends BaseGenieListener {

	private final GlueInfoService glueInfoService;
	private final ModuleInfoService moduleInfoService;

	public InfoModuleListener(final GlueInfoService glueInfoService, final ModuleInfoService moduleInfoService) {
		this.glueInfoService = glueInfoService;
		this.moduleInfoService = moduleInfoService;
	}

	/**
	 * Clearing comes first, so a glue report that is switched off leaves no file from an earlier
	 * run.
	 */
	public void beforeRun() {
		clear();
		generate();
	}

	private void generate() {
		glueInfoService.generate();
		moduleInfoService.generate();
	}

	private void clear() {
		glueInfoService.clear();
		moduleInfoService.clear();
	}
}
