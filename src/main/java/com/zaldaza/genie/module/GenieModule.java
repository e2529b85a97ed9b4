/*
 * Contract for a module: a name, an initialise call given the runtime, its own configuration and
 * an enabled flag, plus what TopologicalSortable requires.
 */
package com.zaldaza.genie.module;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.configuration.GenieModuleConfiguration;
import com.zaldaza.genie.type.TopologicalSortable;

public interface GenieModule extends TopologicalSortable {
    @Deprecated
    String getModuleName();
    String getName();

    void initialise(GenieRuntime runtime);

    GenieModuleConfiguration getConfiguration();

    boolean isEnabled();
}
