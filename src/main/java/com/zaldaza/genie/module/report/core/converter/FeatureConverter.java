/*
 * Builds a report Feature from the Gherkin feature wrapped by a GenieFeature. Comments, tags and
 * line range go through the sibling converters; description, id, keyword, line and name are
 * copied.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.zaldaza.genie.model.GenieFeature;
import com.zaldaza.genie.report.model.fragment.Feature;

public class FeatureConverter {

    private FeatureConverter(){}
    
    
    public static Feature convert(final GenieFeature genieFeature) {
        // There is no null guard here. A null GenieFeature or wrapped feature throws
        // NullPointerException, and a null line range throws GenieException.
        return new Feature(
            CommentsConverter.convert(genieFeature.getGherkinFeature().getComments()),
            genieFeature.getGherkinFeature().getDescription(),
            TagsConverter.convert(genieFeature.getGherkinFeature().getTags()),
            genieFeature.getGherkinFeature().getId(),
            genieFeature.getGherkinFeature().getKeyword(),
            genieFeature.getGherkinFeature().getLine(),
            genieFeature.getGherkinFeature().getName(),
            LineRangeConverter.convert(genieFeature.getGherkinFeature().getLineRange()));
    }

}
