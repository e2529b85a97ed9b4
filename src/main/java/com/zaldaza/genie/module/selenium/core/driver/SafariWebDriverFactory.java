/*
 * Creates a local Safari WebDriver from the capabilities prepared by the base class and navigates
 * it to the base URL before returning it.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.safari.SafariDriver;

public class SafariWebDriverFactory extends AbstractWebDriverFactory {

	public SafariWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
		super(configuration, driverRepository);
	}

	@Override
	public WebDriver getLocalWebDriver(DesiredCapabilities desiredCapabilities) {
		// SafariDriver is built straight from the capabilities, with no driver service, executable
		// path or command-line options from the profile.
		SafariDriver driver = new SafariDriver(desiredCapabilities);
		goToBaseUrl(driver);
		return driver;
	}

	@Override
	public DesiredCapabilities initializeDesiredCapabilities() {
		return DesiredCapabilities.safari();
	}

	/**
	 * No Safari-specific capabilities are added.
	 */
	@Override
	protected void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
	}
}
