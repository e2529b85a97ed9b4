/*
 * Base for the HTML writers. It holds the placeholder marker that templates use for generated
 * content and loads a named template from the context class loader as lines in the platform
 * default charset.
 */
package com.zaldaza.genie.module.info.service.module.writer;

import com.zaldaza.genie.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

public class HtmlDocument {
	public static final String GLUE_BODY = "@@GLUE_BODY@@";

	protected List<String> readTemplate(String templateName) throws IOException {
		InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(templateName);
		return IOUtils.readLines(inputStream, Charset.defaultCharset());
	}
}
