package com.zaldaza.genie.module.selenium.core.driver.model;

/**
 * @description Defines how we want to run the automation.
 */
public enum SeleniumRunMode {
    HUB_ANY_NODE,
    HUB_LOCAL_NODE,
    LOCAL
}
