/*
 * Opens files for writing text encoded as UTF-8.
 */
package com.zaldaza.genie.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers.
 */
public class FileUtils {

	private FileUtils() {
	}

	/**
	 * A UTF-8 writer that replaces the file.
	 */
	public static Writer getFileWriter(File file) throws IOException {
		// With no open options, Files.newOutputStream creates the file or truncates an existing
		// one, and the caller must close the writer.
		return new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8);
	}
}
