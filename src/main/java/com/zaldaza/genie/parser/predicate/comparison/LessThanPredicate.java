/*
 * Checks that the left operand's integer is strictly less than the right one's, both read from the
 * same row. Unboxing makes a null value throw NullPointerException.
 */
package com.zaldaza.genie.parser.predicate.comparison;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.BinaryEnrichment;

public class LessThanPredicate extends BinaryEnrichment<Operand<Integer>> {

    public LessThanPredicate(Operand<Integer> leftOperand, Operand<Integer> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public boolean apply(String[] input) {
        Integer leftValue = left.getValue(input);
        Integer rightValue = right.getValue(input);
        // The comparison is strict, so 3 against 3 gives false.
        return leftValue < rightValue;
    }
}
