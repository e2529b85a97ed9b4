/*
 * Copies a Gherkin doc string's content type, value and line into a report DocString and converts
 * its line range.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.zaldaza.genie.report.model.fragment.DocString;

public class DocStringConverter {

    private DocStringConverter(){}
    
    public static DocString convert(final gherkin.formatter.model.DocString gherkinDocString) {
        
        // A step without a doc string passes null and gets null back. A present doc string with a
        // null line range throws GenieException.
        if(gherkinDocString == null) {
            return null;
        }
        
        return new DocString(
            gherkinDocString.getContentType(), 
            gherkinDocString.getValue(), 
            gherkinDocString.getLine(), 
            LineRangeConverter.convert(gherkinDocString.getLineRange()));
    }

}
