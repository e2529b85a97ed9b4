/*
 * Cucumber step definitions that check the page title, URL, element text, attributes, visibility,
 * selection state and alerts in the browser held by a shared SeleniumService. The @selenium Before
 * hook reads that service from the Genie runtime into a field, and every step then goes through
 * it. Steps that capture an element name receive a WebElement or element list from the
 * transformers before the method runs, and TimeUnitTransformer turns the unit word of the timeout
 * suffix into a TimeUnit. All but the two element-list steps pass their check to the assert
 * utility with a wait from the service; those two compare texts taken from a data table instead.
 */
package com.zaldaza.genie.module.selenium.glue;

import com.zaldaza.genie.annotation.GenieInfo;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.selenium.SeleniumModule;
import com.zaldaza.genie.module.selenium.core.SeleniumService;
import com.zaldaza.genie.module.selenium.core.glueutil.SeleniumGlueAssertionUtil;
import com.zaldaza.genie.module.selenium.glue.transformer.TimeUnitTransformer;
import com.zaldaza.genie.module.selenium.glue.transformer.WebElementListTransformer;
import com.zaldaza.genie.module.selenium.glue.transformer.WebElementTransformer;

import cucumber.api.Scenario;
import cucumber.api.Transform;
import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebElement;

/**
 * Assertion steps that hand each check to the service's assert utility, together with a
 * WebDriverWait built from the optional timeout suffix.
 */
public class SeleniumGlueAssertion {

    /**
     * Optional step suffix. For example, " which times out after 10 seconds" captures 10 and
     * "seconds". Without it, both groups are null, so timeout and units reach getWebDriverWait as
     * null. It ends in $, so it must stay the last part of every pattern it is appended to.
     */
    static final String OPTIONAL_TIMEOUT = "(?: which times out (?:in|after) (\\d+) (.+))?$";
    private SeleniumService service;

    @Before("@selenium")
    public void beforeScenario(Scenario scenario) {
        // The cast requires the runtime to hand over a GenieScenario; any other Scenario type
        // throws ClassCastException here.
        GenieScenario genieScenario = (GenieScenario) scenario;
        // Only looks the service up under SELENIUM_SERVICE; starting it is left to the interaction
        // glue's hook.
        service = genieScenario.getRuntime().getAttribute(SeleniumModule.SELENIUM_SERVICE, SeleniumService.class);
    }

