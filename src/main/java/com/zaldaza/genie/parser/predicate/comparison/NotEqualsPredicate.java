/*
 * Negates equals on two operand values read from the same input row. The result therefore follows
 * the left value's equals, and a null left value throws NullPointerException.
 */
package com.zaldaza.genie.parser.predicate.comparison;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.BinaryEnrichment;

public class NotEqualsPredicate<T> extends BinaryEnrichment<Operand<T>> {

    public NotEqualsPredicate(Operand<T> leftOperand, Operand<T> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public boolean apply(String[] input) {
        T leftValue = left.getValue(input);
        T rightValue = right.getValue(input);
        return !leftValue.equals(rightValue);
    }
}
