package com.zaldaza.genie.parser.operand;

/**
 * Boolean data operand.
 */
public class BooleanDataOperand extends DataOperand<Boolean> {

    /**
     * Boolean data operand.
     *
     * @param column column
     */
    public BooleanDataOperand(final int column) {
        super(column);
    }

    /**
     * Only "true", in any letter case, gives true; empty or other text gives false.
     */
    @Override
    public Boolean convert(final String input) {
        return Boolean.valueOf(input);
    }
}
