/*
 * Builds a report Background by copying name, description, keyword and line from a GenieBackground
 * and converting its line range. It passes an empty mutable list and null for the last argument.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.model.GenieBackground;
import com.zaldaza.genie.report.model.fragment.Background;

public class BackgroundConverter {

    private BackgroundConverter() {}
    
    public static Background convert(final GenieBackground genieBackground) {
        // Null input yields null, but a non-null background with a null line range throws
        // GenieException through LineRangeConverter.
        if(genieBackground == null) {
            return null;
        }
        
        return new Background(
            genieBackground.getName(),
            genieBackground.getDescription(),
            genieBackground.getKeyword(),
            genieBackground.getLine(),
            LineRangeConverter.convert(genieBackground.getLineRange()), 
            Lists.newArrayList(),
            null);
    }

}
