package com.zaldaza.genie.parser.operand;

/**
 * String constant operand.
 */
public class StringConstantOperand extends Operand<String> {
    private String value;

    /**
     * String constant operand.
     *
     * @param value constant value
     */
    public StringConstantOperand(final String value) {
        this.value = value;
    }

    /**
     * Ignores the row; every row gets this same value, null included.
     */
    @Override
    public String getValue(final String[] input) {
        return this.value;
    }
}
