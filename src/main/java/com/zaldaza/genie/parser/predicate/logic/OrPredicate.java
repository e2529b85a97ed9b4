/*
 * Combines two predicates with logical or over the same row. The || operator short-circuits, so
 * the right predicate runs only when the left returns false.
 */
package com.zaldaza.genie.parser.predicate.logic;

import com.zaldaza.genie.parser.predicate.BinaryEnrichment;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

public class OrPredicate extends BinaryEnrichment<EnrichmentPredicate> {

    public OrPredicate(EnrichmentPredicate leftPredicate, EnrichmentPredicate rightPredicate) {
        super(leftPredicate, rightPredicate);
    }

    @Override
    public boolean apply(String[] input) {
        return left.apply(input) || right.apply(input);
    }
}
