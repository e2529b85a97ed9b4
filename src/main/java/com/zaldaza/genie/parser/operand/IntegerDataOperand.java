package com.zaldaza.genie.parser.operand;

/**
 * Integer data operand.
 */
public class IntegerDataOperand extends DataOperand<Integer> {
    /**
     * Integer data operand.
     *
     * @param column column
     */
    public IntegerDataOperand(final int column) {
        super(column);
    }

    /**
     * Non-numeric or empty text throws NumberFormatException; a leading sign is accepted.
     */
    @Override
    public Integer convert(final String input) {
        return Integer.valueOf(input);
    }
}
