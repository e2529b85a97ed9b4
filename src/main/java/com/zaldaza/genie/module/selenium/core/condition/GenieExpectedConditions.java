package com.zaldaza.genie.module.selenium.core.condition;

import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * Wait conditions that Selenium's ExpectedConditions lacks.
 */
public class GenieExpectedConditions {

    private GenieExpectedConditions() {
    }

    /**
     * True when the element's text equals the expected text; like
     * ExpectedConditions.textToBePresentInElement, a stale element gives null and the wait goes on.
     */
    public static ExpectedCondition<Boolean> textToBeEqualInElement(final WebElement element, final String text) {
        return new ExpectedCondition<Boolean>() {
            @Override
            public Boolean apply(WebDriver driver) {
                try {
                    return element.getText().equals(text);
                } catch (StaleElementReferenceException e) {
                    return null;
                }
            }

            @Override
            public String toString() {
                return String.format("text ('%s') to be equal to the text in element %s", text, element);
            }
        };
    }
}
