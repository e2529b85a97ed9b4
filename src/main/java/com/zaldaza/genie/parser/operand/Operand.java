package com.zaldaza.genie.parser.operand;

import com.zaldaza.genie.parser.Enrichment;

/**
 * Enrichment column operand.
 *
 * @param <T> type, to which values will be converted
 */
public abstract class Operand<T> implements Enrichment {
    protected String[] headings;

    /**
     * Gets column value.
     *
     * @param input current row
     * @return column value
     */
    public abstract T getValue(final String[] input);

    @Override
    public void setHeadings(final String... headings) {
        // Stores the caller's array reference itself, so later changes to that array show through
        // here.
        this.headings = headings;
    }
}
