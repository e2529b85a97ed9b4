package com.zaldaza.genie.parser.predicate;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Integer operand greater than, or equals condition check.
 */
public class GreaterThanOrEqualsPredicate implements EnrichmentPredicate {
    private final Operand<Integer> leftOperand;
    private final Operand<Integer> rightOperand;

    /**
     * Integer operand greater than, or equals condition check.
     *
     * @param leftOperand left operand
     * @param rightOperand right operand
     */
    public GreaterThanOrEqualsPredicate(final Operand<Integer> leftOperand, final Operand<Integer> rightOperand) {
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    @Override
    public boolean apply(final String[] input) {
        Integer leftValue = this.leftOperand.getValue(input);
        Integer rightValue = this.rightOperand.getValue(input);
        // The relational operator unboxes both Integers, so values compare numerically, not by
        // reference; 5 >= 5 is true. A null value throws NullPointerException.
        return leftValue >= rightValue;
    }

    @Override
    public void setHeadings(final String... headings) {
        // Both operands need the headings, or heading operands keep column index -1.
        leftOperand.setHeadings(headings);
        rightOperand.setHeadings(headings);
    }
}
