/*
 * Extends the base fragment with two fields: a model version, stamped from VersionUtil when the
 * object is built, and a hash string. It defines equality over the inherited content plus these
 * two fields. Jackson reads and writes both through the annotated accessors. When incoming JSON
 * has no modelVersion key, the version of the running code stays in place.
 */
package com.zaldaza.genie.report.model.fragment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zaldaza.genie.report.model.util.VersionUtil;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Fragment extends BaseFragment {
    @JsonProperty("modelVersion")
    private String modelVersion = VersionUtil.getVersion();

    @JsonProperty("hash")
    private String hash = "";

    public Fragment(){
    }

    /**
     * Hands all content to the base class; modelVersion and hash keep their field defaults.
     */
    public Fragment(String runIdentifier, String projectId, String jobId, String userId, Feature feature, HooksContainer before, Background background, Scenario scenario, HooksContainer after, Result result) {
        super(runIdentifier, projectId, jobId, userId, feature, before, background, scenario, after, result);
    }

    @JsonProperty("modelVersion")
    public String getModelVersion() {
        return modelVersion;
    }

    @JsonProperty("modelVersion")
    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    @JsonProperty("hash")
    public String getHash() {
        return hash;
    }

    @JsonProperty("hash")
    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Hashes a subset of the fields that equals compares. It leaves out the project, job and user
     * ids, the model version and the hash. Fragments that are equal therefore still get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(getRunIdentifier())
                .append(getFeature())
                .append(getBefore())
                .append(getBackground())
                .append(getScenario())
                .append(getAfter())
                .append(getResult())
                .append(getAdditionalProperties())
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Subclasses of Fragment also pass this check.
        if (!(other instanceof Fragment)) {
            return false;
        }
        Fragment rhs = ((Fragment) other);
        return new EqualsBuilder()
                .append(getRunIdentifier(), rhs.getRunIdentifier())
                .append(getProjectId(), rhs.getProjectId())
                .append(getJobId(), rhs.getJobId())
                .append(getUserId(), rhs.getUserId())
                .append(getFeature(), rhs.getFeature())
                .append(getBefore(), rhs.getBefore())
                .append(getBackground(), rhs.getBackground())
                .append(getScenario(), rhs.getScenario())
                .append(getAfter(), rhs.getAfter())
                .append(getResult(), rhs.getResult())
                .append(getAdditionalProperties(), rhs.getAdditionalProperties())
                .append(getModelVersion(), rhs.getModelVersion())
                .append(getHash(), rhs.getHash())
                .isEquals();
    }
}
