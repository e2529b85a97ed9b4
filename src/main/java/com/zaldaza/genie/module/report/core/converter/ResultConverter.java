/*
 * Builds a report Result from a GenieResult: it maps the status string to a Result.Status
 * constant, converts any error and copies the start and end dates.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.zaldaza.genie.model.GenieResult;
import com.zaldaza.genie.report.model.fragment.Result;

public class ResultConverter {

    private ResultConverter(){}
    
    public static Result convert(final GenieResult genieResult) {
        
        return new Result(
            Result.Status.valueOf(genieResult.getStatus().toUpperCase()),
            ErrorConverter.convert(genieResult.getError()), 
            genieResult.getStartDate(), 
            genieResult.getEndDate());
    }
}
