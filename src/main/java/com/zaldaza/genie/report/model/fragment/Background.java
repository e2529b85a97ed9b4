/*
 * Holds one gherkin background as a Jackson-mapped bean. Jackson builds it through the no-arg
 * constructor and the annotated setters, and writes the fields in the listed order, leaving out
 * any that are null. Equality and hashing cover all seven fields, including the nested line range,
 * step list and result, so two backgrounds match only when those nested objects also match by
 * their own equals.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The background run before a scenario, with its steps and consolidated result.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"name",
"description",
"keyword",
"line",
"lineRange",
"steps",
"result"
})
public class Background {

    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    @JsonProperty("keyword")
    private String keyword;
    @JsonProperty("line")
    private Integer line;
    @JsonProperty("lineRange")
    private LineRange lineRange;
    // Starts as an empty list, so a background made with the no-arg constructor writes "steps": []
    // rather than omitting the key. NON_NULL drops only a null list, such as one passed to the
    // full constructor or to setSteps.
    @JsonProperty("steps")
    private List<Step> steps = new ArrayList<>();
    @JsonProperty("result")
    private Result result;

    /**
     * No args constructor for use in serialization
     *
     */
    public Background() {
    }

    // Keeps the caller's list reference; steps are added to it while the background is open.
    public Background(String name, String description, String keyword, Integer line, LineRange lineRange, List<Step> steps, Result result) {
        super();
        this.name = name;
        this.description = description;
        this.keyword = keyword;
        this.line = line;
        this.lineRange = lineRange;
        this.steps = steps;
        this.result = result;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    // Returns the stored list itself, not a copy, so adding to it changes this background and its
    // hash code.
    @JsonProperty("steps")
    public List<Step> getSteps() {
        return steps;
    }

    @JsonProperty("steps")
    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    @JsonProperty("result")
    public Result getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(Result result) {
        this.result = result;
    }

    // Builds the hash from the same seven fields, in the same order, that equals compares, so
    // equal backgrounds hash alike. With HashCodeBuilder's defaults, each step multiplies the
    // total by 37 and adds the field's hash, or 0 for null.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(name).append(description).append(keyword).append(line).append(lineRange).append(steps).append(result).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(other instanceof Background)) {
            return false;
        }
        Background rhs = ((Background) other);
        return new EqualsBuilder().append(name, rhs.name).append(description, rhs.description).append(keyword, rhs.keyword).append(line, rhs.line).append(lineRange, rhs.lineRange).append(steps, rhs.steps).append(result, rhs.result).isEquals();
    }
}
