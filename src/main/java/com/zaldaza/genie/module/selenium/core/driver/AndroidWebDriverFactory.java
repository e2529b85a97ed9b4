/*
 * Supplies Android drivers for the Appium factory. Local runs connect an AndroidDriver to the
 * fixed local Appium URL using only the configured capabilities, with nothing Android-specific
 * added.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;

import org.openqa.selenium.remote.DesiredCapabilities;

public class AndroidWebDriverFactory extends AppiumWebDriverFactory {

    public AndroidWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
        super(configuration, driverRepository);
    }

    @Override
    public AppiumDriver getDriver(DesiredCapabilities desiredCapabilities) {
        return new AndroidDriver(getAppiumUrl(), desiredCapabilities);
    }

    @Override
    public DesiredCapabilities initializeDesiredCapabilities() {
        // Starts empty, so the only capabilities are the common and profile entries added
        // afterwards.
        return new DesiredCapabilities();
    }

    @Override
    public void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
        //Do nothing!
    }
}
