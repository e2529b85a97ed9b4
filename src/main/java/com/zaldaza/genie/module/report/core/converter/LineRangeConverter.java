/*
 * Copies a Gherkin Range's first and last line numbers into a report LineRange; for example, a
 * range 4 to 9 becomes LineRange(4, 9).
 */
package com.zaldaza.genie.module.report.core.converter;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.report.model.fragment.LineRange;

import gherkin.formatter.model.Range;

public class LineRangeConverter {
    
    static final String ERROR_MESSAGE = "Should not get here! A Gherkin Step will always provide a line range! "
            + "If this is null then there is a change in Gherkin Core model.";
    
    private LineRangeConverter(){}
    
    public static LineRange convert(final Range gherkinLineRange) {
     
        // Null is treated as a broken model and throws GenieException. Every converter that calls
        // this then fails instead of emitting an object without a range.
        if(gherkinLineRange == null) {
            throw new GenieException(ERROR_MESSAGE);
        }
      
        return new LineRange(gherkinLineRange.getFirst(), gherkinLineRange.getLast());
    }

    
    
    
}
