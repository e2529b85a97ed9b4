/*
 * Gives the base injector its two hooks: the target type, SeleniumServiceAware, and what to do
 * with each target, which is to hand it the service passed at construction.
 */
package com.zaldaza.genie.module.selenium;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.java.JavaStepDefinitionTransformerInjector;
import com.zaldaza.genie.module.selenium.core.SeleniumService;
import com.zaldaza.genie.module.selenium.glue.transformer.SeleniumServiceAware;

public class SeleniumServiceTransformerInjector extends JavaStepDefinitionTransformerInjector<SeleniumServiceAware> {
    SeleniumService seleniumService;

    public SeleniumServiceTransformerInjector(GenieRuntime genieRuntime, SeleniumService seleniumService) {
        super(genieRuntime);
        this.seleniumService = seleniumService;
    }

    @Override
    protected Class<SeleniumServiceAware> getTargetClass() {
        return SeleniumServiceAware.class;
    }

    @Override
    protected void apply(SeleniumServiceAware injectTarget) {
        // Every target handed to apply by one injector gets the same service instance held in the
        // field.
        injectTarget.setSeleniumService(seleniumService);
    }
}
