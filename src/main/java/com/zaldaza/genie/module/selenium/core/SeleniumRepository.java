/*
 * Turns a named element entry, loaded into the map-backed base repository, into a Selenium By
 * locator. lookup fetches the stored lookup details for the name, and getBy switches on their
 * findBy strategy text to build the locator from their value.
 */
package com.zaldaza.genie.module.selenium.core;

import com.zaldaza.genie.repository.LookupDetails;
import com.zaldaza.genie.repository.MapBackedElementRepository;

import org.openqa.selenium.By;

public class SeleniumRepository extends MapBackedElementRepository<By> {

    @Override
    public By lookup(final String elementName) {
        return getBy(getLookupDetails(elementName));
    }

    /**
     * Matching is exact and case-sensitive, so "ID" or "css" falls to the default and throws
     * IllegalArgumentException. For example, findBy "xpath" with value "//a" gives
     * By.xpath("//a").
     */
    private By getBy(final LookupDetails lookupDetails) {
        switch (lookupDetails.getFindBy()) {
            case "id":
                return By.id(lookupDetails.getValue());
            case "name":
                return By.name(lookupDetails.getValue());
            case "xpath":
                return By.xpath(lookupDetails.getValue());
            case "linkText":
                return By.linkText(lookupDetails.getValue());
            case "className":
                return By.className(lookupDetails.getValue());
            case "cssSelector":
                return By.cssSelector(lookupDetails.getValue());
            case "partialLinkText":
                return By.partialLinkText(lookupDetails.getValue());
            case "tagName":
                return By.tagName(lookupDetails.getValue());
            default:
                throw new IllegalArgumentException("Unknown findBy value '" + lookupDetails.getFindBy() + "'");
        }
    }

}
