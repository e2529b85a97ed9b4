package com.zaldaza.genie.parser.operation;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * String concatenation  operation.
 */
public class ConcatenateOperation extends BinaryOperation<String> {
    /**
     * String concatenation  operation.
     *
     * @param leftOperand  left string operand
     * @param rightOperand right string operand
     */
    public ConcatenateOperation(final Operand<String> leftOperand, final Operand<String> rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public String getValue(final String[] input) {
        // Left is evaluated before right; a null side is rendered as "null", e.g. "ab" + null
        // gives "abnull".
        return leftOperand.getValue(input) + rightOperand.getValue(input);
    }
}
