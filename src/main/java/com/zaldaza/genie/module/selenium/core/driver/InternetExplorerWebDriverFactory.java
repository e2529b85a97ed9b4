/*
 * Creates Internet Explorer drivers. Local runs start InternetExplorerDriver through a service
 * using the resolved driver executable on any free port.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.ie.InternetExplorerDriverService;
import org.openqa.selenium.remote.DesiredCapabilities;

public class InternetExplorerWebDriverFactory extends AbstractWebDriverFactory {

    public InternetExplorerWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
        super(configuration, driverRepository);
    }

    @Override
    public WebDriver getLocalWebDriver(DesiredCapabilities desiredCapabilities) {
        // There is no goToBaseUrl call here. The starting page comes instead from the initial
        // browser URL capability set in addDriverSpecificDesiredCapabilities.
        return new InternetExplorerDriver(getDriverService(), desiredCapabilities);
    }

    private InternetExplorerDriverService getDriverService() {
        return new InternetExplorerDriverService.Builder()
                .usingDriverExecutable(getDriverExecutable())
                .usingAnyFreePort()
                .build();
    }

    @Override
    public DesiredCapabilities initializeDesiredCapabilities() {
        return DesiredCapabilities.internetExplorer();
    }

    @Override
    public void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
        // Runs last among the capability steps, so it overrides any same-named common or profile
        // entry. The base URL is set even when blank, unlike goToBaseUrl, which skips blank
        // values.
        desiredCapabilities.setCapability(InternetExplorerDriver.INITIAL_BROWSER_URL, configuration.BASE_URL.getValue());
    }
}
