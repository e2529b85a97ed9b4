package com.zaldaza.genie.parser.predicate;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Integer operand less than, or equals to condition check.
 */
public class LessThanOrEqualsPredicate implements EnrichmentPredicate {
    private final Operand<Integer> leftOperand;
    private final Operand<Integer> rightOperand;

    /**
     * Integer operand less than, or equals to condition check.
     *
     * @param leftOperand left operand
     * @param rightOperand right operand
     */
    public LessThanOrEqualsPredicate(final Operand<Integer> leftOperand, final Operand<Integer> rightOperand) {
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    @Override
    public boolean apply(final String[] input) {
        Integer leftValue = this.leftOperand.getValue(input);
        Integer rightValue = this.rightOperand.getValue(input);
        // The relational operator unboxes both Integers, so values compare numerically, not by
        // reference; 4 <= 4 is true. A null value throws NullPointerException.
        return leftValue <= rightValue;
    }

    @Override
    public void setHeadings(final String... headings) {
        // Both operands need the headings, or heading operands keep column index -1.
        leftOperand.setHeadings(headings);
        rightOperand.setHeadings(headings);
    }
}
