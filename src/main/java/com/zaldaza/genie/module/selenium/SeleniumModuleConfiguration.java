/*
 * Declares the Selenium module's settings as typed descriptors and registers them with the base
 * configuration class. Each descriptor has a key, a default and a description, plus a converter
 * for the enum and list values. The descriptors are built by instance field initialisers, which
 * run after the super call, so each one can get its owning module from getGenieModule().
 * Delegating descriptors give another key for a descriptor that is declared earlier. The
 * constructor then adds every field to the base class.
 */
package com.zaldaza.genie.module.selenium;

import com.google.common.collect.Lists;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.configuration.BaseGenieModuleConfiguration;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.DefaultConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.DelegatingConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.ValueConverter;
import com.zaldaza.genie.module.selenium.core.driver.configuration.ProfileConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.model.DriverRetention;
import com.zaldaza.genie.module.selenium.core.driver.model.SeleniumRunMode;
import com.zaldaza.genie.module.selenium.core.driver.model.WebBrowser;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Adds no behaviour of its own beyond declaring descriptor fields and registering them; lookup and
 * storage belong to BaseGenieModuleConfiguration.
 */
public class SeleniumModuleConfiguration extends BaseGenieModuleConfiguration {

    /**
     * Referenced only as the default of DOWNLOAD_REPOSITORY_URL, so setting
     * download.repository.url or its alias driver.repository.url replaces it.
     */
    public static final String SELENIUM_ARTIFACT_ROOT_URL = "https://repo.corp.example/projects/FMT/repos/genie-artifacts/browse/selenium-drivers";

    /**
     * Instance field initialisers run after super(genieModule) returns and in textual order, so
     * getGenieModule() is called after the base constructor and each descriptor can see only those
     * declared above it.
     */
    public final ConfigurationDescriptor<WebBrowser> BROWSER = new DefaultConfigurationDescriptor<>(getGenieModule(), "browser", WebBrowser.CHROME,
            "Description not specified.", new ValueConverter<WebBrowser>() {
                // A null value makes toUpperCase throw NullPointerException before valueOf is
                // reached.
                @Override
                public WebBrowser toValue(String value) {
                    // Case-insensitive: "chrome" becomes CHROME; an unknown name makes valueOf
                    // throw IllegalArgumentException.
                    return WebBrowser.valueOf(value.toUpperCase());
                }
            });

    /**
     * Default LOCAL; parsed the same way as BROWSER, so "local" and "Local" both resolve to LOCAL.
     */
    public final ConfigurationDescriptor<SeleniumRunMode> RUN_MODE = new DefaultConfigurationDescriptor<>(getGenieModule(), "run.mode",
            SeleniumRunMode.LOCAL,
            "Description not specified.", new ValueConverter<SeleniumRunMode>() {
                @Override
                public SeleniumRunMode toValue(String value) {
                    // A name with no matching constant makes valueOf throw
                    // IllegalArgumentException.
                    return SeleniumRunMode.valueOf(value.toUpperCase());
                }
            });

