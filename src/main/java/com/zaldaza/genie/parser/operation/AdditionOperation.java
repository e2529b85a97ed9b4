package com.zaldaza.genie.parser.operation;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Addition of 2 integer operands.
 */
public class AdditionOperation extends BinaryOperation<Integer> {
    /**
     * Addition of 2 integer operands.
     *
     * @param leftOperand  first integer operand to be added
     * @param rightOperand second integer operand to be added
     */
    public AdditionOperation(final Operand<Integer> leftOperand, final Operand<Integer> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public Integer getValue(final String[] input) {
        // Unboxes both sides: a null value throws NullPointerException, and sums past
        // Integer.MAX_VALUE wrap, e.g. MAX_VALUE + 1 gives MIN_VALUE.
        return leftOperand.getValue(input) + rightOperand.getValue(input);
    }
}
