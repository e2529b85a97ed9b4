/*
 * Keeps the runtime and service given at construction and does nothing until beforeRun. Each
 * beforeRun call then builds a new injector over them and runs it.
 */
package com.zaldaza.genie.module.selenium;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.BaseGenieListener;
import com.zaldaza.genie.module.selenium.core.SeleniumService;

/**
 * Injects the selenium service into selenium-aware step definitions before a run starts.
 */
public class SeleniumModuleListener extends BaseGenieListener {

    private GenieRuntime runtime;
    private SeleniumService seleniumService;

    public SeleniumModuleListener(GenieRuntime runtime, SeleniumService seleniumService) {
        this.runtime = runtime;
        this.seleniumService = seleniumService;
    }

    /**
     * The runtime parameter shadows the field, but the service always comes from the field.
     */
    private void updateTransformer(GenieRuntime runtime) {
        new SeleniumServiceTransformerInjector(runtime, seleniumService).inject();

    }

    @Override
    public void beforeRun() {
        updateTransformer(this.runtime);
    }
}
