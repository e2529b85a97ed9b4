package com.zaldaza.genie.parser.operand;

/**
 * String data operand.
 */
public class StringDataOperand extends DataOperand<String> {
    /**
     * String data operand.
     *
     * @param column column
     */
    public StringDataOperand(final int column) {
        super(column);
    }

    /**
     * Returned unchanged; a missing column gives the empty string, not null.
     */
    @Override
    public String convert(final String input) {
        return input;
    }
}
