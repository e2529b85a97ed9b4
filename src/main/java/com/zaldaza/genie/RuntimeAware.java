package com.zaldaza.genie;

/**
 * Used to inject a {@code GenieRuntime} instance into an implementing class.
 */
public interface RuntimeAware {


    /**
     * Set the genie runtime object to be injected into the implemented class.
     *
     * @param genieRuntime the genie runtime object to be injected into the implemented class.
     */
    void setGenieRuntime(GenieRuntime genieRuntime);
}
