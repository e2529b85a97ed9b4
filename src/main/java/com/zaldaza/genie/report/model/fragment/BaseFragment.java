/*
 * Maps a scenario report to and from JSON with Jackson. Each field, getter and setter carries the
 * same key, and the class-level order fixes the order in which keys are written. Jackson fills an
 * instance through the no-args constructor and the setters, while code that builds a report uses
 * the all-args constructor or chains the with* methods. Keys that match no field go into
 * additionalProperties through the any-setter and come back out through the any-getter, so a read
 * followed by a write keeps them.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The report of one scenario run: ids, feature, before hooks, background, scenario, after hooks
 * and the overall result. Null fields are left out of the output, and unknown keys are kept.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"runIdentifier",
"projectId",
"jobId",
"userId",
"feature",
"before",
"background",
"scenario",
"after",
"result"
})
public abstract class BaseFragment {

    // The key here is repeated on the getter, the setter and in the property order list, so
    // renaming it means changing all four places.
    @JsonProperty("runIdentifier")
    private String runIdentifier;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("jobId")
    private String jobId;
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("feature")
    private Feature feature;
    // before and after share the HooksContainer type. Neither has a with* method, and background
    // has none either, so these three are set through the setters or the constructor.
    @JsonProperty("before")
    private HooksContainer before;
    @JsonProperty("background")
    private Background background;
    @JsonProperty("scenario")
    private Scenario scenario;
    @JsonProperty("after")
    private HooksContainer after;
    @JsonProperty("result")
    private Result result;
    // @JsonIgnore stops the map being written as a key of its own; its entries reach the output
    // through getAdditionalProperties instead. The map starts empty so the any-setter can put into
    // it at once, whichever constructor made the instance.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public BaseFragment() {
    }

    // Stores each argument as given, in the same order as the JSON keys; a null argument leaves
    // that key out of the output.
    public BaseFragment(String runIdentifier, String projectId, String jobId, String userId, Feature feature, HooksContainer before, Background background, Scenario scenario, HooksContainer after, Result result) {
        super();
        this.runIdentifier = runIdentifier;
        this.projectId = projectId;
        this.jobId = jobId;
        this.userId = userId;
        this.feature = feature;
        this.before = before;
        this.background = background;
        this.scenario = scenario;
        this.after = after;
        this.result = result;
    }

    @JsonProperty("runIdentifier")
    public String getRunIdentifier() {
        return runIdentifier;
    }

    @JsonProperty("runIdentifier")
    public void setRunIdentifier(String runIdentifier) {
        this.runIdentifier = runIdentifier;
    }

    // The with* methods set the field and return this as a Fragment, so a chain started on
    // new Fragment() keeps its type. The cast is safe because Fragment is the only subclass and
    // this class is abstract.
    public Fragment withRunIdentifier(String runIdentifier) {
        this.runIdentifier = runIdentifier;
        // Any subclass must be Fragment or extend it, or this cast throws ClassCastException.
        return (Fragment) this;
    }

    @JsonProperty("projectId")
    public String getProjectId() {
        return projectId;
    }

    @JsonProperty("projectId")
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public Fragment withProjectId(String projectId) {
        this.projectId = projectId;
        return (Fragment) this;
    }

    @JsonProperty("jobId")
    public String getJobId() {
        return jobId;
    }

    @JsonProperty("jobId")
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public Fragment withJobId(String jobId) {
        this.jobId = jobId;
        return (Fragment) this;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Fragment withUserId(String userId) {
        this.userId = userId;
        return (Fragment) this;
    }

    @JsonProperty("feature")
    public Feature getFeature() {
        return feature;
    }

    @JsonProperty("feature")
    public void setFeature(Feature feature) {
        this.feature = feature;
    }

    public Fragment withFeature(Feature feature) {
        this.feature = feature;
        return (Fragment) this;
    }

    @JsonProperty("before")
    public HooksContainer getBefore() {
        return before;
    }

    @JsonProperty("before")
    public void setBefore(HooksContainer before) {
        this.before = before;
    }

    @JsonProperty("background")
    public Background getBackground() {
        return background;
    }

    @JsonProperty("background")
    public void setBackground(Background background) {
        this.background = background;
    }

    @JsonProperty("scenario")
    public Scenario getScenario() {
        return scenario;
    }

    @JsonProperty("scenario")
    public void setScenario(Scenario scenario) {
        this.scenario = scenario;
    }

    public Fragment withScenario(Scenario scenario) {
        this.scenario = scenario;
        return (Fragment) this;
    }

    @JsonProperty("after")
    public HooksContainer getAfter() {
        return after;
    }

    @JsonProperty("after")
    public void setAfter(HooksContainer after) {
        this.after = after;
    }

    @JsonProperty("result")
    public Result getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(Result result) {
        this.result = result;
    }

    public Fragment withResult(Result result) {
        this.result = result;
        return (Fragment) this;
    }

    // Returns the map itself, not a copy, so entries a caller adds here are written at the next
    // serialisation.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key that no property claims. Because it uses HashMap.put, a key
    // seen twice keeps only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // No equals or hashCode here: Fragment, the only subclass, defines both over these fields.
}
