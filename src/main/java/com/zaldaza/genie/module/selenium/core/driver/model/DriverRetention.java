package com.zaldaza.genie.module.selenium.core.driver.model;

/**
 * @description to define how long driver should be alive for.
 */
public enum DriverRetention {
    SINGLE_DRIVER,
    DRIVER_PER_SCENARIO;
}
