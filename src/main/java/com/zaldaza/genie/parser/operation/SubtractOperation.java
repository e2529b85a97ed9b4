package com.zaldaza.genie.parser.operation;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Integer subtract operation.
 */
public class SubtractOperation extends BinaryOperation<Integer> {
    /**
     * Integer subtract operation.
     *
     * @param leftOperand  left integer operand
     * @param rightOperand right integer operand
     */
    public SubtractOperation(final Operand<Integer> leftOperand, final Operand<Integer> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public Integer getValue(final String[] input) {
        // Underflow wraps: Integer.MIN_VALUE - 1 gives MAX_VALUE. A null operand value throws
        // NullPointerException on unboxing.
        return leftOperand.getValue(input) - rightOperand.getValue(input);
    }
}
