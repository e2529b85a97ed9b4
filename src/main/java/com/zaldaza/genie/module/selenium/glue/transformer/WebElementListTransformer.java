/*
 * Resolves a named element through the injected SeleniumService and returns its child elements as
 * a list, so setSeleniumService must be called before transform.
 */
package com.zaldaza.genie.module.selenium.glue.transformer;

import com.zaldaza.genie.module.selenium.core.SeleniumService;

import cucumber.api.Transformer;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class WebElementListTransformer extends Transformer<List<WebElement>> implements SeleniumServiceAware {

    private SeleniumService seleniumService;

    @Override
    public List<WebElement> transform(String elementName) {
        // The relative XPath "*" matches immediate child elements of any tag, not deeper
        // descendants, and an element with no children gives an empty list.
        return seleniumService.lookup(elementName).findElements(By.xpath("*"));
    }

    @Override
    public void setSeleniumService(SeleniumService seleniumService) {
        this.seleniumService = seleniumService;
    }
}