    /**
     * Example: "assert that title is 'Home' which times out after 5 seconds" gives expectedTitle
     * Home, timeout 5 and units from the word seconds. Because the title group must be followed by
     * a quote and then the optional suffix up to $, the title ends at the last quote that still
     * lets the rest match.
     */
    @GenieInfo(shortDescription = "Assert that the web page title is equal to the input text.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @Then("^assert that title is '(.+)'" + OPTIONAL_TIMEOUT)
    public void assertWebPageTitleIs(String expectedTitle,
                                     Long timeout, @Transform(TimeUnitTransformer.class) TimeUnit units) {
        // timeout and units are null when the step omits the timeout suffix.
        service.getAssertUtil().assertWebPageTitleIs(service.getWebDriverWait(timeout, units), expectedTitle);
    }

    /**
     * Same capture layout as the equality step; only the assert helper that is called differs.
     */
    @GenieInfo(shortDescription = "Assert that the web page title contains the input text.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @Then("^assert that title contains '(.+)'" + OPTIONAL_TIMEOUT)
    public void assertWebPageTitleContains(String expectedTitle,
                                     Long timeout, @Transform(TimeUnitTransformer.class) TimeUnit units) {
        service.getAssertUtil().assertWebPageTitleContains(service.getWebDriverWait(timeout, units), expectedTitle);
    }

    /**
     * The first group is greedy, so in "assert that 'a' is 'b' is 'c'" the element name becomes a'
     * is 'b and the expected text becomes c. WebElementTransformer resolves the name to a
     * WebElement before this method runs.
     */
    @GenieInfo(shortDescription = "Assert that the web element's text is equal to the given text.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @Then("^assert that '(.+)' is '(.+)'" + OPTIONAL_TIMEOUT)
    public void assertTextIsEqualOnElement(@Transform(WebElementTransformer.class) WebElement element,
                                           String expectedText,
                                           Long timeout, @Transform(TimeUnitTransformer.class) TimeUnit units) {
        // The helper takes the wait, then the element, then the expected text, which is the
        // capture order once the wait has been built.
        service.getAssertUtil().assertTextToBeEqualInElement(
                service.getWebDriverWait(timeout, units),
                element, expectedText);
    }

    /**
     * Same capture layout as the equality step, with contains between the two quoted parts instead
     * of is.
     */
    @GenieInfo(shortDescription = "Assert that the web element's text contains the given text.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @Then("^assert that '(.+)' contains '(.+)'" + OPTIONAL_TIMEOUT)
    public void assertTextIsPresentOnElement(@Transform(WebElementTransformer.class) WebElement element,
                                             String expectedText,
                                             Long timeout, @Transform(TimeUnitTransformer.class) TimeUnit units) {
        service.getAssertUtil().assertTextIsPresentOnElement(
                service.getWebDriverWait(timeout, units),
                element, expectedText);
    }

    /**
     * The captures arrive as attribute, element, value, but the helper takes the element before
     * the attribute.
     */
    @GenieInfo(shortDescription = "Assert that the specified attribute of the web element matches given text.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @And("^assert that attribute '(.+)' of '(.+)' matches '(.+)'" + OPTIONAL_TIMEOUT)
    public void assertElementAttributeMatches(String attribute, @Transform(WebElementTransformer.class) WebElement element, String expectedValue,
                                              Long timeout, @Transform(TimeUnitTransformer.class) TimeUnit units) {
        service.getAssertUtil().assertElementAttributeMatches(
                service.getWebDriverWait(timeout, units), element, attribute, expectedValue);
    }

    @GenieInfo(shortDescription = "Assert the current url matches the expectation.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @When("^assert that current url is '(.+)'" + OPTIONAL_TIMEOUT)
    public void assertCurrentUrl(String expectedCurrentUrl,
                                 Long timeout,
                                 @Transform(TimeUnitTransformer.class) TimeUnit units) {
        // The captured URL is passed as typed; nothing is prefixed to it here.
        service.getAssertUtil().assertCurrentUrlEquals(service.getWebDriverWait(timeout, units), expectedCurrentUrl);
    }

    /**
     * Example: "assert that 'banner' is visible which times out in 2 seconds"; the suffix accepts
     * both in and after before the number.
     */
    @GenieInfo(shortDescription = "Assert that the web element specified is visible.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @And("^assert that '(.+)' is visible" + OPTIONAL_TIMEOUT)
    public void assertElementIsVisible(@Transform(WebElementTransformer.class) WebElement element,
                                       Long timeout,
                                       @Transform(TimeUnitTransformer.class) TimeUnit units) {
        service.getAssertUtil().assertElementIsVisible(service.getWebDriverWait(timeout, units), element);
    }

    /**
     * With no quoted capture, the method receives only the two optional timeout groups.
     */
    @GenieInfo(shortDescription = "Assert that an alert/popup has been displayed.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @Then("^assert that alert has been raised" + OPTIONAL_TIMEOUT)
    public void assertAlertHasBeenRaised(Long timeout,
                                         @Transform(TimeUnitTransformer.class) TimeUnit units) {
        service.getAssertUtil().assertAlertIsPresent(service.getWebDriverWait(timeout, units));
    }

    /**
     * The expected message runs from the quote after is to the last quote that still lets the
     * optional suffix reach the end.
     */
    @GenieInfo(shortDescription = "Assert that the alert/popup has the expected message.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @And("^assert that alert message is '(.+)'" + OPTIONAL_TIMEOUT)
    public void assertTextEqualsAlertMessage(String messageText,
                                             Long timeout,
                                             @Transform(TimeUnitTransformer.class) TimeUnit units) {
        service.getAssertUtil().assertAlertMessageEquals(service.getWebDriverWait(timeout, units), messageText);
    }

    /**
     * This step and "is not selected" share one helper and differ only in the expected state flag.
     * The two patterns cannot both match the same text.
     */
    @GenieInfo(shortDescription = "Assert that the web element is selected.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @Then("^assert that '(.+)' is selected" + OPTIONAL_TIMEOUT)
    public void assertThatCheckboxNamedAsIsSelected(@Transform(WebElementTransformer.class) WebElement element,
                                                    Long timeout,
                                                    @Transform(TimeUnitTransformer.class) TimeUnit units) {
        // true means the element must be selected.
        service.getAssertUtil().checkElementSelectionStateIs(
                service.getWebDriverWait(timeout, units), element, true);
    }

    @GenieInfo(shortDescription = "Assert that the web element is NOT selected.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @Then("^assert that '(.+)' is not selected" + OPTIONAL_TIMEOUT)
    public void assertThatCheckboxNamedAsIsNotSelected(@Transform(WebElementTransformer.class) WebElement element,
                                                       Long timeout,
                                                       @Transform(TimeUnitTransformer.class) TimeUnit units) {
        // false means the element must not be selected.
        service.getAssertUtil().checkElementSelectionStateIs(
                service.getWebDriverWait(timeout, units), element, false);
    }

    /**
     * There is no timeout suffix here. The expected texts come from the step's data table, and no
     * WebDriverWait is passed to either helper.
     */
    @GenieInfo(shortDescription = "Assert that the list of text exists within the parent web element.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @When("^assert that elements within '(.+)' contains$")
    public void assertThatSetOfElementContains(@Transform(WebElementListTransformer.class)
                                               List<WebElement> actualElements,
                                               List<String> expected) {
        // One assert utility instance is fetched and used for both the text extraction and the
        // comparison.
        SeleniumGlueAssertionUtil assertUtil = service.getAssertUtil();
        // The element texts are read once into strings before the comparison.
        List<String> stringList = assertUtil.extractTextFromWebElementList(actualElements);
        // Expected texts come from a one-column data table, which Cucumber converts to
        // List<String>; the check itself is done by assertElementSetContains.
        assertUtil.assertElementSetContains(stringList, expected);
    }

    /**
     * Same extraction as the "contains" step, but the texts are compared with
     * assertElementSetEquals instead of assertElementSetContains.
     */
    @GenieInfo(shortDescription = "Assert that the list of web element's text value matches against all the elements within the parent web element.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,assertion")
    @When("^assert that elements within '(.+)' is$")
    public void assertThatSetOfElementEquals(@Transform(WebElementListTransformer.class)
                                             List<WebElement> actualElements,
                                             List<String> expected) {
        // Because the pattern ends in $ right after is, no timeout suffix can be given and no wait
        // is passed to either helper.
        SeleniumGlueAssertionUtil assertUtil = service.getAssertUtil();
        List<String> stringList = assertUtil.extractTextFromWebElementList(actualElements);
        assertUtil.assertElementSetEquals(stringList, expected);
    }
}
