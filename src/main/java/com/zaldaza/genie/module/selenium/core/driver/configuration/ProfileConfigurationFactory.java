/*
 * Loads browser profiles from JSON classpath resources and resolves their inheritance. The default
 * profile is returned as read. Any other profile is merged over its parent, loading each parent
 * recursively until the default is reached. Jackson maps the JSON onto ProfileConfiguration.
 */
package com.zaldaza.genie.module.selenium.core.driver.configuration;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.selenium.core.driver.model.WebBrowser;
import com.zaldaza.genie.util.ResourceUtils;
import com.zaldaza.genie.util.StringUtils;

import java.io.IOException;

public class ProfileConfigurationFactory {
	private final ObjectMapper objectMapper = new ObjectMapper();
	
	public ProfileConfiguration load(WebBrowser browser, String profile) throws IOException {
		if (browser == null) {
			throw new GenieException("Browser cannot be null.");
		}
		String validProfile = profile;
		// A null or blank profile name falls back to the default profile.
		if(StringUtils.isBlank(validProfile)) {
			validProfile = ProfileConfiguration.DEFAULT_PROFILE;
		}
		// For example, FIREFOX with profile "mobile" reads classpath:profiles/firefox.mobile.json.
		String resource = "classpath:profiles/"+browser.name().toLowerCase()+"."+validProfile+".json";
		ProfileConfiguration profileConfiguration = objectMapper.readValue(ResourceUtils.getInputStream(resource), ProfileConfiguration.class);
		
		if(!ProfileConfiguration.DEFAULT_PROFILE.equals(validProfile)) {
			String parentProfile = profileConfiguration.getParentProfile();
			ProfileConfiguration parentProfileConfiguration;
			// A named parent loads its own chain first. A null or "default" parent ends the chain
			// at the default profile, so mobile with parent tablet resolves to default, then
			// tablet, then mobile, each merged over the one before.
			if(parentProfile != null && !ProfileConfiguration.DEFAULT_PROFILE.equals(parentProfile)) {
				parentProfileConfiguration = load(browser, parentProfile);
			}else {
				parentProfileConfiguration = load(browser);
			}
			return mergeProfile(parentProfileConfiguration, profileConfiguration);
		}
		return profileConfiguration;
	}

	private ProfileConfiguration mergeProfile(ProfileConfiguration parentProfileConfiguration,
			ProfileConfiguration profileConfiguration) {
		return parentProfileConfiguration.merge(profileConfiguration);
	}
	
	/**
	 * Any exception from loading the default profile is rethrown wrapped in a GenieException.
	 */
	public ProfileConfiguration load(WebBrowser browser) {
		try {
			return load(browser, ProfileConfiguration.DEFAULT_PROFILE);
		} catch (Exception e) {
			throw new GenieException(e);
		}
	}
}
