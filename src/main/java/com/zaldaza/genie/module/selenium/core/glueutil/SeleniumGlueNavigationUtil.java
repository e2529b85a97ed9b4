package com.zaldaza.genie.module.selenium.core.glueutil;

import com.google.common.collect.Maps;
import com.zaldaza.genie.exception.GenieException;

import java.util.Map;

import org.openqa.selenium.WebDriver;

/**
 * @description Glue Util class for navigation on tests such as opening web pages
 */
public class SeleniumGlueNavigationUtil {

    final String BASEURL_BOOKMARK = "baseurl";
    private String baseUrl;
    private Map<String, String> bookMarks = Maps.newHashMap();

    public SeleniumGlueNavigationUtil(String baseUrl) {
        this.baseUrl = baseUrl;
        this.getBookMarks().put(BASEURL_BOOKMARK, this.baseUrl);
    }

    public Map<String, String> getBookMarks() {
        return this.bookMarks;
    }

    /**
     * @description Opens the given URL in the opened Web driver
     *
     * @param webDriver the WebDriver that needs to open the page
     * @param link      the URL of the page that is to be opened
     */
    public void openWebPage(WebDriver webDriver, String link) {
        webDriver.get(link);
    }

    public void openBookmarkedUrl(WebDriver webDriver, String bookMarkKey) {
        webDriver.get(getBookMarks().get(bookMarkKey));
    }

    /**
     * @description Maps a new baseUrl string to the base URL bookmark
     *
     * @param url   The URL that is to be used as the base URL
     */
    public void setBaseUrl(String url) {
        bookmarkUrl(BASEURL_BOOKMARK, url);
    }

    public void bookmarkUrl(String bookmark, String url) {
        getBookMarks().put(bookmark, url);
    }

    public void deleteBookmark(String bookmark) {
        if (bookmark.equals(BASEURL_BOOKMARK)) {
            throw new GenieException("You cannot delete the baseurl bookmark");
        }
        getBookMarks().remove(bookmark);
    }

    /**
     * @description Opens the base URL in the given driver
     *
     * @param webDriver the WebDriver that needs to open the page
     */
    public void openBaseUrl(WebDriver webDriver) {
        webDriver.get(getBookMarks().get(BASEURL_BOOKMARK));
    }

    public void resetBaseUrlBookmark() {
        this.getBookMarks().put(BASEURL_BOOKMARK, this.baseUrl);
    }

    /** @description Navigates the webDriver backwards*/
    public void navigateBackward(WebDriver webDriver) {
        webDriver.navigate().back();
    }

    /** @description Navigates the webDriver forwards */
    public void navigateForward(WebDriver webDriver) {
        webDriver.navigate().forward();
    }

    /** @description Refreshes the webDriver*/
    public void refreshWebPage(WebDriver webDriver) {
        webDriver.navigate().refresh();
    }
}
