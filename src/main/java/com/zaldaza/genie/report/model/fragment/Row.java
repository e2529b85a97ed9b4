/*
 * Maps one data-table row to and from JSON with Jackson. The annotations fix the key order to
 * cells, comments, line, diffType and leave out any null field. Jackson fills the bean through the
 * no-argument constructor and the setters. equals and hashCode cover the same four fields through
 * commons-lang builders, so the two stay consistent, and the lists take part through their own
 * equals.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * One row of a step's data table: its cells, comments, line and diff type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"cells",
"comments",
"line",
"diffType"
})
public class Row {

    @JsonProperty("cells")
    private List<String> cells;
    @JsonProperty("comments")
    private List<Comment> comments;
    // Integer rather than int, so a row with no line number stays null and the key is left out of
    // the JSON.
    @JsonProperty("line")
    private Integer line;
    @JsonProperty("diffType")
    private DiffType diffType;

    /**
     * No args constructor for use in serialization
     *
     */
    public Row() {
    }

    // Keeps the caller's list references rather than copying them.
    public Row(List<String> cells, List<Comment> comments, Integer line, DiffType diffType) {
        super();
        this.cells = cells;
        this.comments = comments;
        this.line = line;
        this.diffType = diffType;
    }

    @JsonProperty("cells")
    public List<String> getCells() {
        return cells;
    }

    @JsonProperty("cells")
    public void setCells(List<String> cells) {
        this.cells = cells;
    }

    @JsonProperty("comments")
    public List<Comment> getComments() {
        return comments;
    }

    @JsonProperty("comments")
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    @JsonProperty("line")
    public Integer getLine() {
        return line;
    }

    @JsonProperty("line")
    public void setLine(Integer line) {
        this.line = line;
    }

    @JsonProperty("diffType")
    public DiffType getDiffType() {
        return diffType;
    }

    @JsonProperty("diffType")
    public void setDiffType(DiffType diffType) {
        this.diffType = diffType;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(cells).append(comments).append(line).append(diffType).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Row)) {
            return false;
        }
        Row rhs = ((Row) other);
        // EqualsBuilder counts two null fields as equal and a null against a non-null as unequal,
        // so two rows made by the no-argument constructor are equal.
        return new EqualsBuilder().append(cells, rhs.cells).append(comments, rhs.comments).append(line, rhs.line).append(diffType, rhs.diffType).isEquals();
    }

    /**
     * Same constant names as gherkin's DataTableRow diff type, which is mapped by name.
     */
    public enum DiffType {
        /**
         * Jackson writes and reads these constants by name, so renaming one changes the JSON value
         * and stops JSON holding the old name from being read.
         */
        NONE,
        DELETE,
        INSERT
    }
}
