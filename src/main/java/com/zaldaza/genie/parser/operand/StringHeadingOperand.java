package com.zaldaza.genie.parser.operand;

/**
 * String heading column operand.
 */
public class StringHeadingOperand extends HeadingOperand<String> {
    /**
     * String heading column operand.
     *
     * @param heading column heading name
     */
    public StringHeadingOperand(final String heading) {
        super(heading);
    }

    /**
     * Cell text is returned unchanged, so comparisons see surrounding spaces as written.
     */
    @Override
    public String convert(final String input) {
        return input;
    }
}
