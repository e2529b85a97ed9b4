/*
 * Produces the glue report by collecting the runtime's step definitions, keeping the Java ones,
 * wrapping them as GlueMethod objects, and scanning those into GlueArtifact objects for a CSV or
 * HTML document writer. clear and generate build the file name from the same settings, so running
 * clear first removes the earlier report. An IOException in generate is logged as a warning, not
 * thrown.
 */
package com.zaldaza.genie.module.info.service.glue;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.info.InfoModuleConfiguration;
import com.zaldaza.genie.module.info.service.BaseInfoService;
import com.zaldaza.genie.module.info.service.glue.model.GlueArtifact;
import com.zaldaza.genie.module.info.service.glue.model.GlueMethod;
import com.zaldaza.genie.module.info.service.glue.scanner.GlueArtifactScanner;
import com.zaldaza.genie.module.info.service.glue.writer.CsvGlueDocumentWriter;
import com.zaldaza.genie.module.info.service.glue.writer.GlueDocumentWriter;
import com.zaldaza.genie.module.info.service.glue.writer.HtmlGlueDocumentWriter;
import com.zaldaza.genie.module.info.util.InfoUtil;
import com.zaldaza.genie.type.OutputType;

import cucumber.runtime.StepDefinition;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlueInfoService extends BaseInfoService {

	private static final Logger LOGGER = LoggerFactory.getLogger(GlueInfoService.class);
	private final GenieRuntime runtime;

	public GlueInfoService(final GenieRuntime runtime, final InfoModuleConfiguration infoModuleConfiguration) {
		super(infoModuleConfiguration);
		this.runtime = runtime;
	}

	@Override
	public void clear() {
		final File glueFile = new File(getOutputLocation(), getFileName());
		// A missing file is not an error; only a file that exists but cannot be deleted raises
		// GenieException.
		if (glueFile.exists() && !glueFile.delete()) {
			throw new GenieException("Cannot delete " + glueFile);
		}
	}

	@Override
	public void generate() {
		try {
			// When the flag is false nothing is written, and the file removed by clear stays
			// absent.
			if (infoModuleConfiguration.GLUE.getValue()) {
				final PrintWriter writer = getWriter(infoModuleConfiguration.GLUE_OUTPUT.getValue(), getFileName());
				final GlueDocumentWriter documentWriter = getDocumentWriter();

				try {
					documentWriter.generateDocument(writer, getDocumentArtifacts());
				} finally {
					// Only file writers are closed, also when writing fails. The console writer
					// stays open so System.out remains usable.
					if (OutputType.FILE == infoModuleConfiguration.GLUE_OUTPUT.getValue()) {
						writer.close();
					}
				}
			}
		} catch (final IOException e) {
			LOGGER.warn(e.getMessage(), e);
		}
	}

	/**
	 * Each step narrows the one before: all step definitions keyed by string, then only the Java
	 * ones, then GlueMethod wrappers, then the scanner's artifacts.
	 */
	private List<GlueArtifact> getDocumentArtifacts() {
		final Map<String, StepDefinition> stepDefinitions = InfoUtil.extractStepDefinitionsFromGlue(runtime.getGenieGlue());
		final Map<String, StepDefinition> javaStepDefinitions = InfoUtil.getJavaStepDefinitions(stepDefinitions);
		final List<GlueMethod> glueMethods = InfoUtil.getGlueMethods(javaStepDefinitions);
		final GlueArtifactScanner scanner = new GlueArtifactScanner(glueMethods);

		return scanner.getArtifacts();
	}

	private String getFileName() {
		// Example: filename glue and format HTML give glue.html, because the enum name is
		// lower-cased and appended after a dot.
		return infoModuleConfiguration.GLUE_FILENAME.getValue() + "." + infoModuleConfiguration.GLUE_FORMAT.getValue().toString().toLowerCase();
	}

	private GlueDocumentWriter getDocumentWriter() {
		switch (infoModuleConfiguration.GLUE_FORMAT.getValue()) {
		case CSV:
		// TXT has no writer of its own and uses the CSV writer, though the file name still ends in
		// .txt.
		case TXT:
			return new CsvGlueDocumentWriter();

		case HTML:
			return new HtmlGlueDocumentWriter();

		default:
			throw new GenieException("Unknown Output Format");
		}
	}
}
