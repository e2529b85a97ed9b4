/*
 * Keeps a module's configuration descriptors in a map keyed by each descriptor's name, starting
 * with an 'enabled' Boolean that defaults to true. Lookups by name return either the descriptor or
 * its current value, and lock calls lock on every registered descriptor.
 */
package com.zaldaza.genie.module.configuration;

import com.zaldaza.genie.module.GenieModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base configuration class for a module.
 *
 */
public class BaseGenieModuleConfiguration implements GenieModuleConfiguration {
    public static final String GENIE_MODULE_CONFIG_ENABLED = "enabled";
    protected final Map<String, ConfigurationDescriptor> descriptorMap = new HashMap<String, ConfigurationDescriptor>();
    public final DefaultConfigurationDescriptor<Boolean> ENABLED;

    protected final GenieModule genieModule;

    public BaseGenieModuleConfiguration(GenieModule genieModule) {
        this.genieModule = genieModule;
        ENABLED = new DefaultConfigurationDescriptor<Boolean>(genieModule, GENIE_MODULE_CONFIG_ENABLED, true, "Enable the module.");
        addDescriptor(ENABLED);
    }

    @Override
    public GenieModule getGenieModule() {
        return this.genieModule;
    }

    @Override
    public Set<ConfigurationDescriptor> getConfigurationDescriptors() {
        // Returns a snapshot, so descriptors added after this call are not reflected in the
        // returned set.
        return Collections.unmodifiableSet(new HashSet<ConfigurationDescriptor>(descriptorMap.values()));
    }

    @Override
    public <T> ConfigurationDescriptor<T> getDescriptor(String propertyName) {
        return descriptorMap.get(propertyName);
    }

    @Override
    public <T> T getValue(String propertyName) {
        ConfigurationDescriptor<T> configurationDescriptor = getDescriptor(propertyName);

        if(configurationDescriptor != null) {
            return configurationDescriptor.getValue();
        }

        // An unknown property name yields null rather than an error.
        return null;
    }

    @Override
    public void lock() {
        for(ConfigurationDescriptor configurationDescriptor : descriptorMap.values()) {
            configurationDescriptor.lock();
        }
    }

    protected void addDescriptor(ConfigurationDescriptor descriptor) {
        // A descriptor whose name is already present replaces the earlier one; reusing 'enabled'
        // would replace ENABLED.
        this.descriptorMap.put(descriptor.getName(), descriptor);
    }
}
