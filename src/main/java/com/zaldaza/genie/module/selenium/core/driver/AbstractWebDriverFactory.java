/*
 * Builds a WebDriver for the configured browser and run mode, leaving browser-specific steps to
 * subclasses. createWebDriver assembles capabilities in a fixed order: the subclass base set, then
 * the common configured entries, then the profile entries, then the subclass additions. It then
 * either opens a RemoteWebDriver against the hub or calls the subclass's getLocalWebDriver. The
 * profile configuration is resolved once in the constructor and reused by the profile capability
 * step and by subclasses.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.configuration.ProfileConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.model.SeleniumRunMode;
import com.zaldaza.genie.module.selenium.core.driver.model.WebBrowser;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;
import com.zaldaza.genie.util.StringUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;

public abstract class AbstractWebDriverFactory implements WebDriverFactory {

    protected final SeleniumModuleConfiguration configuration;
    protected final DriverRepository driverRepository;
    protected final ProfileConfiguration profileConfiguration;

    public AbstractWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
        this.configuration = configuration;
        this.driverRepository = driverRepository;
        // Resolved once here, so later changes to BROWSER or PROFILE do not change this factory's
        // profile.
        this.profileConfiguration = driverRepository.getProfileConfiguration(configuration.BROWSER.getValue(), configuration.PROFILE.getValue());
    }

    @Override
    public WebDriver createWebDriver() {

        // add the configured DesiredCapabilities to the DesiredCapabilities instance
        DesiredCapabilities desiredCapabilities = getDesiredCapabilities();

        switch (configuration.RUN_MODE.getValue()) {
            case HUB_LOCAL_NODE:
                // There is no break here. HUB_LOCAL_NODE sets the version to the current
                // millisecond time as text, then falls through to the HUB_ANY_NODE hub check and
                // remote driver, so both hub modes share that path.
                desiredCapabilities.setVersion(getUniqueVersionToIdentifyLocalNode());
            case HUB_ANY_NODE:
                checkHubUrlNotEmpty();
                return getRemoteWebDriver(desiredCapabilities);
            case LOCAL:
                return getLocalWebDriver(desiredCapabilities);
            default:
                throw new GenieException("Should never get here!");
        }
    }

    protected abstract WebDriver getLocalWebDriver(DesiredCapabilities desiredCapabilities);

    protected RemoteWebDriver getRemoteWebDriver(DesiredCapabilities desiredCapabilities) {
        return new RemoteWebDriver(getHubUrl(), desiredCapabilities);
    }

    protected URL getHubUrl() {
        try {
            // Appends "/wd/hub" to the configured value as it is, so a value ending in "/" yields
            // "//wd/hub". Only a malformed URL is caught here; it becomes a GenieException after
            // the stack trace prints.
            return new URL(configuration.HUB_URL.getValue() + "/wd/hub");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new GenieException("Run failed as Hub URL provided is invalid or unreachable.");
        }

    }

    protected void goToBaseUrl(WebDriver driver) {
        String baseUrl = configuration.BASE_URL.getValue();
        // A blank base URL skips navigation and leaves the driver where it started.
        if (StringUtils.isNotBlank(baseUrl)) {
            try {
                driver.get(baseUrl);
            } catch (RuntimeException e) {
                // The driver is not handed back, so nothing else would quit it.
                driver.quit();
                throw e;
            }
        }
    }

    protected abstract DesiredCapabilities initializeDesiredCapabilities();

    protected abstract void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities);

    protected File getDriverExecutable() {

        Path path = driverRepository.getDriverPath(configuration.BROWSER.getValue(), configuration.PROFILE.getValue());

        // Rejects a null path, a path that does not exist and a directory, each with the same
        // GenieException message naming the path.
        if (path == null || Files.notExists(path) || Files.isDirectory(path)) {
            throw new GenieException(String.format("Provided Driver path (%s) is invalid or file does not exist. Did you specify the correct path?", path));
        }
        return path.toFile();
    }

    protected void addDesiredCapabilities(DesiredCapabilities desiredCapabilities, List<String> capabilities) {
        if (!CollectionUtils.isEmpty(capabilities)) {
            for (String capability : capabilities) {
                // Each entry must read "name=value". An entry with no "=" throws
                // ArrayIndexOutOfBoundsException, and text after a second "=" is dropped. For
                // example, "acceptSslCerts=true" sets acceptSslCerts to Boolean true.
                String[] capabilityArray = capability.split("=");
                setCapability(desiredCapabilities, capabilityArray[0], capabilityArray[1]);
            }
        }
    }

    private String getUniqueVersionToIdentifyLocalNode() {
        return System.currentTimeMillis() + "";
    }

    private void checkHubUrlNotEmpty() {
        if (StringUtils.isEmpty(configuration.HUB_URL.getValue()))
            throw new GenieException("Cannot run remote selenium without defining the hub url.");
    }

    /**
     * Later steps overwrite earlier ones for the same capability name, so driver-specific
     * additions win over profile entries, which win over common entries.
     */
    private DesiredCapabilities getDesiredCapabilities() {
        DesiredCapabilities desiredCapabilities = initializeDesiredCapabilities();
        addCommonDesiredCapabilities(desiredCapabilities);
        addDesiredCapabilities(desiredCapabilities, getProfileConfiguration().getDesiredCapabilities());
        addDriverSpecificDesiredCapabilities(desiredCapabilities);
        return desiredCapabilities;
    }

    private void addCommonDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
        addDesiredCapabilities(desiredCapabilities, configuration.COMMON_DESIRED_CAPABILITIES.getValue());
    }

    private void setCapability(DesiredCapabilities desiredCapabilities, String capabilityName, String capabilityValue) {
        // The boolean check runs before the numeric one, and a value that passes neither is stored
        // as the raw string.
        if (StringUtils.isBoolean(capabilityValue)) {
            desiredCapabilities.setCapability(capabilityName, Boolean.valueOf(capabilityValue));
        } else if (StringUtils.isNumeric(capabilityValue)) {
            desiredCapabilities.setCapability(capabilityName, Integer.valueOf(capabilityValue));
        } else {
            desiredCapabilities.setCapability(capabilityName, capabilityValue);
        }
    }

    public ProfileConfiguration getProfileConfiguration() {
        return this.profileConfiguration;
    }

}
