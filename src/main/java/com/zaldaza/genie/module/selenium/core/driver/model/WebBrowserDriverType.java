package com.zaldaza.genie.module.selenium.core.driver.model;

/**
 * Enumerates the possible driver types available
 *
 */
public enum WebBrowserDriverType {

    DRIVER,
    BINARY;

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }

}
