/*
 * Maps a step to and from JSON with Jackson, writing keys in the order of the property list and
 * leaving out null fields. A step can hold child steps of the same type, so a report is a tree:
 * the JSON nests, and equals and hashCode walk every descendant through the steps field. The
 * embeddings and steps lists are the parts that grow after construction, through the lists given
 * to the constructor or those returned by the getters. The other lists are set once and may stay
 * null.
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
 * A step with its gherkin content, embeddings and result. Steps run while it is open are kept as
 * its child steps.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"docString",
"comments",
"arguments",
"embeddings",
"rows",
"lineRange",
"result",
"keyword",
"name",
"line",
"steps"
})
public class Step {

    // Only embeddings and steps, which are filled after construction, start as empty lists. The
    // other lists stay null, because a null list is left out of the JSON and must read back as null.
    @JsonProperty("docString")
    private DocString docString;
    @JsonProperty("comments")
    private List<Comment> comments;
    @JsonProperty("arguments")
    private List<Argument> arguments;
    @JsonProperty("embeddings")
    private List<Embedding> embeddings = new ArrayList<>();
    // Each Row compares by its cells, comments, line and diffType, so two steps whose tables match
    // cell for cell are equal here.
    @JsonProperty("rows")
    private List<Row> rows;
    @JsonProperty("lineRange")
    private LineRange lineRange;
    @JsonProperty("result")
    private Result result;
    @JsonProperty("keyword")
    private String keyword;
    @JsonProperty("name")
    private String name;
    @JsonProperty("line")
    private Integer line;
    // Holds nested Step objects of this same class, and nothing here limits the depth.
    @JsonProperty("steps")
    private List<Step> steps = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     *
     */
    public Step() {
    }

    // Keeps the caller's list references; embeddings and child steps are added to them while the
    // step is open.
    public Step(DocString docString, List<Comment> comments, List<Argument> arguments, List<Embedding> embeddings, List<Row> rows, LineRange lineRange, Result result, String keyword, String name, Integer line, List<Step> steps) {
        super();
        this.docString = docString;
        this.comments = comments;
        this.arguments = arguments;
        // A null embeddings or steps argument replaces the empty default, so the key disappears
        // from the JSON and the getter returns null. Callers that append must pass a list.
        this.embeddings = embeddings;
        this.rows = rows;
        this.lineRange = lineRange;
        this.result = result;
        this.keyword = keyword;
        this.name = name;
        this.line = line;
        this.steps = steps;
    }

    @JsonProperty("docString")
    public DocString getDocString() {
        return docString;
    }

    @JsonProperty("docString")
    public void setDocString(DocString docString) {
        this.docString = docString;
    }

    @JsonProperty("comments")
    public List<Comment> getComments() {
        return comments;
    }

    @JsonProperty("comments")
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    @JsonProperty("arguments")
    public List<Argument> getArguments() {
        return arguments;
    }

    @JsonProperty("arguments")
    public void setArguments(List<Argument> arguments) {
        this.arguments = arguments;
    }

    @JsonProperty("embeddings")
    public List<Embedding> getEmbeddings() {
        return embeddings;
    }

    // Setting a new list cuts off any list that a caller still holds and appends to.
    @JsonProperty("embeddings")
    public void setEmbeddings(List<Embedding> embeddings) {
        this.embeddings = embeddings;
    }

    @JsonProperty("rows")
    public List<Row> getRows() {
        return rows;
    }

    @JsonProperty("rows")
    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    @JsonProperty("lineRange")
    public LineRange getLineRange() {
        return lineRange;
    }

    @JsonProperty("lineRange")
    public void setLineRange(LineRange lineRange) {
        this.lineRange = lineRange;
    }

    @JsonProperty("result")
    public Result getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(Result result) {
        this.result = result;
    }

    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    @JsonProperty("steps")
    public List<Step> getSteps() {
        return steps;
    }

    // When Jackson reads a steps key it calls this setter, replacing the default empty list with
    // the list read from the JSON, which is itself empty for [].
    @JsonProperty("steps")
    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    @Override
    public int hashCode() {
        // Hashing a step hashes its docString, rows and every child step in turn. The cost
        // therefore grows with the size of the subtree, and the value changes whenever an
        // embedding or child step is added.
        return new HashCodeBuilder().append(docString).append(comments).append(arguments).append(embeddings).append(rows).append(lineRange).append(result).append(keyword).append(name).append(line).append(steps).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Step)) {
            return false;
        }
        Step rhs = ((Step) other);
        // Two steps are equal only when all eleven fields match, with child steps compared
        // recursively and in order. EqualsBuilder counts two nulls as equal, so a step whose lists
        // are null differs from one whose lists are empty.
        return new EqualsBuilder().append(docString, rhs.docString).append(comments, rhs.comments).append(arguments, rhs.arguments).append(embeddings, rhs.embeddings).append(rows, rhs.rows).append(lineRange, rhs.lineRange).append(result, rhs.result).append(keyword, rhs.keyword).append(name, rhs.name).append(line, rhs.line).append(steps, rhs.steps).isEquals();
    }
}
