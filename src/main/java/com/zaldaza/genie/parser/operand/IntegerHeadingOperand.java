/*
 * Reads the cell under a named heading, matched case-insensitively, and parses it as an Integer.
 */
package com.zaldaza.genie.parser.operand;

/**
 * Integer heading column operand.
 */
public class IntegerHeadingOperand extends HeadingOperand<Integer> {

    public IntegerHeadingOperand(final String heading) {
        super(heading);
    }

    @Override
    protected Integer convert(final String value) {
        // Non-numeric text throws NumberFormatException, including the empty string returned when
        // the column index is past the row's end.
        return Integer.valueOf(value);
    }
}
