/*
 * Holds the metadata of one test run as a Jackson-bound bean: identifiers, start and end times,
 * environment versions, module and argument lists, fragment counts and a status. Each property has
 * an annotated getter and setter that Jackson uses, plus a with-method that sets the field and
 * returns this for chained building. JSON keys with no matching property pass through the
 * any-setter into additionalProperties. The any-getter writes them back as top-level keys, so a
 * read-then-write round trip keeps them. Equality and hashing cover every field, including those
 * extra entries.
 */
package com.zaldaza.genie.report.model.runlog;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.joda.time.DateTime;

/**
 * Null properties are left out of the output, so a log whose runEndTime is unset has no such key.
 * The order list fixes key order on write, and properties not listed come after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"runIdentifier",
"runStartTime",
"runEndTime",
"runTimeZone",
"userId",
"hostname",
"javaVersion",
"genieVersion",
"genieModules",
"genieRunArguments",
"projectId",
"jobId",
"reportEnabled",
"fragmentCount",
"status"
})
public class BaseRunLog {

    @JsonProperty("runIdentifier")
    private String runIdentifier;
    @JsonProperty("runStartTime")
    private DateTime runStartTime;
    @JsonProperty("runEndTime")
    private DateTime runEndTime;
    @JsonProperty("runTimeZone")
    private String runTimeZone;
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("hostname")
    private String hostname;
    @JsonProperty("javaVersion")
    private String javaVersion;
    @JsonProperty("genieVersion")
    private String genieVersion;
    // Starts as an empty list, so it is written as [] unless replaced by null. @Valid cascades
    // bean validation into it when a validator runs.
    @Valid
    @JsonProperty("genieModules")
    private List<String> genieModules = new ArrayList<String>();
    // Same empty-list default and validation cascade as genieModules.
    @Valid
    @JsonProperty("genieRunArguments")
    private List<String> genieRunArguments = new ArrayList<String>();
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("jobId")
    private String jobId;
    // Boxed so it can be null, meaning unset and omitted from JSON, as distinct from false.
    @JsonProperty("reportEnabled")
    private Boolean reportEnabled;
    // @Valid makes a validator also check the nested FragmentCount; a null value is skipped by
    // validation and omitted from JSON.
    @Valid
    @JsonProperty("fragmentCount")
    private FragmentCount fragmentCount;
    // Null until set; written as its lowercase text through Status.value.
    @JsonProperty("status")
    private Status status;
    // Ignored as a named property, so no "additionalProperties" key appears; its entries are
    // handled by the any-getter and any-setter below.
    @JsonIgnore
    @Valid
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public BaseRunLog() {
    }

    // Stores the list arguments as given rather than copying them, so later changes by the caller
    // show up here. A null argument replaces the empty-list default and drops that key from JSON.
    public BaseRunLog(String runIdentifier, DateTime runStartTime, DateTime runEndTime, String runTimeZone, String userId, String hostname, String javaVersion, String genieVersion, List<String> genieModules, List<String> genieRunArguments, String projectId, String jobId, Boolean reportEnabled, FragmentCount fragmentCount, Status status) {
        super();
        this.runIdentifier = runIdentifier;
        this.runStartTime = runStartTime;
        this.runEndTime = runEndTime;
        this.runTimeZone = runTimeZone;
        this.userId = userId;
        this.hostname = hostname;
        this.javaVersion = javaVersion;
        this.genieVersion = genieVersion;
        this.genieModules = genieModules;
        this.genieRunArguments = genieRunArguments;
        this.projectId = projectId;
        this.jobId = jobId;
        this.reportEnabled = reportEnabled;
        this.fragmentCount = fragmentCount;
        this.status = status;
    }

    @JsonProperty("runIdentifier")
    public String getRunIdentifier() {
        return runIdentifier;
    }

    @JsonProperty("runIdentifier")
    public void setRunIdentifier(String runIdentifier) {
        this.runIdentifier = runIdentifier;
    }

    // Returns the same object typed as BaseRunLog. On a RunLog, a chain such as
    // withRunIdentifier("r1").withStatus(Status.PASSED) therefore ends with static type BaseRunLog
    // and needs a cast to reach getModelVersion.
    public BaseRunLog withRunIdentifier(String runIdentifier) {
        this.runIdentifier = runIdentifier;
        return this;
    }

    @JsonProperty("runStartTime")
    public DateTime getRunStartTime() {
        return runStartTime;
    }

    @JsonProperty("runStartTime")
    public void setRunStartTime(DateTime runStartTime) {
        this.runStartTime = runStartTime;
    }

    public BaseRunLog withRunStartTime(DateTime runStartTime) {
        this.runStartTime = runStartTime;
        return this;
    }

    @JsonProperty("runEndTime")
    public DateTime getRunEndTime() {
        return runEndTime;
    }

    @JsonProperty("runEndTime")
    public void setRunEndTime(DateTime runEndTime) {
        this.runEndTime = runEndTime;
    }

    public BaseRunLog withRunEndTime(DateTime runEndTime) {
        this.runEndTime = runEndTime;
        return this;
    }

    @JsonProperty("runTimeZone")
    public String getRunTimeZone() {
        return runTimeZone;
    }

    @JsonProperty("runTimeZone")
    public void setRunTimeZone(String runTimeZone) {
        this.runTimeZone = runTimeZone;
    }
    
    public BaseRunLog withRunTimeZone(String runTimeZone) {
        this.runTimeZone = runTimeZone;
        return this;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BaseRunLog withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @JsonProperty("hostname")
    public String getHostname() {
        return hostname;
    }

    @JsonProperty("hostname")
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public BaseRunLog withHostname(String hostname) {
        this.hostname = hostname;
        return this;
    }

    @JsonProperty("javaVersion")
    public String getJavaVersion() {
        return javaVersion;
    }

    @JsonProperty("javaVersion")
    public void setJavaVersion(String javaVersion) {
        this.javaVersion = javaVersion;
    }

    public BaseRunLog withJavaVersion(String javaVersion) {
        this.javaVersion = javaVersion;
        return this;
    }

    @JsonProperty("genieVersion")
    public String getGenieVersion() {
        return genieVersion;
    }

    @JsonProperty("genieVersion")
    public void setGenieVersion(String genieVersion) {
        this.genieVersion = genieVersion;
    }

    public BaseRunLog withGenieVersion(String genieVersion) {
        this.genieVersion = genieVersion;
        return this;
    }

    // Returns the live list, so adding to it changes this log and its JSON.
    @JsonProperty("genieModules")
    public List<String> getGenieModules() {
        return genieModules;
    }

    @JsonProperty("genieModules")
    public void setGenieModules(List<String> genieModules) {
        this.genieModules = genieModules;
    }

    public BaseRunLog withGenieModules(List<String> genieModules) {
        this.genieModules = genieModules;
        return this;
    }

    @JsonProperty("genieRunArguments")
    public List<String> getGenieRunArguments() {
        return genieRunArguments;
    }

    @JsonProperty("genieRunArguments")
    public void setGenieRunArguments(List<String> genieRunArguments) {
        this.genieRunArguments = genieRunArguments;
    }

    public BaseRunLog withGenieRunArguments(List<String> genieRunArguments) {
        this.genieRunArguments = genieRunArguments;
        return this;
    }

    @JsonProperty("projectId")
    public String getProjectId() {
        return projectId;
    }

    @JsonProperty("projectId")
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public BaseRunLog withProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    @JsonProperty("jobId")
    public String getJobId() {
        return jobId;
    }

    @JsonProperty("jobId")
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public BaseRunLog withJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    @JsonProperty("reportEnabled")
    public Boolean getReportEnabled() {
        return reportEnabled;
    }

    @JsonProperty("reportEnabled")
    public void setReportEnabled(Boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public BaseRunLog withReportEnabled(Boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
        return this;
    }

    @JsonProperty("fragmentCount")
    public FragmentCount getFragmentCount() {
        return fragmentCount;
    }

    @JsonProperty("fragmentCount")
    public void setFragmentCount(FragmentCount fragmentCount) {
        this.fragmentCount = fragmentCount;
    }

    public BaseRunLog withFragmentCount(FragmentCount fragmentCount) {
        this.fragmentCount = fragmentCount;
        return this;
    }

    @JsonProperty("status")
    public Status getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Status status) {
        this.status = status;
    }

    public BaseRunLog withStatus(Status status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text by reflection over the object's fields, so new fields appear without
        // edits here.
        return ToStringBuilder.reflectionToString(this);
    }

    // Jackson writes each entry as a top-level key next to the named properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key with no named property. For example,
    // {"runIdentifier":"r1","extra":5} sets runIdentifier and stores "extra" with value 5. A
    // repeated name overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Fluent form of the any-setter, with the same overwrite rule for repeated names.
    public BaseRunLog withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal logs hash equally.
        return new HashCodeBuilder().append(runIdentifier).append(runStartTime).append(runEndTime).append(runTimeZone).append(userId).append(hostname).append(javaVersion).append(genieVersion).append(genieModules).append(genieRunArguments).append(projectId).append(jobId).append(reportEnabled).append(fragmentCount).append(status).append(additionalProperties).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A subclass instance passes this check and is then compared only on the fields declared
        // here.
        if ((other instanceof BaseRunLog) == false) {
            return false;
        }
        BaseRunLog rhs = ((BaseRunLog) other);
        // Lists match only with equal elements in the same order. A DateTime matches only with the
        // same instant and the same zone.
        return new EqualsBuilder().append(runIdentifier, rhs.runIdentifier).append(runStartTime, rhs.runStartTime).append(runEndTime, rhs.runEndTime).append(runTimeZone, rhs.runTimeZone).append(userId, rhs.userId).append(hostname, rhs.hostname).append(javaVersion, rhs.javaVersion).append(genieVersion, rhs.genieVersion).append(genieModules, rhs.genieModules).append(genieRunArguments, rhs.genieRunArguments).append(projectId, rhs.projectId).append(jobId, rhs.jobId).append(reportEnabled, rhs.reportEnabled).append(fragmentCount, rhs.fragmentCount).append(status, rhs.status).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    // Run outcome; JSON carries the lowercase text, not the constant name.
    public enum Status {

        PASSED("passed"),
        FAILED("failed"),
        PENDING("pending");
        private final String value;
        /**
         * Text-to-constant lookup, filled once by the static block below. It is declared before
         * that block so the map exists when the loop runs.
         */
        private final static Map<String, Status> CONSTANTS = new HashMap<String, Status>();

        static {
            // Each constant has a distinct value, so no entry overwrites another.
            for (Status c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Status(String value) {
            this.value = value;
        }

        public String toString() {
            return this.value;
        }

        /**
         * Makes Jackson write a Status as its text, e.g. FAILED as "failed".
         */
        @JsonValue
        public String value() {
            return this.value;
        }

        /**
         * Jackson calls this to read a Status. Matching is exact and case-sensitive: "passed"
         * gives PASSED, while "PASSED", "done" or null find no entry and throw
         * IllegalArgumentException, which makes the read fail.
         */
        @JsonCreator
        public static Status fromValue(String value) {
            Status constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

}
