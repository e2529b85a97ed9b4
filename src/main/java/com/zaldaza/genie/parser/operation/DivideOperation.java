package com.zaldaza.genie.parser.operation;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Integer divide operation.
 */
public class DivideOperation extends BinaryOperation<Integer> {
    /**
     * Integer divide operation.
     *
     * @param leftOperand  left integer operand
     * @param rightOperand right integer operand
     */
    public DivideOperation(final Operand<Integer> leftOperand, final Operand<Integer> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public Integer getValue(final String[] input) {
        // Truncates toward zero: 7 / 2 is 3, -7 / 2 is -3. A zero divisor throws
        // ArithmeticException.
        return leftOperand.getValue(input) / rightOperand.getValue(input);
    }
}
