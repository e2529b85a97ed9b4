/*
 * Holds the browser session and element locators for a test run. The constructor builds an empty
 * SeleniumRepository and a WebDriverService. initialize must run before getWebDriver,
 * getWebDriverWait or lookup, because it loads the element files and fills the driver, wait and
 * utility fields those methods read. lookup resolves a name through the repository, waits with the
 * wait object, and then finds the element on the driver. cleanUp and forceCleanUp end the session,
 * and a shutdown hook calls forceCleanUp when the process stops.
 */
package com.zaldaza.genie.module.selenium.core;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.WebDriverService;
import com.zaldaza.genie.module.selenium.core.driver.model.DriverRetention;
import com.zaldaza.genie.module.selenium.core.glueutil.SeleniumGlueAssertionUtil;
import com.zaldaza.genie.module.selenium.core.glueutil.SeleniumGlueInteractionUtil;
import com.zaldaza.genie.module.selenium.core.glueutil.SeleniumGlueNavigationUtil;
import com.zaldaza.genie.util.ResourceUtils;

import java.nio.file.FileSystems;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeleniumService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SeleniumService.class);

    private SeleniumModuleConfiguration configuration;
    private SeleniumRepository seleniumRepository;
    private WebDriverService webDriverService;
    private WebDriver webDriver;
    private WebDriverWait webDriverWait;
    private SeleniumGlueAssertionUtil assertionUtil;
    private SeleniumGlueNavigationUtil navigationUtil;
    private SeleniumGlueInteractionUtil interactionUtil;
    /**
     * Set only after element loading succeeds, so a failed load leaves it false and the next
     * initialize call loads again and registers the hook then.
     */
    private boolean loaded = false;

    public SeleniumService(SeleniumModuleConfiguration configuration) {
        this.configuration = configuration;
        seleniumRepository = new SeleniumRepository();
        webDriverService = new WebDriverService(configuration);
    }

    /**
     * Element files load, and the shutdown hook is added, only on the first call. The driver, wait
     * and utilities are fetched again on every call, according to the retention setting.
     */
    public void initialize() {
        //Only load elements if not previously loaded
        if (!loaded) {
            loadElements();
            //Setup Java shutdownhook once to ensure that browser sessions get terminated
            //even on forced termination of process!
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public synchronized void run() {
                    forceCleanUp();
                }
            });
            loaded = true;
        }

        //Get webdriver
        switch (configuration.DRIVER_RETENTION.getValue()) {
            case DRIVER_PER_SCENARIO:
                webDriver = webDriverService.createWebDriver();
                break;
            case SINGLE_DRIVER:
                webDriver = webDriverService.getWebDriver();
                break;
            default:
                throw new GenieException("What are you thinking?");
        }

        // Fetched after the driver is set. getWebDriverWait resets its timeout before every use,
        // including the use inside lookup.
        webDriverWait = webDriverService.getWebDriverWait();

        assertionUtil = new SeleniumGlueAssertionUtil();
        navigationUtil = new SeleniumGlueNavigationUtil(configuration.BASE_URL.getValue());
        interactionUtil = new SeleniumGlueInteractionUtil();
    }

    private void loadElements() {
        List<String> values = configuration.ELEMENT_PATH.getValue();
        // Paths load in order into the same repository. A path containing "*" stops loading with a
        // GenieException, and any paths before it stay loaded.
        for (String value : values) {
            if (value.contains("*")) {
                throw new GenieException("Genie does not support wildcard resource loading. This feature is coming...");
            } else {
                loadElements(value);
            }
        }
    }

    private List<String> getValues(String value) {
        FileSystems.getDefault().getPathMatcher(value);

        return null;
    }

    private void loadElements(String value) {
        seleniumRepository.load(ResourceUtils.getInputStream(value));
    }

    public WebDriver getWebDriver() {
        checkIfWebDriverIsNull();
        return webDriver;
    }

    /**
     * Reconfigures and returns the same wait object on each call. A non-null limit uses the given
     * unit, and null falls back to DRIVER_WAIT_TIMEOUT in seconds, so a custom limit lasts only
     * until the next call, such as the one lookup makes.
     */
    public WebDriverWait getWebDriverWait(Long webDriverWaitLimit, TimeUnit timeUnit) {
        checkIfWebDriverIsNull();
        //if the user has provided a custom wait limit, use it
        if (webDriverWaitLimit != null) {
            webDriverWait.withTimeout(webDriverWaitLimit, timeUnit);
        } else {
            //otherwise fall back to the configured timeout in seconds
            webDriverWait.withTimeout(configuration.DRIVER_WAIT_TIMEOUT.getValue(), TimeUnit.SECONDS);
        }
        return webDriverWait;
    }

    public WebElement lookup(String referenceName) {
        final By findBy = seleniumRepository.lookup(referenceName);
        // Waiting for presence first means a slow element is retried until the configured timeout
        // instead of failing at once in findElement. An unrecognised findBy value throws from the
        // repository before any waiting.
        getWebDriverWait(null, null).until(ExpectedConditions.presenceOfElementLocated(findBy));
        return webDriver.findElement(findBy);
    }

    public SeleniumGlueAssertionUtil getAssertUtil() {
        return assertionUtil;
    }

    public SeleniumGlueNavigationUtil getNavigationUtil() {
        return navigationUtil;
    }

    public SeleniumGlueInteractionUtil getInteractionUtil() {
        return interactionUtil;
    }

    private void checkIfWebDriverIsNull() {
        if (webDriver == null) {
            throw new GenieException("WebDriver is null. Did you properly tag your feature with @selenium?");
        }
    }

    /**
     * With SINGLE_DRIVER nothing is quit here, so the one driver stays open across scenarios until
     * forceCleanUp runs, for example from the shutdown hook.
     */
    public void cleanUp() {
        //only quit the driver here when a new one is created per scenario
        if (configuration.DRIVER_RETENTION.getValue() == DriverRetention.DRIVER_PER_SCENARIO)
            forceCleanUp();
    }

    /**
     * Clearing the field after quit makes repeat calls do nothing, and later getWebDriver calls
     * throw GenieException until initialize sets a driver again.
     */
    public void forceCleanUp() {
        if (webDriver != null) {
            webDriver.quit();
            webDriver = null;
        }
    }

    /**
     * Package-private setters replace the collaborators built in the constructor. They affect only
     * calls made afterwards, so set them before initialize.
     */
    void setWebDriverService(WebDriverService webDriverService) {
        this.webDriverService = webDriverService;
    }

    void setSeleniumRepository(SeleniumRepository seleniumRepository) {
        this.seleniumRepository = seleniumRepository;
    }
}
