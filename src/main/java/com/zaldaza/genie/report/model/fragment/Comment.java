/*
 * Holds one gherkin comment line for Jackson mapping, leaving a null value or line out of the
 * output; equality and hashing compare both fields.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A gherkin comment line with its line number.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"value",
"line"
})
public class Comment {

    @JsonProperty("value")
    private String value;
    @JsonProperty("line")
    private Integer line;

    /**
     * No args constructor for use in serialization
     *
     */
    public Comment() {
    }

    public Comment(String value, Integer line) {
        super();
        this.value = value;
        this.line = line;
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    @JsonProperty("value")
    public void setValue(String value) {
        this.value = value;
    }

    @JsonProperty("line")
    public Integer getLine() {
        return line;
    }

    @JsonProperty("line")
    public void setLine(Integer line) {
        this.line = line;
    }

    // Combines value, then line, with HashCodeBuilder's seed 17 and multiplier 37. With both
    // fields null the result is 17 * 37 * 37 = 23273, so every empty comment shares that hash.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(value).append(line).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails this check, so equals returns false.
        if (!(other instanceof Comment)) {
            return false;
        }
        Comment rhs = ((Comment) other);
        return new EqualsBuilder().append(value, rhs.value).append(line, rhs.line).isEquals();
    }
}
