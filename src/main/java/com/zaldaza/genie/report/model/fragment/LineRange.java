/*
 * Holds a first and last line number for Jackson mapping, leaving either one out when null;
 * equality and hashing use both.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * First and last line of a gherkin element in its feature file.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"first",
"last"
})
public class LineRange {

    @JsonProperty("first")
    private Integer first;
    @JsonProperty("last")
    private Integer last;

    /**
     * No args constructor for use in serialization
     *
     */
    public LineRange() {
    }

    // No check ties first to last here; both values are stored as given.
    public LineRange(Integer first, Integer last) {
        super();
        this.first = first;
        this.last = last;
    }

    @JsonProperty("first")
    public Integer getFirst() {
        return first;
    }

    @JsonProperty("first")
    public void setFirst(Integer first) {
        this.first = first;
    }

    @JsonProperty("last")
    public Integer getLast() {
        return last;
    }

    @JsonProperty("last")
    public void setLast(Integer last) {
        this.last = last;
    }

    // Worked example for LineRange(1, 3): 17 * 37 + 1 = 630, then 630 * 37 + 3 = 23313, since an
    // Integer hashes to its own value. The swapped range (3, 1) gives 23385.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(first).append(last).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LineRange)) {
            return false;
        }
        LineRange rhs = ((LineRange) other);
        // Compares the boxed Integers by value, so ranges built from separate Integer objects
        // still match.
        return new EqualsBuilder().append(first, rhs.first).append(last, rhs.last).isEquals();
    }
}
