/*
 * Creates Chrome drivers. Local runs start a ChromeDriver through a service built from the
 * resolved driver executable on any free port, then open the base URL. The profile's driver
 * options become Chrome command-line arguments, passed as the chromeOptions capability.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.remote.DesiredCapabilities;

public class ChromeWebDriverFactory extends AbstractWebDriverFactory {

    public ChromeWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
        super(configuration, driverRepository);
    }

    @Override
    public WebDriver getLocalWebDriver(DesiredCapabilities desiredCapabilities) {
        ChromeDriver localWebDriver = new ChromeDriver(getDriverService(), desiredCapabilities);
        goToBaseUrl(localWebDriver);
        return localWebDriver;
    }

    @Override
    public DesiredCapabilities initializeDesiredCapabilities() {
        return DesiredCapabilities.chrome();
    }

    @Override
    public void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
        // Added in the last capability step, so it replaces any chromeOptions entry from the
        // common or profile lists.
        desiredCapabilities.setCapability("chromeOptions", getChromeOptions());
    }

    private ChromeDriverService getDriverService() {
        // Each local driver gets its own service, and usingAnyFreePort lets several drivers run at
        // once without port clashes.
        return new ChromeDriverService.Builder()
                .usingDriverExecutable(getDriverExecutable())
                .usingAnyFreePort()
                .build();
    }

    private ChromeOptions getChromeOptions() {
        ChromeOptions chromeOptions = new ChromeOptions();

        chromeOptions.addArguments(getProfileConfiguration().getDriver().getOptions());

        return chromeOptions;
    }

}
