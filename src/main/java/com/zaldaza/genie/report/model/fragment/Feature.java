/*
 * Describes the gherkin feature behind a fragment's scenario as a Jackson-mapped bean. It is built
 * by the no-arg constructor and the setters, or all at once by the eight-argument constructor, and
 * is written in the listed key order with null fields dropped. Comments and tags are lists of
 * Comment and Tag objects. Equality and hashing cover all eight fields, recursing into those lists
 * and the line range.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The gherkin feature a fragment's scenario belongs to. It carries no result.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"comments",
"description",
"tags",
"id",
"keyword",
"line",
"name",
"lineRange"
})
public class Feature {

    // Has no default list, so a feature without comments omits the key entirely instead of writing
    // an empty array.
    @JsonProperty("comments")
    private List<Comment> comments;
    @JsonProperty("description")
    private String description;
    // Like comments, a null tag list is omitted, while an empty list is still written as [].
    @JsonProperty("tags")
    private List<Tag> tags;
    @JsonProperty("id")
    private String id;
    @JsonProperty("keyword")
    private String keyword;
    @JsonProperty("line")
    private Integer line;
    @JsonProperty("name")
    private String name;
    @JsonProperty("lineRange")
    private LineRange lineRange;

    /**
     * No args constructor for use in serialization
     *
     */
    public Feature() {
    }

    // Stores both lists as given, without copying, so later changes to the caller's lists show up
    // in this feature.
    public Feature(List<Comment> comments, String description, List<Tag> tags, String id, String keyword, Integer line, String name, LineRange lineRange) {
        super();
        this.comments = comments;
        this.description = description;
        this.tags = tags;
        this.id = id;
        this.keyword = keyword;
        this.line = line;
        this.name = name;
        this.lineRange = lineRange;
    }

    @JsonProperty("comments")
    public List<Comment> getComments() {
        return comments;
    }

    @JsonProperty("comments")
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("tags")
    public List<Tag> getTags() {
        return tags;
    }

    @JsonProperty("tags")
    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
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

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("lineRange")
    public LineRange getLineRange() {
        return lineRange;
    }

    @JsonProperty("lineRange")
    public void setLineRange(LineRange lineRange) {
        this.lineRange = lineRange;
    }

    // Hashes the eight fields in the order equals compares them. A list's hash depends on its
    // elements and their order, so reordering the tags changes the hash.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(comments).append(description).append(tags).append(id).append(keyword).append(line).append(name).append(lineRange).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Feature)) {
            return false;
        }
        Feature rhs = ((Feature) other);
        // List equality depends on order: features tagged [a, b] and [b, a] are not equal, and a
        // null list does not equal an empty one.
        return new EqualsBuilder().append(comments, rhs.comments).append(description, rhs.description).append(tags, rhs.tags).append(id, rhs.id).append(keyword, rhs.keyword).append(line, rhs.line).append(name, rhs.name).append(lineRange, rhs.lineRange).isEquals();
    }
}
