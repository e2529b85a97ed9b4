/*
 * Holds one hook run for Jackson mapping: its location, order, embedded data and result, with null
 * fields left out of the output. Embeddings start as an empty list, so a hook built with the
 * no-arg constructor can take additions at once. equals and hashCode compare all four fields,
 * checking each Embedding and the Result by their own equality.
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
 * One before or after hook run: where it is defined, its order, its embeddings and its result.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"location",
"order",
"embeddings",
"result"
})
public class Hook {

    @JsonProperty("location")
    private String location;
    // A boxed Integer, so an unset order stays null and is omitted rather than written as 0.
    @JsonProperty("order")
    private Integer order;
    @JsonProperty("embeddings")
    private List<Embedding> embeddings = new ArrayList<>();
    @JsonProperty("result")
    private Result result;

    /**
     * No args constructor for use in serialization
     *
     */
    public Hook() {
    }

    // Keeps the caller's list reference; embeddings are added to it while the hook is open.
    public Hook(String location, Integer order, List<Embedding> embeddings, Result result) {
        super();
        this.location = location;
        this.order = order;
        this.embeddings = embeddings;
        this.result = result;
    }

    @JsonProperty("location")
    public String getLocation() {
        return location;
    }

    @JsonProperty("location")
    public void setLocation(String location) {
        this.location = location;
    }

    @JsonProperty("order")
    public Integer getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(Integer order) {
        this.order = order;
    }

    // Returns the stored list itself, so callers that add embeddings through it change this hook
    // directly.
    @JsonProperty("embeddings")
    public List<Embedding> getEmbeddings() {
        return embeddings;
    }

    @JsonProperty("embeddings")
    public void setEmbeddings(List<Embedding> embeddings) {
        this.embeddings = embeddings;
    }

    @JsonProperty("result")
    public Result getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public int hashCode() {
        // The hash changes whenever the embedding list grows. A hook kept in a hash-based
        // collection must not gain embeddings while it is stored there.
        return new HashCodeBuilder().append(location).append(order).append(embeddings).append(result).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Hook)) {
            return false;
        }
        Hook rhs = ((Hook) other);
        // Embedding lists are compared element by element, in order.
        return new EqualsBuilder().append(location, rhs.location).append(order, rhs.order).append(embeddings, rhs.embeddings).append(result, rhs.result).isEquals();
    }
}
