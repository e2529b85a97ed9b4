/*
 * Extends Gherkin Result with start and end timestamps. The public constructor derives the
 * duration from the dates, and createResult maps a Cucumber result's status string onto
 * GenieResultStatus. Undefined and skipped results are rebuilt without dates, duration or error.
 */
package com.zaldaza.genie.model;

import gherkin.formatter.model.Result;

import org.joda.time.DateTime;

/**
 * An enhanced version of Cucumber Result class that includes start and end dates
 * 
 */
public class GenieResult extends Result {

    /**
     * Passed as the fourth super argument so that the Result constructor taking a Throwable is
     * selected.
     */
    private static final Object DUMMY_ARG = new Object();

    private DateTime startDate;
    private DateTime endDate;

    public GenieResult(GenieResultStatus status, DateTime startDate, DateTime endDate, Throwable error) {
        // Duration in milliseconds: a start of 1000 and an end of 1250 give 250. Both dates must
        // be non-null.
        super(status.toString(), endDate.getMillis() - startDate.getMillis(), error, DUMMY_ARG);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Leaves startDate and endDate null.
     */
    private GenieResult(GenieResultStatus status, Long duration, String errorMessage) {
        super(status.toString(), duration, errorMessage);
    }

    public static GenieResult createSkippedResult() {
        return new GenieResult(GenieResultStatus.SKIPPED, null, null);
    }

    public static GenieResult createUndefinedResult() {
        return new GenieResult(GenieResultStatus.UNDEFINED, null, null);
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public static GenieResult createResult(Result result, DateTime startDate, DateTime endDate) {
        GenieResultStatus status;
        try {
            // Upper-casing maps "passed" to PASSED. A status with no matching constant is rethrown
            // with its text in the message.
            status = GenieResultStatus.valueOf(result.getStatus().toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(
                    String.format("Unknown Genie Result status encountered [%s]. ", result.getStatus()), e);
        }

        switch (status) {
            case UNDEFINED:
                return createUndefinedResult();
            case SKIPPED:
                return createSkippedResult();
            // PASSED, FAILED and PENDING keep the given dates and the source result's error.
            default:
                return new GenieResult(status, startDate, endDate, result.getError());
        }
    }
}
