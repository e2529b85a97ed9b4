/*
 * Tests whether an integer read from an input row lies between two bounds also read from that row,
 * inclusive at both ends. setHeadings passes the same headings to all three operands before apply
 * reads them.
 */
package com.zaldaza.genie.parser.predicate.comparison;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

public class BetweenPredicate implements EnrichmentPredicate {

    private final Operand<Integer> valueOperand;
    private final Operand<Integer> lowerOperand;
    private final Operand<Integer> upperOperand;

    public BetweenPredicate(Operand<Integer> valueOperand, Operand<Integer> lowerOperand, Operand<Integer> upperOperand) {
        this.valueOperand = valueOperand;
        this.lowerOperand = lowerOperand;
        this.upperOperand = upperOperand;
    }

    @Override
    public void setHeadings(String... headings) {
        valueOperand.setHeadings(headings);
        lowerOperand.setHeadings(headings);
        upperOperand.setHeadings(headings);
    }

    @Override
    public boolean apply(String[] input) {
        Integer value = valueOperand.getValue(input);
        Integer lower = lowerOperand.getValue(input);
        Integer upper = upperOperand.getValue(input);

        // Bounds may come in either order. For example, lower 10 and upper 3 take the else branch,
        // which accepts 3 through 10. A null value from any operand throws NullPointerException on
        // unboxing.
        if (lower <= upper) {
            return value >= lower && value <= upper;
        } else {
            return value >= upper && value <= lower;
        }
    }
}
