/*
 * Holds one WebDriver and creates it lazily. init picks a browser-specific factory from the
 * configured BROWSER value. createWebDriver asks that factory for a driver and pairs it with a
 * WebDriverWait using the configured timeout. quit discards the driver so the next getWebDriver
 * builds a fresh one. The factory receives the repository when it is built, so setDriverRepository
 * only takes effect if called before the first init.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;
import com.zaldaza.genie.module.selenium.core.driver.provider.ManagedDriverRepository;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WebDriverService {
	private DriverRepository driverRepository;
	private WebDriverFactory webDriverFactory;
	private WebDriver webDriver;
	private WebDriverWait webDriverWait;
	private SeleniumModuleConfiguration configuration;

	public WebDriverService(SeleniumModuleConfiguration configuration) {
		this.configuration = configuration;
		this.driverRepository = new ManagedDriverRepository(configuration);
	}

	public void init() {
		// The guard makes repeated calls cheap: BROWSER is read only on the first call, and later
		// changes to it do not switch factories.
		if (webDriverFactory == null) {
			switch (configuration.BROWSER.getValue()) {
			case CHROME:
				webDriverFactory = new ChromeWebDriverFactory(configuration,driverRepository);
				break;
			case PHANTOMJS:
				webDriverFactory = new PhantomWebDriverFactory(configuration,driverRepository);
				break;
			case FIREFOX:
				webDriverFactory = new FirefoxWebDriverFactory(configuration,driverRepository);
				break;
			case IE:
				webDriverFactory = new InternetExplorerWebDriverFactory(configuration,driverRepository);
				break;
			case SAFARI:
				webDriverFactory = new SafariWebDriverFactory(configuration,driverRepository);
				break;
			case ANDROID:
				webDriverFactory = new AndroidWebDriverFactory(configuration,driverRepository);
				break;
			case IOS:
				webDriverFactory = new IOSWebDriverFactory(configuration,driverRepository);
				break;
			// A BROWSER value with no matching factory raises a GenieException that names the
			// value.
			default:
				throw new GenieException(
						"Error! Browser[" + configuration.BROWSER.getValue() + "] not recognized!");
			}
		}
	}

	public WebDriver getWebDriver() {
		if (webDriver == null) {
			return createWebDriver();
		}
		return webDriver;
	}

	/**
	 * Builds a new driver on every call and overwrites the one held, while getWebDriver reuses it.
	 * The wait is rebuilt so it always refers to the newest driver.
	 */
	public WebDriver createWebDriver() {
		init();
		webDriver = webDriverFactory.createWebDriver();
		webDriverWait = new WebDriverWait(webDriver, configuration.DRIVER_WAIT_TIMEOUT.getValue());
		return webDriver;
	}

	/**
	 * Returns null until a driver has been created.
	 */
	public WebDriverWait getWebDriverWait() {
		return webDriverWait;
	}

	public void setDriverRepository(DriverRepository driverRepository) {
		this.driverRepository = driverRepository;
	}

	public void quit() {
		if (webDriver != null) {
			webDriver.quit();
			// Clearing the field makes the next getWebDriver create a new driver instead of
			// returning the quit one.
			webDriver = null;
		}
	}
}
