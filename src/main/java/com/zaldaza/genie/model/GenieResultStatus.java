/*
 * Lists the result states; toString returns the lowercase text stored in Result.
 */
package com.zaldaza.genie.model;

public enum GenieResultStatus {
    PASSED("passed"), FAILED("failed"), UNDEFINED("undefined"), SKIPPED("skipped"), PENDING("pending");
    private String status;

    private GenieResultStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return status;
    }
}
