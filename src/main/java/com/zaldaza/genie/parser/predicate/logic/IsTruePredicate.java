/*
 * Turns a Boolean operand read from the input row into a predicate result. setHeadings forwards
 * the headings to that operand.
 */
package com.zaldaza.genie.parser.predicate.logic;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

public class IsTruePredicate implements EnrichmentPredicate {

    private final Operand<Boolean> operand;

    public IsTruePredicate(Operand<Boolean> operand) {
        this.operand = operand;
    }

    @Override
    public boolean apply(String[] input) {
        // The Boolean is auto-unboxed, so a null value throws NullPointerException rather than
        // counting as false.
        return operand.getValue(input);
    }

    @Override
    public void setHeadings(String... headings) {
        operand.setHeadings(headings);
    }
}
