package com.zaldaza.genie.repository;

/**
 * One entry of an element file: how to find the element (findBy) and the locator value.
 */
public class LookupDetails {

    private String findBy;
    private String value;

    public String getFindBy() {
        return findBy;
    }

    public void setFindBy(String findBy) {
        this.findBy = findBy;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
