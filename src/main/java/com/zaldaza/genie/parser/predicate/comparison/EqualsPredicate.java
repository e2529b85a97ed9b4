/*
 * Compares the values of two operands read from the same input row using the left value's equals
 * method, so a null left value throws NullPointerException.
 */
package com.zaldaza.genie.parser.predicate.comparison;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.BinaryEnrichment;

public class EqualsPredicate<T> extends BinaryEnrichment<Operand<T>> {

    public EqualsPredicate(Operand<T> leftOperand, Operand<T> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public boolean apply(String[] input) {
        T leftValue = left.getValue(input);
        T rightValue = right.getValue(input);
        return leftValue.equals(rightValue);
    }
}
