/*
 * Matches a string from one operand against a regular expression taken from another, both read
 * from the same input row. setHeadings forwards the headings to both operands.
 */
package com.zaldaza.genie.parser.predicate.comparison;

import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

import java.util.regex.Pattern;

public class RegexPredicate implements EnrichmentPredicate {

    private final Operand<String> regexOperand;
    private final Operand<String> valueOperand;

    public RegexPredicate(Operand<String> regexOperand, Operand<String> valueOperand) {
        this.regexOperand = regexOperand;
        this.valueOperand = valueOperand;
    }

    @Override
    public void setHeadings(String... headings) {
        regexOperand.setHeadings(headings);
        valueOperand.setHeadings(headings);
    }

    @Override
    public boolean apply(String[] input) {
        String value= valueOperand.getValue(input);
        String regex = regexOperand.getValue(input);
        // The pattern is compiled on every call because the expression itself comes from the row.
        // An invalid expression throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(regex);
        // matches requires the entire value to fit the pattern. For example, the regex a matches
        // "a" but not "cat".
        return pattern.matcher(value).matches();
    }
}
