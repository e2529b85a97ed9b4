/*
 * Maps Gherkin outline arguments to report Argument objects, copying each offset and value in list
 * order.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.report.model.fragment.Argument;

import java.util.List;

public class ArgumentsConverter {
    
    static final String ERROR_MESSAGE = "Should not get here! A Gherkin Step will always initialize an empty Argument List!";
    
    private ArgumentsConverter(){}

    public static List<Argument> convert(final List<gherkin.formatter.Argument> gherkinArguments) {
        
        // Unlike the comment, tag and row converters, a null list here throws instead of returning
        // null. StepConverter therefore fails if a step gives no outline argument list.
        if(gherkinArguments == null) {
            throw new GenieException(ERROR_MESSAGE);
        }
        
        List<Argument> arguments = Lists.newArrayList();
        for (gherkin.formatter.Argument gherkinArgument : gherkinArguments) {
            Integer offset = gherkinArgument.getOffset();
            String val = gherkinArgument.getVal();
            arguments.add(new Argument(offset, val));
        }
        
        return arguments;
    }
}
