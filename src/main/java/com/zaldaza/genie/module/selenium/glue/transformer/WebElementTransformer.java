/*
 * Turns a step argument naming an element into the WebElement that the injected SeleniumService
 * looks up for that name.
 */
package com.zaldaza.genie.module.selenium.glue.transformer;

import com.zaldaza.genie.module.selenium.core.SeleniumService;

import cucumber.api.Transformer;

import org.openqa.selenium.WebElement;

public class WebElementTransformer extends Transformer<WebElement> implements SeleniumServiceAware {

    /**
     * Stays null until setSeleniumService is called, so calling transform before injection throws
     * a NullPointerException.
     */
    private SeleniumService seleniumService;

    @Override
    public WebElement transform(String elementName) {
        return seleniumService.lookup(elementName);
    }

    @Override
    public void setSeleniumService(SeleniumService seleniumService) {
        this.seleniumService = seleniumService;
    }
}
