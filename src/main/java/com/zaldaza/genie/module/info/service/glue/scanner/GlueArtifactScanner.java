/*
 * Turns a list of glue method descriptors into GlueArtifact records for documentation writers.
 * getArtifacts walks the list in order and builds one artifact per entry that has a reflected
 * Method. Each artifact takes the pattern, the generic method signature, the descriptions, the
 * context and the tags of its entry.
 */
package com.zaldaza.genie.module.info.service.glue.scanner;

import com.zaldaza.genie.module.info.service.glue.model.GlueArtifact;
import com.zaldaza.genie.module.info.service.glue.model.GlueMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GlueArtifactScanner {
	private List<GlueMethod> glueMethods;

	public GlueArtifactScanner(List<GlueMethod> glueMethods) {
		this.glueMethods = glueMethods;
	}

	public List<GlueArtifact> getArtifacts() {
		List<GlueArtifact> artifacts = new ArrayList<>();

		for (GlueMethod glueMethod : this.glueMethods) {
			Method method = glueMethod.getMethod();
			// Entries without a Method are skipped, because getDocumentArtifact calls
			// toGenericString on it and would fail on null.
			if (method != null) {
				artifacts.add(getDocumentArtifact(glueMethod));
			}
		}

		return artifacts;
	}

	private GlueArtifact getDocumentArtifact(GlueMethod glueMethod) {
		GlueArtifact glueArtifact = new GlueArtifact();

		glueArtifact.setGluePattern(glueMethod.gluePattern());
		glueArtifact.setGlueImplementation(glueMethod.getMethod().toGenericString());
		glueArtifact.setShortDescription(glueMethod.getShortDescription());
		glueArtifact.setDetailedDescriptionInHTML(glueMethod.getDetailedDescriptionInHTML());
		glueArtifact.setContext(glueMethod.getContext());
		glueArtifact.setTags(glueMethod.getTags());

		return glueArtifact;
	}

}
