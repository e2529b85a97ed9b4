/*
 * Holds a step's doc string argument as a Jackson-mapped bean whose null fields are left out of
 * the output. The text, its content type, its start line and its line range are set by the full
 * constructor or by the setters. equals and hashCode compare all four, and they hand the range to
 * LineRange's own equality.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The doc string argument of a step, with its content type and position.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"contentType",
"value",
"line",
"lineRange"
})
public class DocString {

    @JsonProperty("contentType")
    private String contentType;
    @JsonProperty("value")
    private String value;
    @JsonProperty("line")
    private Integer line;
    // A nested object. When it is null the whole lineRange key is omitted; when it is set it is
    // written as an object with first and last.
    @JsonProperty("lineRange")
    private LineRange lineRange;

    /**
     * No args constructor for use in serialization
     *
     */
    public DocString() {
    }

    public DocString(String contentType, String value, Integer line, LineRange lineRange) {
        super();
        this.contentType = contentType;
        this.value = value;
        this.line = line;
        this.lineRange = lineRange;
    }

    @JsonProperty("contentType")
    public String getContentType() {
        return contentType;
    }

    @JsonProperty("contentType")
    public void setContentType(String contentType) {
        this.contentType = contentType;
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

    @JsonProperty("lineRange")
    public LineRange getLineRange() {
        return lineRange;
    }

    @JsonProperty("lineRange")
    public void setLineRange(LineRange lineRange) {
        this.lineRange = lineRange;
    }

    // Uses the same four fields, in the same order as equals, so doc strings that are equal always
    // hash to the same value.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(contentType).append(value).append(line).append(lineRange).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DocString)) {
            return false;
        }
        DocString rhs = ((DocString) other);
        // Strings are compared by content, so two doc strings with identical text but different
        // content types still differ.
        return new EqualsBuilder().append(contentType, rhs.contentType).append(value, rhs.value).append(line, rhs.line).append(lineRange, rhs.lineRange).isEquals();
    }
}
