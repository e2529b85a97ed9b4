/*
 * Maps each supported browser to a lowercase property key and to whether its automation runs
 * through a separate driver executable or a browser binary. ManagedDriverRepository reads the
 * driver type to pick the binary or driver configuration from a profile.
 */
package com.zaldaza.genie.module.selenium.core.driver.model;

import static com.zaldaza.genie.module.selenium.core.driver.model.WebBrowserDriverType.BINARY;
import static com.zaldaza.genie.module.selenium.core.driver.model.WebBrowserDriverType.DRIVER;

/**
 * Enumerates all specific web browsers supported by Selenium automation
 */
public enum WebBrowser {

    CHROME("chrome", DRIVER),
    FIREFOX("firefox", DRIVER),
    IE("ie", DRIVER),
    PHANTOMJS("phantom", BINARY),
    SAFARI("safari", BINARY),
    ANDROID("android", DRIVER),
    IOS("ios", DRIVER);

    private final String propertyKey;
    private final WebBrowserDriverType driverType;

    WebBrowser(String propertyKey, WebBrowserDriverType driverType) {
        this.propertyKey = propertyKey;
        this.driverType = driverType;
    }

    /**
     * Joins the key and the lowercased driver type. For example, CHROME yields "chrome.driver" and
     * SAFARI yields "safari.binary".
     */
    public String getPropertyKeyDriverType() {
        return String.format("%s.%s", propertyKey, driverType);
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    public WebBrowserDriverType getDriverType() {
        return driverType;
    }
}
