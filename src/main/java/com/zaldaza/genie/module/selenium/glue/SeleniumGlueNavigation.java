/*
 * Cucumber steps that move the browser between pages and manage named bookmarks and the base URL.
 * The @selenium Before hook looks up the SeleniumService from the Genie runtime, and each step
 * passes its captured text to the service's navigation utility. Steps that move the browser also
 * pass the web driver, while bookmark, delete bookmark, set baseurl and reset baseurl only change
 * stored state and take no driver.
 */
package com.zaldaza.genie.module.selenium.glue;

import com.zaldaza.genie.annotation.GenieInfo;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.selenium.SeleniumModule;
import com.zaldaza.genie.module.selenium.core.SeleniumService;

import cucumber.api.Scenario;
import cucumber.api.java.Before;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

/**
 * Navigation steps. Bookmark and base URL state are kept by the navigation utility, not by this
 * class.
 */
public class SeleniumGlueNavigation {

    private SeleniumService service;

    @Before("@selenium")
    public void beforeScenario(Scenario scenario) {
        // The cast fails with ClassCastException if the scenario is not a GenieScenario.
        GenieScenario genieScenario = (GenieScenario) scenario;
        // Only looks up the service. Initialization is done by the interaction glue's hook.
        service = genieScenario.getRuntime().getAttribute(SeleniumModule.SELENIUM_SERVICE, SeleniumService.class);
    }

    @GenieInfo(shortDescription = "Opens the provided URL on the browser. \n" +
            "Ex: \n" +
            "\topen 'https://www.google.com.sg'",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^open '(.+)'$")
    public void openWebPage(String pageLink) {
        // The URL text is passed through as typed.
        service.getNavigationUtil().openWebPage(service.getWebDriver(), pageLink);
    }

    @GenieInfo(shortDescription = "Opens the bookmark specified. This will return an error if the bookmark \n" +
            "specified does not exist. \n" +
            "Ex: \n" +
            "\topen bookmark 'my favorite page'",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @Then("^open bookmark '(.+)'$")
    public void openStoredUrl(String bookmark) {
        // The name refers to an entry stored earlier by a bookmark step, and the page is opened
        // through the given driver.
        service.getNavigationUtil().openBookmarkedUrl(service.getWebDriver(), bookmark);
    }

    @GenieInfo(shortDescription = "Bookmarks a URL with a given name \n" +
            "Ex: \n" +
            "\tbookmark 'https://www.google.com.sg' as 'my search tool'",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @Then("^bookmark '(.+)' as '(.+)'$")
    public void bookmark(String url, String bookmark) {
        // Captures arrive as URL then name, but the helper takes the name first. In "bookmark 'X'
        // as 'home'", url is X and bookmark is home; because the first group is greedy, the split
        // falls at the last ' as '.
        service.getNavigationUtil().bookmarkUrl(bookmark, url);
    }

    @GenieInfo(shortDescription = "Deletes a bookmark\n" +
            "Ex: \n" +
            "\tdelete bookmark 'my search tool'",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @Then("^delete bookmark '(.+)'$")
    public void deleteBookmark(String bookmark) {
        // Removes the entry by name only; no driver is passed, so the browser is not asked to
        // move.
        service.getNavigationUtil().deleteBookmark(bookmark);
    }

    /**
     * Navigates to whatever base URL is currently stored, which "set baseurl as" may have changed.
     */
    @GenieInfo(shortDescription = "Opens the base URL specified.\n" +
            "The baseurl is initially set for you by Genie (contact your dev team/Genie Core team for more details)." +
            "Ex: \n" +
            "\topen baseurl",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @Then("^open baseurl$")
    public void openBaseurl() {
        service.getNavigationUtil().openBaseUrl(service.getWebDriver());
    }

    @GenieInfo(shortDescription = "Resets the base URL back to the initial base URL provided by Genie.\n" +
            "Ex: \n" +
            "\treset baseurl",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @Then("^reset baseurl$")
    public void resetBaseurl() {
        // Restores the initial base URL without navigating.
        service.getNavigationUtil().resetBaseUrlBookmark();
    }

    @GenieInfo(shortDescription = "Sets the base URL to a specific URL.\n" +
            "Ex: \n" +
            "\tset baseurl as 'https://www.google.com.sg'",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^set baseurl as '(.+)'$")
    public void setBaseurl(String url) {
        // Only stores the URL. The browser goes there on a later "open baseurl".
        service.getNavigationUtil().setBaseUrl(url);
    }

    @GenieInfo(shortDescription = "Navigates backward on the page history.\n" +
            "Ex: \n" +
            "\tnavigate backward",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^navigate backward$")
    public void navigateBackward() {
        // The move back through page history goes through the driver passed here.
        service.getNavigationUtil().navigateBackward(service.getWebDriver());
    }

    @GenieInfo(shortDescription = "Navigates forward on the page history.\n" +
            "Ex: \n" +
            "\tnavigate forward",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^navigate forward$")
    public void navigateForward() {
        // Same as navigateBackward, in the other direction.
        service.getNavigationUtil().navigateForward(service.getWebDriver());
    }

    @GenieInfo(shortDescription = "Refreshes the current page on the browser. \n",
            detailedDescriptionInHTML = "",
            context = "Selenium",
            tags = "genie3,selenium,navigation")
    @When("^refresh webpage$")
    public void refreshWebpage() {
        // Reloads through the driver; the captured state of bookmarks and base URL is not passed.
        service.getNavigationUtil().refreshWebPage(service.getWebDriver());
    }
}
