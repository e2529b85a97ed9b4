/*
 * Gives a module its default name, configuration and dependency list: the name is the class's
 * canonical name, and the configuration starts with only the 'enabled' flag that isEnabled reads.
 */
package com.zaldaza.genie.module;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.configuration.BaseGenieModuleConfiguration;
import com.zaldaza.genie.module.configuration.GenieModuleConfiguration;
import com.zaldaza.genie.type.TopologicalSortable;

public class BaseGenieModule implements GenieModule {
    protected GenieModuleConfiguration configuration;

    public BaseGenieModule() {
        this.configuration = new BaseGenieModuleConfiguration(this);
    }

    @Deprecated
    @Override
    public String getModuleName() {
        return getName();
    }

    @Override
    public String getName() {
        return getClass().getCanonicalName();
    }

    @Override
    public void initialise(GenieRuntime runtime) {

    }

    @Override
    public GenieModuleConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public boolean isEnabled() {
        // Needs the configuration to hold an 'enabled' descriptor; BaseGenieModuleConfiguration
        // registers one that defaults to true.
        return (Boolean) getConfiguration().getValue(BaseGenieModuleConfiguration.GENIE_MODULE_CONFIG_ENABLED);
    }

    /**
     * An empty array, so this module declares no dependencies.
     */
    public Class<? extends TopologicalSortable>[] getDependencies() {
        return new Class[]{};
    }
}
