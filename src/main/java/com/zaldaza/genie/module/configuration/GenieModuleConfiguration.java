package com.zaldaza.genie.module.configuration;

import com.zaldaza.genie.module.GenieModule;

import java.util.Set;

public interface GenieModuleConfiguration {
    /**
     * Get the set of configuration descriptors this module defines.
     * @return The set of configuration descriptors
     */
    Set<ConfigurationDescriptor> getConfigurationDescriptors();

    /**
     * Get a configuration descriptor by name.
     * @param propertyName The name of the configuration descriptor to get.
     * @param <T> The type of the property.
     * @return The configuration descriptor specified
     */
    <T> ConfigurationDescriptor<T> getDescriptor(String propertyName);

    /**
     * Get the value of a configuration descriptor by name.
     * @param propertyName The name of the configuration descriptor to get.
     * @param <T> The type of the property.
     * @return The value of the configuration descriptor specified
     */
    <T> T getValue(String propertyName);

    /**
     * Lock the descriptors, preventing them being changed. I.e. Immutability during runtime.
     */
    void lock();

    GenieModule getGenieModule();
}
