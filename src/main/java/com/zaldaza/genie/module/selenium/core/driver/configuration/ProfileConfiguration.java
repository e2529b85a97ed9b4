/*
 * A browser profile: executable settings for the driver and for the browser binary, a list of
 * desired capabilities, and the name of the profile it inherits from, which defaults to "default".
 * merge builds a new profile where the child's non-empty values override this parent's. It hands
 * the two executable parts to ExecutableConfiguration.merge.
 */
package com.zaldaza.genie.module.selenium.core.driver.configuration;

import java.util.ArrayList;
import java.util.List;

public class ProfileConfiguration {
	public static final String DEFAULT_PROFILE = "default";
	
	private ExecutableConfiguration driver = new ExecutableConfiguration();
	
	private ExecutableConfiguration binary = new ExecutableConfiguration();
	
	private List<String> desiredCapabilities = new ArrayList<>();
	
	private String parentProfile = DEFAULT_PROFILE;

	public ExecutableConfiguration getDriver() {
		return driver;
	}

	public void setDriver(ExecutableConfiguration driver) {
		this.driver = driver;
	}

	public List<String> getDesiredCapabilities() {
		return desiredCapabilities;
	}

	public void setDesiredCapabilities(List<String> desiredCapabilities) {
		this.desiredCapabilities = desiredCapabilities;
	}

	public ExecutableConfiguration getBinary() {
		return binary;
	}

	public void setBinary(ExecutableConfiguration binary) {
		this.binary = binary;
	}

	public String getParentProfile() {
		return parentProfile;
	}

	public void setParentProfile(String parentProfile) {
		this.parentProfile = parentProfile;
	}
	
	/**
	 * Call this on the parent with the child as the argument. The result's parentProfile stays at
	 * its default rather than coming from either input.
	 */
	public ProfileConfiguration merge(ProfileConfiguration other) {
		ProfileConfiguration profileConfiguration = new ProfileConfiguration();
		profileConfiguration.setBinary(binary.merge(other.getBinary()));
		profileConfiguration.setDriver(driver.merge(other.getDriver()));
		profileConfiguration.setDesiredCapabilities(desiredCapabilities);
		// Capabilities are replaced as a whole when the child lists any, so an empty child list
		// keeps the parent's.
		if(other.desiredCapabilities.size() > 0) {
			profileConfiguration.setDesiredCapabilities(other.desiredCapabilities);
		}
		return profileConfiguration;
	}
	

}
