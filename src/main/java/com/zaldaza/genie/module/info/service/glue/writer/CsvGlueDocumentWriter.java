/*
 * Writes glue artifacts as CSV, starting with a fixed quoted header row and then one row per
 * artifact. The writer is flushed but left open for the caller to close.
 */
package com.zaldaza.genie.module.info.service.glue.writer;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.info.service.glue.model.GlueArtifact;
import com.zaldaza.genie.util.StringUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public class CsvGlueDocumentWriter implements GlueDocumentWriter {
	@Override
	public void generateDocument(PrintWriter writer, List<GlueArtifact> glueArtifacts) {
		try {
			writer.println("\"Glue Pattern\",\"Description\",\"Tags\"");
			writeContent(writer, glueArtifacts);
			writer.flush();
		} catch (IOException e) {
			// Any IOException is rethrown as the unchecked GenieException, keeping the interface
			// method free of checked exceptions.
			throw new GenieException(e.getMessage(), e);
		}
	}

	private void writeContent(PrintWriter writer, List<GlueArtifact> glueArtifacts) throws IOException {
		for (GlueArtifact artifact : glueArtifacts) {
			writer.println(createDetailRow(artifact));
		}
	}

	private String createDetailRow(GlueArtifact artifact) {
		// Columns follow the header order: pattern, short description, tags. A comma and a double
		// quote are passed to the helper, matching the header's delimiter and quoting.
		return StringUtils.convertStringArrayToDelimitedString(",", "\"", artifact.getGluePattern(), artifact.getShortDescription(), artifact.getTags());
	}

}
