/*
 * Contract for writing a list of modules to a PrintWriter in one output format.
 */
package com.zaldaza.genie.module.info.service.module.writer;

import com.zaldaza.genie.module.GenieModule;

import java.io.PrintWriter;
import java.util.List;

public interface ModuleDocumentWriter {
	void generate(PrintWriter writer, List<GenieModule> modules);

}
