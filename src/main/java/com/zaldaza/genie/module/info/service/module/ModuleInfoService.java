/*
 * Produces a document that lists the runtime's loaded modules and deletes it again on clear.
 * generate runs only when the MODULES switch is on. It gets a writer for the configured output
 * type, sorts a copy of the loaded modules by name and hands them to an HTML or text writer chosen
 * by MODULES_FORMAT. The file name comes from MODULES_FILENAME plus the lowercased format name.
 * IOExceptions are logged as warnings and not rethrown.
 */
package com.zaldaza.genie.module.info.service.module;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.info.InfoModuleConfiguration;
import com.zaldaza.genie.module.info.service.BaseInfoService;
import com.zaldaza.genie.module.info.service.module.writer.HtmlModuleDocumentWriter;
import com.zaldaza.genie.module.info.service.module.writer.ModuleDocumentWriter;
import com.zaldaza.genie.module.info.service.module.writer.TextModuleDocumentWriter;
import com.zaldaza.genie.type.OutputType;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends BaseInfoService, whose writer, output location and infoModuleConfiguration fields it
 * uses.
 */
public class ModuleInfoService extends BaseInfoService {
	private static final Logger LOGGER = LoggerFactory.getLogger(ModuleInfoService.class);
	private final GenieRuntime runtime;

	public ModuleInfoService(GenieRuntime runtime, InfoModuleConfiguration infoModuleConfiguration) {
		super(infoModuleConfiguration);
		this.runtime = runtime;
	}


	@Override
	public void clear() {
		// clear looks in the output location under the same name generate builds, so changing the
		// file name or format settings between the two calls points clear at a different file.
		File modulesFile = new File(getOutputLocation(), getFileName());
		if (modulesFile.exists()) {
			// A missing file is not an error, but a file that exists and cannot be deleted aborts
			// with GenieException.
			if (!modulesFile.delete()) {
				throw new GenieException("Cannot delete " + modulesFile);
			}
		}
	}

	@Override
	public void generate() {
		try {
			if (infoModuleConfiguration.MODULES.getValue()) {
				PrintWriter writer = getWriter(infoModuleConfiguration.MODULES_OUTPUT.getValue(), getFileName());
				// Copied into a new list so that sorting does not reorder the runtime's own
				// collection.
				List<GenieModule> loadedModules = new ArrayList<>(runtime.getLoadedModules());

				Collections.sort(loadedModules, new Comparator<GenieModule>() {
					@Override
					public int compare(GenieModule o1, GenieModule o2) {
						// String.compareTo is case-sensitive, so a module named "Zeta" sorts
						// before one named "alpha".
						return o1.getName().compareTo(o2.getName());
					}

				});
				ModuleDocumentWriter documentWriter = getDocumentWriter();
				try {
					documentWriter.generate(writer, loadedModules);
					writer.flush();
				} finally {
					// Only FILE output is closed here, also when writing fails. Writers for other
					// output types are flushed but left open.
					if (OutputType.FILE == infoModuleConfiguration.MODULES_OUTPUT.getValue()) {
						writer.close();
					}
				}
			}
		} catch (IOException e) {
			LOGGER.warn(e.getMessage(), e);
		}
	}

	private ModuleDocumentWriter getDocumentWriter() {
		switch (infoModuleConfiguration.MODULES_FORMAT.getValue()) {
			case HTML:
				return new HtmlModuleDocumentWriter(infoModuleConfiguration);
			// Every format other than HTML falls back to the plain text writer.
			default:
				return new TextModuleDocumentWriter(infoModuleConfiguration);
		}
	}

	private String getFileName() {
		// For example, a file name setting of "modules" with format HTML gives "modules.html".
		return infoModuleConfiguration.MODULES_FILENAME.getValue() + "."
				+ infoModuleConfiguration.MODULES_FORMAT.getValue().name().toLowerCase();
	}
}
