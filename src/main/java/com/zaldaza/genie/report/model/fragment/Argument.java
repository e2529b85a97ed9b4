/*
 * Holds one step argument as a Jackson-mapped bean of an integer offset and a string value,
 * written in offset-then-val order with null fields left out, and compared on both fields
 * together.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A step argument: its text and the offset at which it starts in the step name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"offset",
"val"
})
public class Argument {

    // Boxed so it can stay null, in which case NON_NULL drops it from the JSON.
    @JsonProperty("offset")
    private Integer offset;
    @JsonProperty("val")
    private String val;

    /**
     * No args constructor for use in serialization
     *
     */
    public Argument() {
    }

    public Argument(Integer offset, String val) {
        super();
        this.offset = offset;
        this.val = val;
    }

    @JsonProperty("offset")
    public Integer getOffset() {
        return offset;
    }

    @JsonProperty("offset")
    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    @JsonProperty("val")
    public String getVal() {
        return val;
    }

    @JsonProperty("val")
    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal arguments always hash alike.
        return new HashCodeBuilder().append(offset).append(val).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Also returns false for null, since instanceof fails on it.
        if (!(other instanceof Argument)) {
            return false;
        }
        Argument rhs = ((Argument) other);
        // EqualsBuilder treats two nulls as equal, so two default-constructed arguments compare
        // equal.
        return new EqualsBuilder().append(offset, rhs.offset).append(val, rhs.val).isEquals();
    }
}
