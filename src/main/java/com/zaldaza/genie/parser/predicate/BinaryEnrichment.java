package com.zaldaza.genie.parser.predicate;

import com.zaldaza.genie.parser.Enrichment;

/**
 * Binary enrichment predicate.
 *
 * @param <T> type of the left and right operands
 */
public abstract class BinaryEnrichment<T extends Enrichment>  implements EnrichmentPredicate {
    /**
     * Any Enrichment fits here, so both sides can themselves be predicates or operands.
     */
    protected final T left;
    protected final T right;

    /**
     * Binary enrichment.
     *
     * @param left  left operand
     * @param right right operand
     */
    public BinaryEnrichment(final T left, final T right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public abstract boolean apply(final String[] input);

    @Override
    public void setHeadings(final String... headings) {
        // Headings go to both sides, so a compound predicate resolves heading columns throughout
        // its tree.
        this.left.setHeadings(headings);
        this.right.setHeadings(headings);
    }
}
