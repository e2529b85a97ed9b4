/*
 * Builds a local PhantomJS WebDriver from the active browser profile and points it at the base
 * URL. The driver service takes the profile's driver executable. The profile's binary options,
 * plus an optional proxy argument, become PhantomJS command-line arguments. The profile's driver
 * options become GhostDriver arguments. The profile, the executable path and the base URL
 * navigation come from AbstractWebDriverFactory.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;
import com.zaldaza.genie.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.phantomjs.PhantomJSDriver;
import org.openqa.selenium.phantomjs.PhantomJSDriverService;
import org.openqa.selenium.remote.DesiredCapabilities;

public class PhantomWebDriverFactory extends AbstractWebDriverFactory {

	public PhantomWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
		super(configuration, driverRepository);
	}

	@Override
	public WebDriver getLocalWebDriver(DesiredCapabilities desiredCapabilities) {
		// Each call builds a new driver service bound to any free port, so separate drivers do not
		// compete for one port.
		PhantomJSDriver driver = new PhantomJSDriver(getDriverService(), desiredCapabilities);
		goToBaseUrl(driver);
		return driver;
	}

	private PhantomJSDriverService getDriverService() {
		List<String> options = getProfileConfiguration().getDriver().getOptions();
		// Driver options go to GhostDriver, while binary options reach PhantomJS itself through
		// getPhantomOptions.
		String[] ghostdriverCommandLineArguments = options.toArray(new String[options.size()]);

		return new PhantomJSDriverService.Builder()
				.usingPhantomJSExecutable(getDriverExecutable()).usingAnyFreePort()
				.usingCommandLineArguments(getPhantomOptions())
				.usingGhostDriverCommandLineArguments(ghostdriverCommandLineArguments).build();
	}

	private String[] getPhantomOptions() {
		// The copy lets the proxy argument be appended without touching the profile's list, which
		// defaults to an immutable empty list.
		List<String> phantomOptions = new ArrayList<>(getProfileConfiguration().getBinary().getOptions());
		// The proxy argument is added after any profile binary options when an HTTP proxy host is set.
		if (StringUtils.isNotBlank(configuration.PROXY_HTTP_HOST.getValue())) {
			// For example, host proxy.local and port 8080 give "--proxy=proxy.local:8080".
			phantomOptions.add("--proxy=" + configuration.PROXY_HTTP_HOST.getValue() + ":"
					+ configuration.PROXY_HTTP_PORT.getValue());
		}
		return phantomOptions.toArray(new String[phantomOptions.size()]);
	}

	@Override
	public DesiredCapabilities initializeDesiredCapabilities() {
		return DesiredCapabilities.phantomjs();
	}

	/**
	 * PhantomJS needs nothing beyond the capabilities from initializeDesiredCapabilities, so this
	 * hook adds nothing.
	 */
	@Override
	protected void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
	}
}
