/*
 * Checks that the left operand's integer is at most the right one's, both read from the same row.
 * Unboxing makes a null value throw NullPointerException.
 */
package com.zaldaza.genie.parser.predicate.comparison;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.BinaryEnrichment;

public class LessThanOrEqualsPredicate extends BinaryEnrichment<Operand<Integer>>{

    public LessThanOrEqualsPredicate(Operand<Integer> leftOperand, Operand<Integer> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public boolean apply(String[] input) {
        Integer leftValue = left.getValue(input);
        Integer rightValue = right.getValue(input);
        // The comparison is inclusive and numeric, so 7 against 7 gives true, while the strict
        // less-than predicate gives false.
        return leftValue <= rightValue;
    }
}
