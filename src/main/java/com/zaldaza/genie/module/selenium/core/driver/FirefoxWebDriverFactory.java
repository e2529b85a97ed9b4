/*
 * Creates Firefox drivers for local runs. It points the gecko driver system property at the
 * resolved executable, builds a profile with proxy and custom preferences, starts FirefoxDriver
 * with the default binary, then opens the base URL. No Firefox-specific capabilities are added.
 */
package com.zaldaza.genie.module.selenium.core.driver;

import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.provider.DriverRepository;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxBinary;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxProfile;
import org.openqa.selenium.remote.DesiredCapabilities;

public class FirefoxWebDriverFactory extends AbstractWebDriverFactory {

    public FirefoxWebDriverFactory(SeleniumModuleConfiguration configuration, DriverRepository driverRepository) {
        super(configuration, driverRepository);
    }

    @Override
    public WebDriver getLocalWebDriver(DesiredCapabilities desiredCapabilities) {

        // This is a process-wide system property, set before the driver is created so the driver
        // uses this executable. It also stays in place for any Firefox driver started later in the
        // process.
        System.setProperty("webdriver.gecko.driver", getDriverExecutable().getAbsolutePath());

        FirefoxDriver firefoxDriver = new FirefoxDriver(getFirefoxBinary(), getFirefoxProfile(), desiredCapabilities);
        goToBaseUrl(firefoxDriver);
        return firefoxDriver;
    }

    @Override
    public DesiredCapabilities initializeDesiredCapabilities() {
        return DesiredCapabilities.firefox();
    }

    @Override
    protected void addDriverSpecificDesiredCapabilities(DesiredCapabilities desiredCapabilities) {
        // not used for now
    }

    private FirefoxProfile getFirefoxProfile() {
        FirefoxProfile firefoxProfile = new FirefoxProfile();
        // An autoconfig URL takes priority: when it is set, the host settings are ignored and
        // proxy type 2 is used. An HTTP host alone selects type 1 with the per-protocol hosts and
        // ports, and having neither selects type 4.
        if (StringUtils.isNotBlank(configuration.PROXY_AUTOCONFIG_URL.getValue())) {
            firefoxProfile.setPreference("network.proxy.type", 2);
            firefoxProfile.setPreference("network.proxy.autoconfig_url", configuration.PROXY_AUTOCONFIG_URL.getValue());
        } else if (StringUtils.isNotBlank(configuration.PROXY_HTTP_HOST.getValue())) {
            firefoxProfile.setPreference("network.proxy.type", 1);

            firefoxProfile.setPreference("network.proxy.http", configuration.PROXY_HTTP_HOST.getValue());
            firefoxProfile.setPreference("network.proxy.http_port", configuration.PROXY_HTTP_PORT.getValue());

            firefoxProfile.setPreference("network.proxy.ftp", configuration.PROXY_FTP_HOST.getValue());
            firefoxProfile.setPreference("network.proxy.ftp_port", configuration.PROXY_FTP_PORT.getValue());

            firefoxProfile.setPreference("network.proxy.ssl", configuration.PROXY_SSL_HOST.getValue());
            firefoxProfile.setPreference("network.proxy.ssl_port", configuration.PROXY_SSL_PORT.getValue());

            firefoxProfile.setPreference("network.proxy.socks", configuration.PROXY_SOCKS_HOST.getValue());
            firefoxProfile.setPreference("network.proxy.socks_port", configuration.PROXY_SOCKS_PORT.getValue());
            firefoxProfile.setPreference("network.proxy.socks_version", configuration.PROXY_SOCKS_VERSION.getValue());
        } else {
            firefoxProfile.setPreference("network.proxy.type", 4);
        }
        // Set in every branch, including when no proxy is configured.
        firefoxProfile.setPreference("network.proxy.no_proxies_on", configuration.PROXY_NO_PROXY.getValue());

        List<String> fireFoxPreferenceList = getProfileConfiguration().getBinary().getOptions();
        for (String fireFoxPreference : fireFoxPreferenceList) {
            // Entries are trimmed and split on "=", and each value goes through the String
            // overload, so "a=5" sets the string "5". An entry without "=" throws
            // ArrayIndexOutOfBoundsException.
            String[] fireFoxPreferenceArray = fireFoxPreference.trim().split("=");
            firefoxProfile.setPreference(fireFoxPreferenceArray[0], fireFoxPreferenceArray[1]);
        }
        return firefoxProfile;
    }

    private FirefoxBinary getFirefoxBinary() {
        // A default FirefoxBinary, so the browser executable is located by the library rather than
        // taken from configuration.
        return new FirefoxBinary();
    }

}
