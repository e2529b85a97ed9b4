/*
 * Adapts the web driver factory to Appium. Local mode delegates to a subclass's getDriver, and the
 * hub modes use the base class's remote path unchanged. Driver-specific capabilities are ignored,
 * and subclasses can connect through either a fixed local Appium URL or a default local service.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.service.local.AppiumDriverLocalService;

import java.net.MalformedURLException;
import java.net.URL;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.DesiredCapabilities;

public abstract class AppiumWebDriverFactory extends AbstractWebDriverFactory {

    public static final String APPIUM_HUB_URL = "http://127.0.0.1:4723/wd/hub";

    public AppiumWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
        super(configuration, driverRepository);
    }

    public abstract AppiumDriver getDriver(DesiredCapabilities desiredCapabilities);

    @Override
    public abstract DesiredCapabilities initializeDesiredCapabilities();

    @Override
    public WebDriver getLocalWebDriver(DesiredCapabilities desiredCapabilities) {
        return getDriver(desiredCapabilities);
    }

    protected AppiumDriverLocalService getAppiumDriverLocalService() {
        return AppiumDriverLocalService.buildDefaultService();
    }

    protected URL getAppiumUrl() {
        try {
            // The URL is a well-formed constant, so the null branch is not reached in practice.
            return new URL(APPIUM_HUB_URL);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    //Ignored for Appium
    @Override
    public void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
        //do nothing
    }
}
