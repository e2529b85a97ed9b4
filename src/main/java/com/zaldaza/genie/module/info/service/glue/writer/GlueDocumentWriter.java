/*
 * Contract for rendering a list of glue artifacts to a PrintWriter in one output format.
 */
package com.zaldaza.genie.module.info.service.glue.writer;

import com.zaldaza.genie.module.info.service.glue.model.GlueArtifact;

import java.io.PrintWriter;
import java.util.List;

public interface GlueDocumentWriter {
	void generateDocument(PrintWriter writer, List<GlueArtifact> glueArtifacts);
}
