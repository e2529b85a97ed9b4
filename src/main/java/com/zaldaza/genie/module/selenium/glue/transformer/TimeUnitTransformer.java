/*
 * Parses a step argument into a TimeUnit, falling back to seconds when it is empty.
 */
package com.zaldaza.genie.module.selenium.glue.transformer;

import com.zaldaza.genie.util.StringUtils;

import cucumber.api.Transformer;

import java.util.concurrent.TimeUnit;

public class TimeUnitTransformer extends Transformer<TimeUnit> {
	@Override
	public TimeUnit transform(String value) {
		// An empty argument means seconds, so steps may leave the unit out.
		if (StringUtils.isEmpty(value)) {
		    return TimeUnit.SECONDS;
		}

		try {
			// Upper-casing lets "seconds" or "Seconds" match the SECONDS constant.
			return TimeUnit.valueOf(value.toUpperCase());
		} catch(IllegalArgumentException e) {
            // Rethrows with a message listing every valid unit and keeps the original exception as
            // the cause.
            throw new IllegalArgumentException(getErrorMessage(value),e);
		}
	}

    private String getErrorMessage(String value) {
        return String.format("Invalid Time Unit [%s] specified. Only the following units are allowed[%s]", value,
                getAllowableTimeUnits());
    }

    private String getAllowableTimeUnits() {
        String allowedUnits = "";
        for (TimeUnit timeUnit : TimeUnit.values()) {
            // Adds a comma separator only after the first name, giving "NANOSECONDS, MICROSECONDS,
            // ...".
            allowedUnits = (allowedUnits.isEmpty() ? "" : allowedUnits + ", ") + timeUnit.toString();
        }
        return allowedUnits;
    }
}
