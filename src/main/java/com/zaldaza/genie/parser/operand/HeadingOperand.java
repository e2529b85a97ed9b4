package com.zaldaza.genie.parser.operand;

import com.zaldaza.genie.exception.GenieException;

/**
 * Heading column operand.
 *
 * @param <T> type, to which values will be converted
 */
public abstract class HeadingOperand<T> extends DataOperand<T> {
    private String heading;

    /**
     * Heading column operand.
     *
     * @param heading column heading name
     */
    public HeadingOperand(final String heading) {
        // The index stays -1 until setHeadings resolves the heading, so setHeadings must run
        // before getValue.
        super(0);
        this.heading = heading;
    }

    @Override
    public void setHeadings(final String... headings) {
        super.setHeadings(headings);
        int column = 0;
        boolean found = false;
        for(String heading : headings) {
            // The loop does not stop at a match; with duplicate headings, the last matching one
            // wins.
            if(heading.equalsIgnoreCase(this.heading)) {
                setColumn(column);
                found = true;
            }
            column++;
        }
        if(!found) { // We tried all the columns, and we didn't find the one we wanted.
            throw new GenieException(
                    "Enrichment data does not contain a column with heading name '" + this.heading + "'."
            );
        }
    }
}
