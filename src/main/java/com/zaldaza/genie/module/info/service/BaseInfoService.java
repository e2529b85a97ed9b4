/*
 * Base for the info report services: subclasses implement clear and generate, and use getWriter to
 * get a PrintWriter aimed at a file in the configured output directory or at standard output.
 */
package com.zaldaza.genie.module.info.service;

import com.zaldaza.genie.module.info.InfoModuleConfiguration;
import com.zaldaza.genie.type.OutputType;
import com.zaldaza.genie.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public abstract class BaseInfoService {

	protected final InfoModuleConfiguration infoModuleConfiguration;

	public BaseInfoService(final InfoModuleConfiguration infoModuleConfiguration) {
		this.infoModuleConfiguration = infoModuleConfiguration;
	}

	public abstract void clear();

	public abstract void generate();

	protected PrintWriter getWriter(final OutputType outputType, final String fileName) throws IOException {
		switch (outputType) {
		case FILE:
			final File file = new File(getOutputLocation(), fileName);
			return new PrintWriter(FileUtils.getFileWriter(file));

		// Every type other than FILE writes to System.out; callers must not close this writer,
		// because closing a PrintWriter also closes System.out.
		default:
			return new PrintWriter(System.out);
		}
	}

	protected File getOutputLocation() {
		final File parent = infoModuleConfiguration.OUTPUT_DIRECTORY.getValue().toFile();
		parent.mkdirs();

		return parent;
	}
}
