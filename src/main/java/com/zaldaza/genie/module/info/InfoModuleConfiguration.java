/*
 * Declares the info module's settings as typed descriptors, each with a key, a default value and a
 * help text, and registers all of them with the base configuration in the constructor. The glue
 * and module groups each pair an on/off flag with an output target, a format and a file name, and
 * both groups share one output directory.
 */
package com.zaldaza.genie.module.info;

import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.configuration.BaseGenieModuleConfiguration;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.DefaultConfigurationDescriptor;
import com.zaldaza.genie.type.OutputFormat;
import com.zaldaza.genie.type.OutputType;

import java.nio.file.Path;
import java.nio.file.Paths;

public class InfoModuleConfiguration extends BaseGenieModuleConfiguration {

	/**
	 * These initialisers run after super(genieModule) and before the addDescriptor calls below, so
	 * every descriptor exists by the time it is registered.
	 */
	public final ConfigurationDescriptor<Path> OUTPUT_DIRECTORY = new DefaultConfigurationDescriptor<>(getGenieModule(), "output", Paths.get("target/info"), "The output directory for any info files.");

	public final ConfigurationDescriptor<Boolean> GLUE = new DefaultConfigurationDescriptor<>(getGenieModule(), "glue", true, "Displays the glues.");
	/**
	 * Defaults to FILE; any other OutputType makes BaseInfoService.getWriter write to System.out
	 * instead.
	 */
	public final ConfigurationDescriptor<OutputType> GLUE_OUTPUT = new DefaultConfigurationDescriptor<>(getGenieModule(), "glue.output", OutputType.FILE, "Where to output the glue. Options include 'file' or 'console'.");
	public final ConfigurationDescriptor<OutputFormat> GLUE_FORMAT = new DefaultConfigurationDescriptor<>(getGenieModule(), "glue.output.format", OutputFormat.CSV, "The output format of the glue. Options include 'csv' or 'html'.");
	/**
	 * The extension is not part of this value; GlueInfoService appends the lower-cased format, so
	 * the defaults give glue.csv under target/info.
	 */
	public final ConfigurationDescriptor<String> GLUE_FILENAME = new DefaultConfigurationDescriptor<>(getGenieModule(), "glue.output.filename", "glue", "The filename the glue information will be written to. Ignored if 'info.glue.output' is 'console'.");

	public final ConfigurationDescriptor<Boolean> MODULES = new DefaultConfigurationDescriptor<>(getGenieModule(), "module", true, "Displays the active modules.");
	public final ConfigurationDescriptor<Boolean> MODULES_SETTINGS = new DefaultConfigurationDescriptor<>(getGenieModule(), "module.settings", true, "Displays the modules settings. Ignored if 'info.module' is false.");
	public final ConfigurationDescriptor<OutputType> MODULES_OUTPUT = new DefaultConfigurationDescriptor<>(getGenieModule(), "module.output", OutputType.FILE, "Where to output the modules. Options include 'file' or 'console'.");
	public final ConfigurationDescriptor<OutputFormat> MODULES_FORMAT = new DefaultConfigurationDescriptor<>(getGenieModule(), "module.output.format", OutputFormat.TXT, "The output format of the modules. Options include 'txt' or 'html'.");
	public final ConfigurationDescriptor<String> MODULES_FILENAME = new DefaultConfigurationDescriptor<>(getGenieModule(), "module.output.filename", "modules", "The filename the module information will be written to. Ignored if 'info.module.output' is 'console'.");

	public InfoModuleConfiguration(final GenieModule genieModule) {
		super(genieModule);

		// A descriptor is registered only if it is added here; a field declared above but not
		// added is not registered with the base configuration.
		addDescriptor(OUTPUT_DIRECTORY);

		addDescriptor(GLUE);
		addDescriptor(GLUE_OUTPUT);
		addDescriptor(GLUE_FILENAME);
		addDescriptor(GLUE_FORMAT);

		addDescriptor(MODULES);
		addDescriptor(MODULES_SETTINGS);
		addDescriptor(MODULES_OUTPUT);
		addDescriptor(MODULES_FORMAT);
		addDescriptor(MODULES_FILENAME);
	}
}
