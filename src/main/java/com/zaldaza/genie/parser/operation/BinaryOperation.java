package com.zaldaza.genie.parser.operation;

import com.zaldaza.genie.parser.operand.Operand;

/**
 * Binary operation operand.
 *
 * @param <T> operation return type
 */
public abstract class BinaryOperation <T> extends Operand<T> {
    /**
     * Both operands share the result type, so integer and string operands cannot be mixed.
     */
    protected final Operand<T> leftOperand;
    protected final Operand<T> rightOperand;

    /**
     * Binary operation operand.
     *
     * @param leftOperand  left operand
     * @param rightOperand right operand
     */
    public BinaryOperation(final Operand<T> leftOperand, final Operand<T> rightOperand) {
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    @Override
    public abstract T getValue(final String[] input);

    /**
     * Passes headings to both operands so heading operands nested at any depth resolve their
     * columns before getValue.
     */
    @Override
    public void setHeadings(final String... headings) {
        leftOperand.setHeadings(headings);
        rightOperand.setHeadings(headings);
    }
}
