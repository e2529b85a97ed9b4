package com.zaldaza.genie.parser.operand;

/**
 * Data column operand.
 *
 * @param <T> type, to which values will be converted
 */
public abstract class DataOperand<T> extends Operand<T> {
    protected int column;

    /**
     * Column 1 is stored as index 0, so callers pass 1-based positions.
     */
    public DataOperand(final int column) {
        // The given column is 1-based, the stored index is 0-based
        setColumn(column - 1);
    }

    @Override
    public T getValue(final String[] input) {
        // A short row converts an empty string: false for booleans, "" for strings,
        // NumberFormatException for integers.
        if(this.column >= input.length) {
            return convert(""); // Column is out of bounds
        }
        return convert(input[this.column]);
    }

    protected abstract T convert(String input);

    /**
     * Sets column.
     *
     * @param column column
     */
    void setColumn(final int column) {
        this.column = column;
    }

}
