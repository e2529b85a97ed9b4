/*
 * Maps a gherkin tag to JSON with Jackson, writing name before line and leaving out a null field.
 * equals and hashCode both use the name and the line, so the same tag name on two lines gives two
 * unequal tags.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A gherkin tag, such as "@smoke", with its line number.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"name",
"line"
})
public class Tag {

    @JsonProperty("name")
    private String name;
    // Integer, so a tag read without a line keeps null and is written back without the key.
    @JsonProperty("line")
    private Integer line;

    /**
     * No args constructor for use in serialization
     *
     */
    public Tag() {
    }

    public Tag(String name, Integer line) {
        super();
        this.name = name;
        this.line = line;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("line")
    public Integer getLine() {
        return line;
    }

    @JsonProperty("line")
    public void setLine(Integer line) {
        this.line = line;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(name).append(line).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Tag)) {
            return false;
        }
        Tag rhs = ((Tag) other);
        // The name is compared with String equals, so the comparison is case-sensitive, and the
        // line is compared with Integer equals.
        return new EqualsBuilder().append(name, rhs.name).append(line, rhs.line).isEquals();
    }
}
