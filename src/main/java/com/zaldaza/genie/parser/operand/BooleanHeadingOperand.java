package com.zaldaza.genie.parser.operand;

/**
 * Boolean heading column operand.
 */
public class BooleanHeadingOperand extends HeadingOperand<Boolean> {
    /**
     * Boolean heading column operand.
     *
     * @param heading column heading name
     */
    public BooleanHeadingOperand(final String heading) {
        super(heading);
    }

    /**
     * Same rule as the data operand: only "true", ignoring case, converts to true; all else false.
     */
    @Override
    protected Boolean convert(final String value) {
        return Boolean.valueOf(value);
    }
}
