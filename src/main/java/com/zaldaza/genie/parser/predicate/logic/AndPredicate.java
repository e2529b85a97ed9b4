/*
 * Combines two predicates with logical and over the same row. The && operator short-circuits, so
 * the right predicate runs only when the left returns true.
 */
package com.zaldaza.genie.parser.predicate.logic;

import com.zaldaza.genie.parser.predicate.BinaryEnrichment;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

public class AndPredicate extends BinaryEnrichment<EnrichmentPredicate> {

    public AndPredicate(EnrichmentPredicate leftPredicate, EnrichmentPredicate rightPredicate) {
        super(leftPredicate, rightPredicate);
    }

    @Override
    public boolean apply(String[] input) {
        return left.apply(input) && right.apply(input);
    }
}
