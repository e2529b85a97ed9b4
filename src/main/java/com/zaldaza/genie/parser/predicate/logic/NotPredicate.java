/*
 * Inverts the result of one wrapped predicate for the same input row and forwards headings to that
 * predicate unchanged.
 */
package com.zaldaza.genie.parser.predicate.logic;

import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

public class NotPredicate implements EnrichmentPredicate {

    private EnrichmentPredicate predicate;

    public NotPredicate(EnrichmentPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean apply(String[] input) {
        return !predicate.apply(input);
    }

    @Override
    public void setHeadings(String... headings) {
        predicate.setHeadings(headings);
    }
}
