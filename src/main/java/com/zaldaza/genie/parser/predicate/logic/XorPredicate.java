/*
 * Combines two predicates with exclusive or over the same row. The result is true only when
 * exactly one side is true, and because ^ does not short-circuit, both sides are always evaluated.
 */
package com.zaldaza.genie.parser.predicate.logic;

import com.zaldaza.genie.parser.predicate.BinaryEnrichment;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

public class XorPredicate extends BinaryEnrichment<EnrichmentPredicate> {

    public XorPredicate(EnrichmentPredicate leftPredicate, EnrichmentPredicate rightPredicate) {
        super(leftPredicate, rightPredicate);
    }

    @Override
    public boolean apply(String[] input) {
        return left.apply(input) ^ right.apply(input);
    }
}
