/*
 * Turns a Throwable into a report Error holding its message and its stack frames in order; null
 * gives null.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.zaldaza.genie.report.model.fragment.Error;

import java.util.Arrays;

public class ErrorConverter {

    private ErrorConverter() {}

    public static Error convert(final Throwable throwable) {
        
        if (throwable == null) {
            return null;
        }
        
        // Only this throwable's own frames are taken; its cause chain is not recorded.
        return new Error(throwable.getMessage(), Arrays.asList(throwable.getStackTrace()));
    }

}
