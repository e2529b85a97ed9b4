package com.zaldaza.genie.parser.operation;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Modulus operation.
 */
public class ModulusOperation extends BinaryOperation<Integer> {
    /**
     * Modulus operation.
     *
     * @param leftOperand  left integer operand
     * @param rightOperand right integer operand
     */
    public ModulusOperation(final Operand<Integer> leftOperand, final Operand<Integer> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public Integer getValue(final String[] input) {
        // The result takes the sign of the left operand: -7 % 3 is -1. A zero divisor throws
        // ArithmeticException.
        return leftOperand.getValue(input) % rightOperand.getValue(input);
    }
}
