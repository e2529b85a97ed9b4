/*
 * The single operation each browser-specific factory implements to produce a WebDriver.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import org.openqa.selenium.WebDriver;

public interface WebDriverFactory {

	WebDriver createWebDriver();
}
