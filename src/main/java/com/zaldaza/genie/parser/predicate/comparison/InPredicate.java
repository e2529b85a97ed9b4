/*
 * Tests whether one operand's value equals any of a list of candidate operands, all read from the
 * same input row. setHeadings forwards the headings to the main operand and to every candidate.
 */
package com.zaldaza.genie.parser.predicate.comparison;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

import java.util.List;

public class InPredicate<T> implements EnrichmentPredicate {

    private final Operand<T> operand;
    private final List<Operand<T>> operands;

    public InPredicate(Operand<T> operand, List<Operand<T>> operands) {
        this.operand = operand;
        this.operands = operands;
    }

    @Override
    public boolean apply(String[] input) {
        T masterValue = operand.getValue(input);
        // Candidates are read in list order and the loop returns at the first match, so later
        // candidates are never evaluated. An empty list yields false. A null candidate value
        // throws NullPointerException.
        for (Operand<T> candidate: operands) {
            T value = candidate.getValue(input);
            if (value.equals(masterValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHeadings(String... headings) {
        operand.setHeadings(headings);
        for (Operand candidate: operands) {
            candidate.setHeadings(headings);
        }
    }
}
