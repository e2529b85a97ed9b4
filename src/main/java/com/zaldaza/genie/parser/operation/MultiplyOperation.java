package com.zaldaza.genie.parser.operation;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Integer multiply operation.
 */
public class MultiplyOperation extends BinaryOperation<Integer> {
    /**
     * Integer multiply operation.
     *
     * @param leftOperand  left integer operand
     * @param rightOperand right integer operand
     */
    public MultiplyOperation(final Operand<Integer> leftOperand, final Operand<Integer> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public Integer getValue(final String[] input) {
        // Overflow wraps silently: 65536 * 65536 gives 0. A null operand value throws
        // NullPointerException on unboxing.
        return leftOperand.getValue(input) * rightOperand.getValue(input);
    }
}
