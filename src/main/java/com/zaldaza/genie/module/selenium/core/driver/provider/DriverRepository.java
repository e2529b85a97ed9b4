package com.zaldaza.genie.module.selenium.core.driver.provider;

import com.zaldaza.genie.module.selenium.core.driver.configuration.ProfileConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.model.WebBrowser;

import java.nio.file.Path;

public interface DriverRepository {

    /**
     * Returns the location of the driver (e.g. chromedriver/iedriver binary)
     * @param webBrowser the hub compatible browser name
     * @param profile the profile to load the driver configuration from
     * @return the Path to the driver
     */
    Path getDriverPath(WebBrowser webBrowser, String profile);

    ProfileConfiguration getProfileConfiguration(WebBrowser webBrowser, String profile);
}
