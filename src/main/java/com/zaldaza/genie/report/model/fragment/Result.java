/*
 * Jackson bean for an outcome: each field has an annotated getter and setter under the same key,
 * null fields are left out, and only the start date has a fluent with method. equals and hashCode
 * both cover status, error, start date and end date, so two results match only when all four
 * match. Status converts between its constants and lower-case text, through value() when writing
 * and fromValue when reading.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.joda.time.DateTime;

/**
 * Outcome of a hook, step, container or whole fragment: status, error, and start and end dates.
 * A result with no status counts as not yet finished.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"status",
"error",
"startDate",
"endDate"
})
public class Result {

    @JsonProperty("status")
    private Status status;
    @JsonProperty("error")
    private Error error;
    @JsonProperty("startDate")
    private DateTime startDate;
    @JsonProperty("endDate")
    private DateTime endDate;

    /**
     * No args constructor for use in serialization
     *
     */
    public Result() {
    }

    // Any argument may be null. With NON_NULL, new Result(Status.PASSED, null, start, end) writes
    // status and both dates but no error key.
    public Result(Status status, Error error, DateTime startDate, DateTime endDate) {
        super();
        this.status = status;
        this.error = error;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @JsonProperty("status")
    public Status getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Status status) {
        this.status = status;
    }

    @JsonProperty("error")
    public Error getError() {
        return error;
    }

    @JsonProperty("error")
    public void setError(Error error) {
        this.error = error;
    }

    @JsonProperty("startDate")
    public DateTime getStartDate() {
        return startDate;
    }

    @JsonProperty("startDate")
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    // Sets the start date and returns the same object, so new Result().withStartDate(start) can be
    // passed straight on.
    public Result withStartDate(DateTime startDate) {
        this.startDate = startDate;
        return this;
    }

    @JsonProperty("endDate")
    public DateTime getEndDate() {
        return endDate;
    }

    @JsonProperty("endDate")
    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    @Override
    public int hashCode() {
        // Appends the fields in the same order as equals, so results that are equal by equals also
        // give the same hash.
        return new HashCodeBuilder().append(status).append(error).append(startDate).append(endDate).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof Result)) {
            return false;
        }
        Result rhs = ((Result) other);
        // EqualsBuilder treats two null fields as equal. Joda DateTime equality also compares the
        // chronology, so the same instant in two time zones does not match.
        return new EqualsBuilder().append(status, rhs.status).append(error, rhs.error).append(startDate, rhs.startDate).append(endDate, rhs.endDate).isEquals();
    }

    // Result status, carried in JSON as lower-case text. The constant names match
    // GenieResultStatus, so upper-cased status text maps through valueOf.
    public enum Status {

        PASSED("passed"),
        FAILED("failed"),
        SKIPPED("skipped"),
        UNDEFINED("undefined"),
        PENDING("pending");
        private final String value;
        /**
         * Filled in the static block below rather than in the constructor, because an enum
         * constructor may not read the enum's own static fields. The constants already exist when
         * that block runs.
         */
        private final static Map<String, Status> CONSTANTS = new HashMap<String, Status>();

        static {
            for (Status c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Status(String value) {
            this.value = value;
        }

        /**
         * Writes the lower-case text, so PASSED appears as "passed" in the JSON.
         */
        @JsonValue
        public String value() {
            return this.value;
        }

        /**
         * Used when reading. Only the exact lower-case values are accepted; anything else throws
         * IllegalArgumentException and the read fails.
         */
        @JsonCreator
        public static Status fromValue(String value) {
            // The lookup is case-sensitive: "failed" gives FAILED, while a null value finds no
            // entry and also throws.
            Status constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }
}
