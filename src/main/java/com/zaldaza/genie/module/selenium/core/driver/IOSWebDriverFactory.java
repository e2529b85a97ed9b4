/*
 * Supplies iOS drivers for the Appium factory, with empty starting capabilities and nothing
 * iOS-specific added.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.ios.IOSDriver;

import org.openqa.selenium.remote.DesiredCapabilities;

public class IOSWebDriverFactory extends AppiumWebDriverFactory {

    public IOSWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
        super(configuration, driverRepository);
    }

    @Override
    public AppiumDriver getDriver(DesiredCapabilities desiredCapabilities) {
        // Unlike the Android factory's fixed URL, this passes a default local Appium service that
        // is built anew on each call.
        return new IOSDriver(getAppiumDriverLocalService(), desiredCapabilities);
    }

    @Override
    public DesiredCapabilities initializeDesiredCapabilities() {
        // Empty, so only the common and profile entries end up in the capabilities.
        return new DesiredCapabilities();
    }

    @Override
    public void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
        //Do nothing!
    }
}
