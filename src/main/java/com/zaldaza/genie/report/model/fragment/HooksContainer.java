package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The before or the after hooks of a scenario, with their consolidated result.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"hooks",
"result"
})
public class HooksContainer {

    // Starts as an empty mutable list, because hooks are added to a new container.
    @JsonProperty("hooks")
    private List<Hook> hooks = new ArrayList<>();
    @JsonProperty("result")
    private Result result;

    /**
     * No args constructor for use in serialization
     *
     */
    public HooksContainer() {
    }

    @JsonProperty("hooks")
    public List<Hook> getHooks() {
        return hooks;
    }

    @JsonProperty("hooks")
    public void setHooks(List<Hook> hooks) {
        this.hooks = hooks;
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
        return new HashCodeBuilder().append(hooks).append(result).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HooksContainer)) {
            return false;
        }
        HooksContainer rhs = ((HooksContainer) other);
        return new EqualsBuilder().append(hooks, rhs.hooks).append(result, rhs.result).isEquals();
    }
}
