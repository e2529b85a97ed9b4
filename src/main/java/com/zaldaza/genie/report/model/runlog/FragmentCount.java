/*
 * Maps a run's scenario counts to and from JSON with Jackson. The five counts are plain int
 * fields, so NON_NULL never leaves one out: zero is written as 0, and a key missing from the JSON
 * reads back as 0. The constructor and setters store each number as given. Nothing here keeps
 * executedTotal equal to passed + failed + skipped, so a caller that changes one count must also
 * update executedTotal.
 */
package com.zaldaza.genie.report.model.runlog;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Scenario counts of a run: passed, failed and skipped so far, their sum, and the expected total.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"passed",
"failed",
"skipped",
"executedTotal",
"total"
})
public class FragmentCount {

    @JsonProperty("passed")
    private int passed;
    @JsonProperty("failed")
    private int failed;
    @JsonProperty("skipped")
    private int skipped;
    // With 3 passed, 1 failed and 2 skipped this holds 6. total is set separately, for example 10
    // while 4 scenarios have not yet run.
    @JsonProperty("executedTotal")
    private int executedTotal;
    @JsonProperty("total")
    private int total;

    /**
     * No args constructor for use in serialization
     *
     */
    public FragmentCount() {
    }

    public FragmentCount(int passed, int failed, int skipped, int executedTotal, int total) {
        super();
        this.passed = passed;
        this.failed = failed;
        this.skipped = skipped;
        this.executedTotal = executedTotal;
        this.total = total;
    }

    @JsonProperty("passed")
    public int getPassed() {
        return passed;
    }

    @JsonProperty("passed")
    public void setPassed(int passed) {
        this.passed = passed;
    }

    @JsonProperty("failed")
    public int getFailed() {
        return failed;
    }

    @JsonProperty("failed")
    public void setFailed(int failed) {
        this.failed = failed;
    }

    @JsonProperty("skipped")
    public int getSkipped() {
        return skipped;
    }

    @JsonProperty("skipped")
    public void setSkipped(int skipped) {
        this.skipped = skipped;
    }

    @JsonProperty("executedTotal")
    public int getExecutedTotal() {
        return executedTotal;
    }

    @JsonProperty("executedTotal")
    public void setExecutedTotal(int executedTotal) {
        this.executedTotal = executedTotal;
    }

    @JsonProperty("total")
    public int getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int hashCode() {
        // Covers the same five counts as equals, so equal counts hash alike.
        return new HashCodeBuilder().append(passed).append(failed).append(skipped).append(executedTotal).append(total).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FragmentCount)) {
            return false;
        }
        FragmentCount rhs = ((FragmentCount) other);
        // Each int pair is compared with ==, so two counts are equal only when all five numbers
        // match.
        return new EqualsBuilder().append(passed, rhs.passed).append(failed, rhs.failed).append(skipped, rhs.skipped).append(executedTotal, rhs.executedTotal).append(total, rhs.total).isEquals();
    }
}
