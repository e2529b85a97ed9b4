/*
 * Converts a step argument naming a page element into a Selenium Select, resolving the name
 * through a SeleniumService injected beforehand by setter.
 */
package com.zaldaza.genie.module.selenium.glue.transformer;

import com.zaldaza.genie.module.selenium.core.SeleniumService;

import cucumber.api.Transformer;

import org.openqa.selenium.support.ui.Select;

public class SelectTransformer extends Transformer<Select> implements SeleniumServiceAware {

    private SeleniumService seleniumService;

    @Override
    public Select transform(String elementName) {
        // Select's constructor throws UnexpectedTagNameException if the looked-up element is not a
        // select tag.
        return new Select(seleniumService.lookup(elementName));
    }

    @Override
    public void setSeleniumService(SeleniumService seleniumService) {
        this.seleniumService = seleniumService;
    }
}
