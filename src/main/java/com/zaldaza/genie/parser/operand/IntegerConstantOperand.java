package com.zaldaza.genie.parser.operand;

/**
 * Integer constant operand.
 */
public class IntegerConstantOperand extends Operand<Integer> {
    /**
     * Ignores the row; every row gets the same value, null included if given.
     */
    private Integer value;

    /**
     * Integer constant operand.
     *
     * @param value constant value
     */
    public IntegerConstantOperand(final Integer value) {
        this.value = value;
    }

    @Override
    public Integer getValue(final String[] input) {
        return this.value;
    }
}
