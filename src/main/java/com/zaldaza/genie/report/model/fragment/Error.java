/*
 * Records a failure's message and stack frames for Jackson mapping, leaving a null message or
 * frame list out of the output. Equality and hashing cover both fields, and the frame list is
 * compared element by element, in order.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The message and stack frames of a failure. Inside this package the name hides java.lang.Error.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"message",
"stackTrace"
})
public class Error {

    @JsonProperty("message")
    private String message;
    // Has no default list, unlike the step and embedding lists in Background and Hook. A new Error
    // therefore has a null stackTrace and writes no stackTrace key until one is set.
    @JsonProperty("stackTrace")
    private List<StackTraceElement> stackTrace;

    /**
     * No args constructor for use in serialization
     *
     */
    public Error() {
    }

    public Error(String message, List<StackTraceElement> stackTrace) {
        super();
        this.message = message;
        this.stackTrace = stackTrace;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("stackTrace")
    public List<StackTraceElement> getStackTrace() {
        return stackTrace;
    }

    @JsonProperty("stackTrace")
    public void setStackTrace(List<StackTraceElement> stackTrace) {
        this.stackTrace = stackTrace;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(message).append(stackTrace).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Error)) {
            // A thrown java.lang.Error passed in is not an instance of this type, so it never
            // equals a report Error.
            return false;
        }
        Error rhs = ((Error) other);
        return new EqualsBuilder().append(message, rhs.message).append(stackTrace, rhs.stackTrace).isEquals();
    }
}
