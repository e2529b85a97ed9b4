/*
 * Renders glue artifacts into the glue.html template loaded from the classpath. Every template
 * line is copied unchanged, except a line containing the GLUE_BODY marker. That line is replaced
 * by one two-column grid row per artifact, showing its pattern and short description. Template
 * read failures are rethrown as GenieException.
 */
package com.zaldaza.genie.module.info.service.glue.writer;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.info.service.glue.model.GlueArtifact;
import com.zaldaza.genie.module.info.service.module.writer.HtmlDocument;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public class HtmlGlueDocumentWriter extends HtmlDocument implements GlueDocumentWriter {
	@Override
	public void generateDocument(PrintWriter writer, List<GlueArtifact> glueArtifacts) {
		try {
			List<String> template = readTemplate("glue.html");
			for (String line : template) {
				// The whole marker line is replaced, so any other text on it is dropped, and each
				// line holding the marker gets the full artifact list.
				if (line.contains(GLUE_BODY)) {
					writeContent(writer, glueArtifacts);
				} else {
					writer.println(line);
				}
			}
			writer.flush();
		} catch (IOException e) {
			throw new GenieException(e.getMessage(), e);
		}
	}

	public void writeContent(PrintWriter writer, List<GlueArtifact> glueArtifacts) throws IOException {
		for (GlueArtifact artifact : glueArtifacts) {
			writer.println(createDetailRow(artifact));
		}
	}

	private String createDetailRow(GlueArtifact artifact) {
		return String.format("<div class=\"row\"><div class=\"col-md-4\">%s</div><div class=\"col-md-8\">%s</div></div>", artifact.getGluePattern(), artifact.getShortDescription());
	}
}
