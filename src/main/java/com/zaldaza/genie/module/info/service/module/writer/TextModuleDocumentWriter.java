/*
 * Writes modules as plain text in the order given. Each module gets a three-line banner with its
 * name. When MODULES_SETTINGS is on, its configuration descriptors follow, sorted by name, each as
 * a description comment, a qualified key=value line and a blank line. A blank line ends each
 * module, and the writer is neither flushed nor closed here.
 */
package com.zaldaza.genie.module.info.service.module.writer;

import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.info.InfoModuleConfiguration;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TextModuleDocumentWriter implements ModuleDocumentWriter {
	private InfoModuleConfiguration infoModuleConfiguration;

	public TextModuleDocumentWriter(InfoModuleConfiguration infoModuleConfiguration) {
		this.infoModuleConfiguration = infoModuleConfiguration;
	}

	@Override
	public void generate(PrintWriter writer, List<GenieModule> loadedModules) {
		for (GenieModule genieModule : loadedModules) {
			writeModuleInfo(writer, genieModule);
		}
	}

	private void writeModuleInfo(PrintWriter writer, GenieModule genieModule) {
		writer.println("#################################");
		writer.println("# " + genieModule.getName());
		writer.println("#################################");

		if (infoModuleConfiguration.MODULES_SETTINGS.getValue()) {
			List<ConfigurationDescriptor> configurationDescriptors = new ArrayList<>();
			// Copied into a new list so that sorting leaves the module's collection unchanged;
			// names are compared case-sensitively.
			configurationDescriptors.addAll(genieModule.getConfiguration().getConfigurationDescriptors());

			Collections.sort(configurationDescriptors, new Comparator<ConfigurationDescriptor>() {

				@Override
				public int compare(ConfigurationDescriptor o1, ConfigurationDescriptor o2) {
					return o1.getName().compareTo(o2.getName());
				}

			});

			for (ConfigurationDescriptor configurationDescriptor : configurationDescriptors) {
				writer.println("# " + configurationDescriptor.getDescription());
				// Prints the current value, not the default; for example, module "core" with
				// setting "timeout" set to 30 prints "core.timeout=30".
				writer.println(genieModule.getName() + "." + configurationDescriptor.getName() + "=" + configurationDescriptor.getValue());
				writer.println();
			}
		}
		writer.println();
	}
}
