/*
 * Extends the run metadata with a model version stamped from VersionUtil. It redefines equality
 * and hashing over every inherited property plus that version. Both methods read values through
 * the getters, so they use the same values the base class exposes to Jackson.
 */
package com.zaldaza.genie.report.model.runlog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zaldaza.genie.report.model.util.VersionUtil;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.joda.time.DateTime;

public class RunLog extends BaseRunLog {
    @JsonProperty("modelVersion")
    private String modelVersion = VersionUtil.getVersion();

    public RunLog() {
    }

    /**
     * Passes everything to BaseRunLog; modelVersion keeps its default.
     */
    public RunLog(String runIdentifier, DateTime runStartTime, DateTime runEndTime, String runTimeZone, String userId, String hostname, String javaVersion, String genieVersion, List<String> genieModules, List<String> genieRunArguments, String projectId, String jobId, Boolean reportEnabled, FragmentCount fragmentCount, Status status) {
        super(runIdentifier, runStartTime, runEndTime, runTimeZone, userId, hostname, javaVersion, genieVersion, genieModules, genieRunArguments, projectId, jobId, reportEnabled, fragmentCount, status);
    }

    @JsonProperty("modelVersion")
    public String getModelVersion() {
        return modelVersion;
    }

    @JsonProperty("modelVersion")
    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    /**
     * Covers the same seventeen values as equals, including modelVersion, so equal run logs hash
     * equally.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(getModelVersion())
                .append(getRunIdentifier())
                .append(getRunStartTime())
                .append(getRunEndTime())
                .append(getRunTimeZone())
                .append(getUserId())
                .append(getHostname())
                .append(getJavaVersion())
                .append(getGenieVersion())
                .append(getGenieModules())
                .append(getGenieRunArguments())
                .append(getProjectId())
                .append(getJobId())
                .append(getReportEnabled())
                .append(getFragmentCount())
                .append(getStatus())
                .append(getAdditionalProperties())
                .toHashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Requires a RunLog, so from this side a plain BaseRunLog with matching fields is never
        // equal.
        if (!(object instanceof RunLog)) {
            return false;
        }

        RunLog compare = (RunLog) object;
        // Lists compare element by element in order. DateTime values must share both instant and
        // zone, so 10:00Z and 11:00+01:00 are not equal.
        return new EqualsBuilder().append(getRunIdentifier(), compare.getRunIdentifier())
                .append(getRunStartTime(), compare.getRunStartTime())
                .append(getRunEndTime(), compare.getRunEndTime())
                .append(getRunTimeZone(), compare.getRunTimeZone())
                .append(getUserId(), compare.getUserId())
                .append(getHostname(), compare.getHostname())
                .append(getJavaVersion(), compare.getJavaVersion())
                .append(getGenieVersion(), compare.getGenieVersion())
                .append(getGenieModules(), compare.getGenieModules())
                .append(getGenieRunArguments(), compare.getGenieRunArguments())
                .append(getProjectId(), compare.getProjectId())
                .append(getJobId(), compare.getJobId())
                .append(getReportEnabled(), compare.getReportEnabled())
                .append(getFragmentCount(), compare.getFragmentCount())
                .append(getStatus(), compare.getStatus())
                .append(getAdditionalProperties(), compare.getAdditionalProperties())
                .append(getModelVersion(), compare.getModelVersion())
                .isEquals();
    }
}
