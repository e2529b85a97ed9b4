/*
 * Renders loaded modules into the modules.html template. Each line containing the GLUE_BODY marker
 * is replaced with one panel per module, and every other line is copied unchanged. Each panel
 * shows the module name as a heading. When MODULES_SETTINGS is on, the panel also holds a key,
 * value and description grid of the module's configuration descriptors, sorted by name. Template
 * read failures are rethrown as GenieException, and the writer is flushed but not closed.
 */
package com.zaldaza.genie.module.info.service.module.writer;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.info.InfoModuleConfiguration;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HtmlModuleDocumentWriter extends HtmlDocument implements ModuleDocumentWriter {
	/**
	 * Includes the newline so that each closing tag ends its own line in the output.
	 */
	public static final String CLOSE_DIV = "</div>\n";

	private InfoModuleConfiguration infoModuleConfiguration;

	public HtmlModuleDocumentWriter(InfoModuleConfiguration moduleConfiguration) {
		this.infoModuleConfiguration = moduleConfiguration;
	}

	@Override
	public void generate(PrintWriter writer, List<GenieModule> modules) {
		try {
			List<String> template = readTemplate("modules.html");
			for (String line : template) {
				if (line.contains(GLUE_BODY)) {
					writeContent(writer, modules);
				} else {
					writer.println(line);
				}
			}
			writer.flush();
		} catch (IOException e) {
			throw new GenieException(e.getMessage(), e);
		}
	}

	public void writeContent(PrintWriter writer, List<GenieModule> modules) throws IOException {
		for (GenieModule module : modules) {
			writer.println(createDetailRow(module));
		}
	}

	/**
	 * Builds a whole panel in one StringBuilder. The outer panel and panel-body divs opened here
	 * are closed by the two CLOSE_DIV appends at the end.
	 */
	String createDetailRow(GenieModule genieModule) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("<div class=\"panel panel-default\">\n");
		buffer.append("<div class=\"panel-heading\"><h1>");
		buffer.append(genieModule.getName());
		buffer.append("</h1></div>\n");
		buffer.append("<div class=\"panel-body\">\n");

		if (infoModuleConfiguration.MODULES_SETTINGS.getValue()) {
			List<ConfigurationDescriptor> configurationDescriptors = new ArrayList<>();
			// Copied into a new list so that sorting by name leaves the module's own descriptor
			// collection in its original order.
			configurationDescriptors.addAll(genieModule.getConfiguration().getConfigurationDescriptors());

			Collections.sort(configurationDescriptors, new Comparator<ConfigurationDescriptor>() {

				@Override
				public int compare(ConfigurationDescriptor o1, ConfigurationDescriptor o2) {
					return o1.getName().compareTo(o2.getName());
				}

			});

			// Header row with the same column widths (2, 4 and 6) as the data rows below, so the
			// columns line up.
			buffer.append("<div class=\"row\">\n");
			buffer.append("  <div class=\"col-md-2\"><b>Key</b>");
			buffer.append(CLOSE_DIV);
			buffer.append("  <div class=\"col-md-4\"><b>Value</b>");
			buffer.append(CLOSE_DIV);
			buffer.append("  <div class=\"col-md-6\"><b>Description</b>");
			buffer.append(CLOSE_DIV);
			buffer.append(CLOSE_DIV);
			for (ConfigurationDescriptor configurationDescriptor : configurationDescriptors) {
				buffer.append("<div class=\"row\">\n");
				buffer.append("<div class=\"col-md-2\">");
				// Keys are qualified by module name; for example, module "core" with setting
				// "timeout" shows "core.timeout".
				buffer.append(genieModule.getName() + "." + configurationDescriptor.getName());
				buffer.append(CLOSE_DIV);
				buffer.append("<div class=\"col-md-4\">");
				// Values that differ from their default are shown in bold. equals is called on the
				// current value, so a null value would throw here.
				if (!configurationDescriptor.getValue().equals(configurationDescriptor.getDefaultValue())) {
					buffer.append("<b>");
					buffer.append(configurationDescriptor.getValue());
					buffer.append("</b>");
				} else {
					buffer.append(configurationDescriptor.getValue());
				}
				buffer.append(CLOSE_DIV);
				buffer.append("<div class=\"col-md-6\">");
				buffer.append(configurationDescriptor.getDescription());
				// The default value is appended in parentheses straight after the description,
				// with no separating space.
				buffer.append("(Default ");
				buffer.append(configurationDescriptor.getDefaultValue());
				buffer.append(")");
				buffer.append(CLOSE_DIV);
				buffer.append(CLOSE_DIV);
			}
		}
		// Closes panel-body and then panel, which also happens when settings are not shown.
		buffer.append(CLOSE_DIV);
		buffer.append(CLOSE_DIV);

		return buffer.toString();
	}

}
