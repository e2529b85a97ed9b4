/*
 * Reads a whole input stream either into one string or into a list of lines, and closes the stream
 * through try-with-resources when reading ends.
 */
package com.zaldaza.genie.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stream helpers. Both methods read the whole stream and close it.
 */
public class IOUtils {

	private IOUtils() {
	}

	/**
	 * Reads the stream as UTF-8 text.
	 */
	public static String toString(InputStream inputStream) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Closing the reader also closes the wrapped stream, so the caller cannot read from it
		// again.
		try (InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
			char[] buffer = new char[4096];
			int read;
			// read returns -1 only at end of stream, and each pass appends just the chars it
			// filled, e.g. 4096 and then 17 for 4113 chars.
			while ((read = reader.read(buffer)) != -1) {
				sb.append(buffer, 0, read);
			}
		}
		return sb.toString();
	}

	/**
	 * A null stream throws IOException.
	 */
	public static List<String> readLines(InputStream inputStream, Charset charset) throws IOException {
		if (inputStream == null) {
			throw new IOException("No stream to read");
		}
		List<String> lines = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset))) {
			String line;
			// readLine strips \n, \r or \r\n, so a final terminator adds no empty line and an
			// empty stream gives an empty list.
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		}
		return lines;
	}
}