    /**
     * Default DRIVER_PER_SCENARIO; unlike BROWSER and RUN_MODE, the lowercase
     * "driver_per_scenario" fails here with IllegalArgumentException.
     */
    public final ConfigurationDescriptor<DriverRetention> DRIVER_RETENTION = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "driver.retention", DriverRetention.DRIVER_PER_SCENARIO,
            "Description not specified.", new ValueConverter<DriverRetention>() {
                @Override
                public DriverRetention toValue(String value) {
                    // No upper-casing here, so the value must match a DriverRetention constant
                    // exactly, for example DRIVER_PER_SCENARIO.
                    return DriverRetention.valueOf(value);
                }
            });

    /**
     * Takes its default from ProfileConfiguration.DEFAULT_PROFILE, so this module and the profile
     * code share one default name.
     */
    public final ConfigurationDescriptor<String> PROFILE = new DefaultConfigurationDescriptor<>(getGenieModule(), "profile", ProfileConfiguration.DEFAULT_PROFILE,
            "The configuration profile to be used.");

    public final ConfigurationDescriptor<String> BASE_URL = new DefaultConfigurationDescriptor<>(getGenieModule(), "base.url", "",
            "The base URL the browser should navigate to when first opened.");

    public final ConfigurationDescriptor<String> HUB_URL = new DefaultConfigurationDescriptor<>(getGenieModule(), "hub.url", "",
            "The URL of the selenium grid hub.");

    /**
     * Several files can be given as a list; the default is a single classpath resource.
     */
    public final ConfigurationDescriptor<List<String>> ELEMENT_PATH = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "element.path", Lists.newArrayList("classpath:elements.json"),
            "The location of the element.json file(s).", ValueConverter.LIST_STRING);

    /**
     * Seconds, not milliseconds: the default 10L means a ten-second wait.
     */
    public final ConfigurationDescriptor<Long> DRIVER_WAIT_TIMEOUT = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "driver.wait.timeout", 10L,
            "The driver wait period in seconds.");

    /**
     * HTTP, FTP, SOCKS and SSL each get their own host key and port key with the same defaults, so
     * changing one protocol's host leaves the other three unchanged.
     */
    public final ConfigurationDescriptor<String> PROXY_HTTP_HOST = new DefaultConfigurationDescriptor<>(getGenieModule(), "proxy.http.host",
            "proxy.corp.example",
            "The http proxy host to use.");

    /**
     * Port defaults are Integer values; the HTTP, FTP, SOCKS and SSL ports all start at 8080.
     */
    public final ConfigurationDescriptor<Integer> PROXY_HTTP_PORT = new DefaultConfigurationDescriptor<>(getGenieModule(), "proxy.http.port",
            8080,
            "The http proxy port to use.");

    public final ConfigurationDescriptor<String> PROXY_FTP_HOST = new DefaultConfigurationDescriptor<>(getGenieModule(), "proxy.ftp.host",
            "proxy.corp.example",
            "The ftp proxy host to use.");

    public final ConfigurationDescriptor<Integer> PROXY_FTP_PORT = new DefaultConfigurationDescriptor<>(getGenieModule(), "proxy.ftp.port",
            8080,
            "The ftp proxy port to use.");

    public final ConfigurationDescriptor<String> PROXY_SOCKS_HOST = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "proxy.socks.host", "proxy.corp.example",
            "The socks proxy host to use.");

    public final ConfigurationDescriptor<Integer> PROXY_SOCKS_PORT = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "proxy.socks.port", 8080,
            "The socks proxy port to use.");

    /**
     * Held as an Integer separate from the SOCKS host and port, with 5 as the default.
     */
    public final ConfigurationDescriptor<Integer> PROXY_SOCKS_VERSION = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "proxy.socks.version", 5,
            "The socks version to use.");

    public final ConfigurationDescriptor<String> PROXY_SSL_HOST = new DefaultConfigurationDescriptor<>(getGenieModule(), "proxy.ssl.host",
            "proxy.corp.example",
            "The ssl proxy host to use.");

    public final ConfigurationDescriptor<Integer> PROXY_SSL_PORT = new DefaultConfigurationDescriptor<>(getGenieModule(), "proxy.ssl.port",
            8080,
            "The ssl proxy port to use.");

    /**
     * Held as one comma-separated String rather than a list: no LIST_STRING converter is passed,
     * unlike ELEMENT_PATH and COMMON_DESIRED_CAPABILITIES.
     */
    public final ConfigurationDescriptor<String> PROXY_NO_PROXY = new DefaultConfigurationDescriptor<>(getGenieModule(), "proxy.no.proxy",
            "localhost,127.0.0.1,*.corp.example",
            "The proxy exceptions.");

    public final ConfigurationDescriptor<String> PROXY_AUTOCONFIG_URL = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "proxy.autoconfig.url",
            "http://wpad.corp.example/wpad.dat",
            "The proxy autoconfig url.");
    public final ConfigurationDescriptor<String> PROXY_USERNAME = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "proxy.username",
            "",
            "The proxy username.");
    public final ConfigurationDescriptor<String> PROXY_PASSWORD = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "proxy.password",
            "",
            "The proxy password.");

    /**
     * On by default; driver.autodownload.enable, declared below, is a second key for this same
     * descriptor.
     */
    public final ConfigurationDescriptor<Boolean> DOWNLOAD_ENABLE = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "download.enable", Boolean.TRUE,
            "Enable driver download function.");

    /**
     * Has an alias, driver.repository.url, declared further down.
     */
    public final ConfigurationDescriptor<String> DOWNLOAD_REPOSITORY_URL = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "download.repository.url", SELENIUM_ARTIFACT_ROOT_URL,
            "The base URL of the driver repository.");

    /**
     * Relative path, so it resolves against the process working directory.
     */
    public final ConfigurationDescriptor<Path> DOWNLOAD_DIRECTORY = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "download.directory", Paths.get("drivers"),
            "The location on the local machine to store downloaded drivers.");

    /**
     * Entries are "name=value" strings; the default turns on SSL certificate acceptance and
     * screenshots.
     */
    public final ConfigurationDescriptor<List<String>> COMMON_DESIRED_CAPABILITIES = new DefaultConfigurationDescriptor<>(getGenieModule(),
            "common.desired.capabilities", Lists.newArrayList("acceptSslCerts=true", "takesScreenshot=true"),
            "Description not specified.", ValueConverter.LIST_STRING);

    /**
     * Alternative key for ELEMENT_PATH; it must stay declared after ELEMENT_PATH, or the
     * initialiser would pass null as the delegate.
     */
    public final ConfigurationDescriptor<List<String>> WEB_ELEMENT_PATH = new DelegatingConfigurationDescriptor<>(getGenieModule(),
            "web.element.path", ELEMENT_PATH);

    // Alternative keys that delegate to the download descriptors above.
    public final ConfigurationDescriptor<Boolean> DRIVER_AUTO_DOWNLOAD_ENABLE = new DelegatingConfigurationDescriptor<>(getGenieModule(),
            "driver.autodownload.enable", DOWNLOAD_ENABLE);

    /**
     * Declared after DOWNLOAD_DIRECTORY for the same reason: a delegate target declared later
     * would still be null here.
     */
    public final ConfigurationDescriptor<Path> DRIVER_DIRECTORY = new DelegatingConfigurationDescriptor<>(getGenieModule(),
            "driver.directory", DOWNLOAD_DIRECTORY);

    /**
     * Last of the aliases, and it follows its target DOWNLOAD_REPOSITORY_URL, so the delegate it
     * receives is already set.
     */
    public final ConfigurationDescriptor<String> DRIVER_REPOSITORY_URL = new DelegatingConfigurationDescriptor<>(getGenieModule(),
            "driver.repository.url", DOWNLOAD_REPOSITORY_URL);

    /**
     * Package-private: only code in this package, such as SeleniumModule, can create the
     * configuration.
     */
    SeleniumModuleConfiguration(GenieModule genieModule) {
        // Java requires this call first; every field initialiser above runs right after it
        // returns, so all descriptor fields are set before any addDescriptor call below.
        super(genieModule);

        // Declaring a field alone is not enough; only descriptors passed to addDescriptor are
        // registered with the base class.
        addDescriptor(BROWSER);
        // Registration order here differs from declaration order; only the field declarations must
        // respect delegate order.
        addDescriptor(PROFILE);
        addDescriptor(ELEMENT_PATH);
        addDescriptor(BASE_URL);
        addDescriptor(HUB_URL);
        addDescriptor(RUN_MODE);
        // The timeout is a Long in seconds, so a value of 30 means a thirty-second wait.
        addDescriptor(DRIVER_WAIT_TIMEOUT);
        addDescriptor(DRIVER_RETENTION);
        // A list of name=value strings.
        addDescriptor(COMMON_DESIRED_CAPABILITIES);

        // Registered after ELEMENT_PATH, its delegate.
        addDescriptor(WEB_ELEMENT_PATH);

        // The proxy group registers host before port for each protocol, with the SOCKS version,
        // exceptions, autoconfig URL and credentials after them.
        addDescriptor(PROXY_HTTP_HOST);
        addDescriptor(PROXY_HTTP_PORT);
        addDescriptor(PROXY_FTP_HOST);
        addDescriptor(PROXY_FTP_PORT);
        addDescriptor(PROXY_SOCKS_HOST);
        addDescriptor(PROXY_SOCKS_PORT);
        addDescriptor(PROXY_SOCKS_VERSION);
        addDescriptor(PROXY_SSL_HOST);
        addDescriptor(PROXY_SSL_PORT);
        addDescriptor(PROXY_NO_PROXY);
        addDescriptor(PROXY_AUTOCONFIG_URL);
        addDescriptor(PROXY_USERNAME);
        // Registered like any other String setting.
        addDescriptor(PROXY_PASSWORD);

        // Download Driver
        addDescriptor(DRIVER_AUTO_DOWNLOAD_ENABLE);
        // DRIVER_AUTO_DOWNLOAD_ENABLE was registered just before its delegate; the delegate object
        // already exists from its field initialiser whichever order they are registered in.
        addDescriptor(DOWNLOAD_ENABLE);
        // The repository URL and its alias are registered one after the other, as the enable flags
        // are.
        addDescriptor(DOWNLOAD_REPOSITORY_URL);
        addDescriptor(DRIVER_REPOSITORY_URL);
        // Registered before its alias DRIVER_DIRECTORY, matching the order in which the two fields
        // are declared.
        addDescriptor(DOWNLOAD_DIRECTORY);
        // Last registration; a new descriptor field needs its own addDescriptor call in this
        // constructor as well.
        addDescriptor(DRIVER_DIRECTORY);
    }
}
