/*
 * Pairs a MIME type with embedded data for Jackson mapping. Either field is omitted from the
 * output when null, and equality compares both.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Data embedded by a hook or step, such as a screenshot, kept as Base64 text with its MIME type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"mimeType",
"data"
})
public class Embedding {

    @JsonProperty("mimeType")
    private String mimeType;
    // Written as a plain JSON string; this class does no encoding or decoding of it.
    @JsonProperty("data")
    private String data;

    /**
     * No args constructor for use in serialization
     *
     */
    public Embedding() {
    }

    public Embedding(String mimeType, String data) {
        super();
        this.mimeType = mimeType;
        this.data = data;
    }

    @JsonProperty("mimeType")
    public String getMimeType() {
        return mimeType;
    }

    @JsonProperty("mimeType")
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @JsonProperty("data")
    public String getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(String data) {
        this.data = data;
    }

    // Hashes the full data string, so the first call costs time in proportion to the payload size;
    // String caches its own hash after that.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(mimeType).append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Embedding)) {
            return false;
        }
        Embedding rhs = ((Embedding) other);
        // EqualsBuilder skips later appends once a field differs, so a differing MIME type avoids
        // comparing the data.
        return new EqualsBuilder().append(mimeType, rhs.mimeType).append(data, rhs.data).isEquals();
    }
}
