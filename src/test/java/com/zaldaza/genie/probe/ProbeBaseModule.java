package com.zaldaza.genie.probe;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.BaseGenieModule;

/**
 * The module that ProbeModule depends on, so it must be initialised first.
 */
public class ProbeBaseModule extends BaseGenieModule {

    @Override
    public String getName() {
        return "probebase";
    }

    @Override
    public void initialise(GenieRuntime runtime) {
        ProbeModule.EVENTS.add("initialise probebase");
    }
}
