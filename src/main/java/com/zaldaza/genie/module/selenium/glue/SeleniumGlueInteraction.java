/*
 * Cucumber steps that act on the browser: clearing, typing, clicking, selecting options, taking
 * screenshots, handling alerts, sizing the window and switching frames or windows. The @selenium
 * Before hook stores the scenario and the SeleniumService looked up from the Genie runtime, then
 * initializes the service, and the After hook with the same tag cleans it up. Element-level steps
 * receive a WebElement or Select built by the transformers and pass it to the interaction utility,
 * while driver-level steps fetch the web driver from the service on each call.
 */
package com.zaldaza.genie.module.selenium.glue;

import com.zaldaza.genie.annotation.GenieInfo;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.selenium.SeleniumModule;
import com.zaldaza.genie.module.selenium.core.SeleniumService;
import com.zaldaza.genie.module.selenium.glue.transformer.SelectTransformer;
import com.zaldaza.genie.module.selenium.glue.transformer.WebElementTransformer;

import cucumber.api.Scenario;
import cucumber.api.Transform;
import cucumber.api.java.After;
import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.When;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * This glue class owns the service lifecycle. Its Before hook calls initialize and its After hook
 * calls cleanUp, while the assertion and navigation glue only look the service up.
 */
public class SeleniumGlueInteraction {

    /**
     * Set in beforeScenario and read by every step and by afterScenario.
     */
    private SeleniumService service;
    /**
     * Kept so the screenshot step can attach its image to the running scenario.
     */
    private GenieScenario genieScenario;

    @Before("@selenium")
    public void beforeScenario(Scenario scenario) {
        // The cast fails with ClassCastException if the runtime passes a Scenario that is not a
        // GenieScenario.
        this.genieScenario = (GenieScenario) scenario;
        // This is the same runtime key the assertion and navigation glue read, so their steps use
        // the service stored under it that this hook initializes.
        service = genieScenario.getRuntime().getAttribute(SeleniumModule.SELENIUM_SERVICE, SeleniumService.class);
        // Runs once per @selenium scenario, before any of its steps use the web driver.
        service.initialize();
    }


    /**
     * Cucumber runs After hooks even when a step fails, so cleanUp pairs with every initialize.
     */
    @After("@selenium")
    public void afterScenario() {
        // The tag matches the Before hook, so cleanUp runs only in scenarios where service was
        // assigned.
        service.cleanUp();
    }

    @GenieInfo(shortDescription = "Clears the given web element field.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @When("^clear '(.+)'$")
    public void clearField(@Transform(WebElementTransformer.class) WebElement element) {
        service.getInteractionUtil().clearWebElement(element);
    }

    @GenieInfo(shortDescription = "Type the input text into the provided web element.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @When("^type '(.+)' into '(.+)'$")
    public void inputTextIntoField(String input, @Transform(WebElementTransformer.class) WebElement element) {
        // Captures arrive as input then element, and the helper takes the element first.
        service.getInteractionUtil().typeStringIntoWebElement(element, input);
    }

    @GenieInfo(shortDescription = "Click the given web element field.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @And("^click '(.+)'$")
    public void clickElement(@Transform(WebElementTransformer.class) WebElement element) {
        // The element is already located by WebElementTransformer; this step only delegates the
        // click.
        service.getInteractionUtil().clickWebElement(element);
    }

    @GenieInfo(shortDescription = "Takes a screenshot of the current page and displays it on Genie Report.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @And("^get screenshot$")
    public void getScreenshot() {
        // Needs the scenario stored by beforeScenario.
        service.getInteractionUtil().getScreenshot(service.getWebDriver(), genieScenario);
    }

    @GenieInfo(shortDescription = "Cancels an alert/popup if an alert has been raised.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @And("^dismiss alert$")
    public void dismissAlert() {
        // The alert is handled through the driver itself, so no element capture is needed.
        service.getInteractionUtil().dismissAlertBox(service.getWebDriver());
    }

    @GenieInfo(shortDescription = "Accepts an alert/popup if an alert has been raised.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @And("^accept alert$")
    public void acceptAlert() {
        // Same driver-based handling as dismissAlert, but it calls acceptAlertBox instead of
        // dismissAlertBox.
        service.getInteractionUtil().acceptAlertBox(service.getWebDriver());
    }

    @GenieInfo(shortDescription = "Selects an item in the web element.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @When("^select '(.+)' from '(.+)'$")
    public void selectVisibleText(String option, @Transform(SelectTransformer.class) Select elementSelection) {
        // Cucumber passes the captures in step order: the option text first, then the Select that
        // SelectTransformer builds from the element name.
        service.getInteractionUtil().selectVisibleText(elementSelection, option);
    }

    @GenieInfo(shortDescription = "Sets the width of the browser window.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @When("^set window width to (\\d+)$")
    public void setWindowWidth(int targetWindowWidth) {
        // (\d+) admits digits only, so a negative or signed width never matches this step.
        service.getInteractionUtil().setWindowWidth(service.getWebDriver(), targetWindowWidth);
    }

    @GenieInfo(shortDescription = "Sets the height of the browser window.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @When("^set window height to (\\d+)$")
    public void setWindowHeight(int targetWindowHeight) {
        // Same digits-only rule as the width step.
        service.getInteractionUtil().setWindowHeight(service.getWebDriver(), targetWindowHeight);
    }

    @GenieInfo(shortDescription = "Sets the width and height of the browser window.",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,interaction")
    @When("^set window size to (\\d+)x(\\d+)$")
    public void setWindowSize(int targetWindowWidth, int targetWindowHeight) {
        // Example: "set window size to 1280x720" passes width 1280 and height 720 in that order.
        service.getInteractionUtil().setWindowSize(service.getWebDriver(),
                targetWindowWidth,
                targetWindowHeight);
    }

    @GenieInfo(shortDescription = "Switches focus to a specified frame element. \n",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^switch to frame '(.+)'$")
    public void switchToFrame(@Transform(WebElementTransformer.class) WebElement element) {
        // This overload takes a located frame element, and the name step below calls the String
        // overload. The two patterns do not overlap, because "with name" takes the place of the
        // quote this one needs right after frame.
        service.getInteractionUtil().switchToFrame(service.getWebDriver(), element);
    }

    @GenieInfo(shortDescription = "Switches focus to a specified frame name. \n",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^switch to frame with name '(.+)'$")
    public void switchToFrame(String frameName) {
        // The frame name is passed through as typed, without element lookup.
        service.getInteractionUtil().switchToFrame(service.getWebDriver(), frameName);
    }

    @GenieInfo(shortDescription = "Switches focus to a specified window. \n",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^switch to window with name '(.+)'$")
    public void switchToWindow(String window) {
        // The window name is passed as typed, with no lookup.
        service.getInteractionUtil().switchToWindow(service.getWebDriver(), window);
    }
}
