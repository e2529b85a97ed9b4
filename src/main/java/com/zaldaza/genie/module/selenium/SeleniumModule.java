/*
 * Registers the selenium module with the runtime. It reports a fixed name, gives one glue path and
 * exposes a single configuration object. On initialise it builds a SeleniumService from that
 * configuration, stores it as a runtime attribute and adds a listener that injects the service
 * later.
 */
package com.zaldaza.genie.module.selenium;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.BaseGenieGlueModule;
import com.zaldaza.genie.module.configuration.GenieModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.SeleniumService;
import com.zaldaza.genie.module.selenium.glue.SeleniumGlueInteraction;

import java.util.ArrayList;
import java.util.List;

public class SeleniumModule extends BaseGenieGlueModule {

    public static final String MODULE_NAME = "selenium";
    public static final String SELENIUM_SERVICE = "seleniumService";
    /**
     * Created once per module and passed to the service in initialise, so the service and
     * getConfiguration share one instance.
     */
    private final SeleniumModuleConfiguration seleniumModuleConfiguration = new SeleniumModuleConfiguration(this);

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public List<String> getGluePaths() {
        List<String> gluePaths = new ArrayList<>();
        // The glue package is com.zaldaza.genie.module.selenium.glue, so the list holds exactly
        // "classpath:com.zaldaza.genie.module.selenium.glue".
        gluePaths.add("classpath:" + SeleniumGlueInteraction.class.getPackage().getName());
        return gluePaths;
    }

    @Override
    public GenieModuleConfiguration getConfiguration() {
        return seleniumModuleConfiguration;
    }

    @Override
    public void initialise(GenieRuntime runtime) {
        SeleniumService seleniumService = new SeleniumService(seleniumModuleConfiguration);
        // Other code can fetch this same service instance from the runtime under the key
        // SELENIUM_SERVICE.
        runtime.setAttribute(SELENIUM_SERVICE, seleniumService);
        runtime.addListener(new SeleniumModuleListener(runtime, seleniumService));
    }
}
