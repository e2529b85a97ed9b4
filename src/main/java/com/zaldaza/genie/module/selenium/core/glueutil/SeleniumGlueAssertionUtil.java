/*
 * Wraps Selenium waits and plain set comparisons as test assertions. Each wait-based method blocks
 * on the caller's WebDriverWait until an ExpectedCondition holds, so a failure surfaces as
 * whatever that wait throws on timeout. The list checks compare at once and throw GenieException
 * naming the mismatched values. extractTextFromWebElementList turns elements into strings that can
 * then be passed to those list checks. The class holds no state, so one instance can serve any
 * driver.
 */
package com.zaldaza.genie.module.selenium.core.glueutil;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.selenium.core.condition.GenieExpectedConditions;
import com.zaldaza.genie.util.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.openqa.selenium.Alert;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * @description Glue Util class for assertions on tests such as waiting for a select element to appear
 */
public class SeleniumGlueAssertionUtil {
    
    public SeleniumGlueAssertionUtil() {
    }

    public void assertWebPageTitleIs(WebDriverWait wait, String title) {
        wait.until(ExpectedConditions.titleIs(title));
    }

    public void assertWebPageTitleContains(WebDriverWait wait, String title) {
        wait.until(ExpectedConditions.titleContains(title));
    }

    public void assertTextToBeEqualInElement(WebDriverWait wait, WebElement element, String expected) {
        wait.until(GenieExpectedConditions.textToBeEqualInElement(element, expected));
    }

    public void assertTextIsPresentOnElement(WebDriverWait wait, WebElement element, String expected) {
        wait.until(ExpectedConditions.textToBePresentInElement(element, expected));
    }

    public void assertElementAttributeMatches(WebDriverWait wait, WebElement element, String attributeName, String expected) {
        wait.until(ExpectedConditions.attributeToBe(element, attributeName, expected));
    }

    public void assertCurrentUrlEquals(WebDriverWait wait, String expectedUrl) {
        wait.until(ExpectedConditions.urlToBe(expectedUrl));
    }

    public void assertElementIsVisible(WebDriverWait wait, WebElement element) {
        wait.until(ExpectedConditions.visibilityOf(element));
    }

    /**
     * Wraps the single element in a one-element list to use the all-elements invisibility
     * condition.
     */
    public void assertElementIsNotVisible(WebDriverWait wait, WebElement element) {
        wait.until(ExpectedConditions.invisibilityOfAllElements(Lists.newArrayList(element)));
    }

    public void assertAlertIsPresent(WebDriverWait wait) {
        wait.until(ExpectedConditions.alertIsPresent());
    }

    public void assertAlertMessageEquals(WebDriverWait wait, String expectedMessage) {
        // The wait returns the alert once it is present, so its text is compared only after it
        // appears. A wrong message fails through JUnit rather than through a wait timeout.
        Alert alert = wait.until(ExpectedConditions.alertIsPresent());
        Assert.assertEquals(expectedMessage, alert.getText());
    }

    /**
     * Waits, like the assert methods, until the element's selected state equals the given state.
     */
    public void checkElementSelectionStateIs(WebDriverWait webDriverWait, WebElement element, boolean state) {
        webDriverWait.until(ExpectedConditions.elementSelectionStateToBe(element, state));
    }

    public void assertElementSetContains(List<String> actual, List<String> expectedTexts) {
        // Compares as sets, so order and duplicates are ignored. For example, actual [a, a, b]
        // with expected [b, c] fails and reports c.
        Set<String> actualSet = new HashSet<>(actual);
        Set<String> expectedSet = new HashSet<>(expectedTexts);
        if (!actualSet.containsAll(expectedSet)) {
            // Changes only the local copy, leaving just the expected values absent from actual for
            // the message.
            expectedSet.removeAll(actualSet);
            throw new GenieException(String.format("Error: Did not find the following expected values (%s)",
                    StringUtils.toMultiLineString(expectedSet)));
        }
    }

    public void assertElementSetEquals(List<String> actual, List<String> expected) {
        Set<String> actualSet = new HashSet<>(actual);
        Set<String> expectedSet = new HashSet<>(expected);
        // Requires containment both ways. For example, actual [a, b] against expected [b, c]
        // reports c under Expected and a under Actual.
        if (!(actualSet.containsAll(expectedSet) && expectedSet.containsAll(actualSet))) {
            throw new GenieException(String.format("Error: Mismatch between expected and actual:\nExists in Expected (but not in Actual)\n(%s)\nExists in Actual (but not in Expected)\n(%s)",
                    StringUtils.toMultiLineString(Sets.difference(expectedSet, actualSet)),
                    StringUtils.toMultiLineString(Sets.difference(actualSet, expectedSet))));
        }
    }

    /**
     * @description Extracts text from web elements, to a String list, useful for verifying between two webElement sets
     * @param elements a List of webElements that we wish to gather up the text off
     * @return  a list of Strings extracted from the webElements
     */
    public List<String> extractTextFromWebElementList(List<WebElement> elements) {
        List<String> strings = Lists.newArrayList();
        // Reads each element's text in list order, keeping duplicates. An empty list gives an
        // empty result.
        for (WebElement element : elements) {
            strings.add(element.getText());
        }
        return strings;
    }
}
