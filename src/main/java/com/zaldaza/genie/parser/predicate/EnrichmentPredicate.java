package com.zaldaza.genie.parser.predicate;

import com.zaldaza.genie.parser.Enrichment;

/**
 * Enrichment data filter predicate.
 */
public interface EnrichmentPredicate extends Enrichment {
    /**
     * Filter condition check.
     *
     * @param input current row from input data
     * @return true, if the input should be included in the output
     */
    boolean apply(String[] input);
}
