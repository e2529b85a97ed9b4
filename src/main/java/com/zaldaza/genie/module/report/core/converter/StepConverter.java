/*
 * Builds a report Step from a Gherkin step. Doc string, comments, outline arguments, table rows
 * and line range go through the sibling converters; keyword, name and line are copied.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.report.model.fragment.Step;

public class StepConverter {

    private StepConverter() {}

    public static Step convert(gherkin.formatter.model.Step gherkinStep) {

        return new Step(
            DocStringConverter.convert(gherkinStep.getDocString()),
            CommentsConverter.convert(gherkinStep.getComments()),
            ArgumentsConverter.convert(gherkinStep.getOutlineArgs()),
            Lists.newArrayList(),
            DataTableRowConverter.convert(gherkinStep.getRows()),
            LineRangeConverter.convert(gherkinStep.getLineRange()),
            null,
            gherkinStep.getKeyword(),
            gherkinStep.getName(),
            gherkinStep.getLine(),
            Lists.newArrayList());
    }


}
