package com.zaldaza.genie.parser.operand;

/**
 * Boolean constant operand.
 */
public class BooleanConstantOperand extends Operand<Boolean> {
    /**
     * Ignores the row; every row gets the same value, null included if given.
     */
    private Boolean value;

    /**
     * Boolean constant operand.
     *
     * @param value constant value
     */
    public BooleanConstantOperand(final Boolean value) {
        this.value = value;
    }

    /**
     * The row argument is unused, so the result never depends on column data.
     */
    @Override
    public Boolean getValue(final String[] input) {
        return this.value;
    }
}
