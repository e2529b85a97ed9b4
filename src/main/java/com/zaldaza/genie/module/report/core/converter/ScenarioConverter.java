/*
 * Builds a report Scenario from the Gherkin scenario inside a GenieScenario. Comments, tags and
 * line range go through the sibling converters; description, id, keyword, line and name are
 * copied. The last two arguments are an empty mutable list and null.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.report.model.fragment.Scenario;

public class ScenarioConverter {

    static final String ERROR_MESSAGE = "Fatal Error! GenieScenario should never be null!";

    private ScenarioConverter() {
    }


    public static Scenario convert(final GenieScenario genieScenario) {
        
        // A null GenieScenario fails fast with GenieException and ERROR_MESSAGE, where
        // FeatureConverter has no such check. A non-null wrapper whose Gherkin scenario is null
        // still throws NullPointerException on the first getter.
        if(genieScenario == null) {
            throw new GenieException(ERROR_MESSAGE);
        }
        
        return new Scenario(
            CommentsConverter.convert(genieScenario.getGherkinScenario().getComments()),
            genieScenario.getGherkinScenario().getDescription(),
            TagsConverter.convert(genieScenario.getGherkinScenario().getTags()),
            genieScenario.getGherkinScenario().getId(),
            genieScenario.getGherkinScenario().getKeyword(),
            genieScenario.getGherkinScenario().getLine(),
            genieScenario.getGherkinScenario().getName(),
            LineRangeConverter.convert(genieScenario.getGherkinScenario().getLineRange()),
            Lists.newArrayList(),
            null);        
    }

}
