package com.zaldaza.genie.module;

import java.util.List;

/**
 * Module type naming plugins to load, each given as a String.
 */
public interface GeniePluginModule extends GenieModule {
    /**
     * A list of plugins to load.
     *
     * @return A list of plugin classes.
     */
    List<String> getPlugins();
}
