/*
 * Checks the expression language that FilterFactory parses. Each filter's predicate is applied to
 * the three ROWS, and the names of the rows that pass are compared with the expected list. $n
 * refers to column n counted from 1. Once headings are set, column names work too, whatever their
 * case. An unknown name or a malformed expression throws GenieException.
 */
package com.zaldaza.genie.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zaldaza.genie.exception.GenieException;

import org.junit.Test;

public class FilterFactoryTest {

    /**
     * Columns are name, age and a flag, all held as strings; the filters treat the values as
     * numbers or booleans.
     */
    private static final String[][] ROWS = {{"ann", "25", "true"}, {"bob", "40", "false"}, {"cid", "35", "true"}};

    /**
     * The names of the rows that pass, e.g. "ann,cid".
     */
    private static String select(String expression, String... headings) {
        Filter filter = new FilterFactory().create(expression);
        // Without headings, only $n references can name a column.
        if (headings.length > 0) {
            filter.setHeading(headings);
        }
        StringBuilder names = new StringBuilder();
        for (String[] row : ROWS) {
            if (filter.getPredicate().apply(row)) {
                // Puts a comma before every name except the first.
                names.append(names.length() == 0 ? "" : ",").append(row[0]);
            }
        }
        return names.toString();
    }

    @Test
    public void logicalOperatorsAndTheirPrecedence() {
        assertEquals("ann,bob,cid", select("\"1\"=\"1\""));
        // $2 > 30 holds for bob and cid, and $3 for ann and cid; "and" keeps cid, while "xor"
        // keeps ann and bob.
        assertEquals("cid", select("$2 > 30 and $3"));
        assertEquals("ann,bob,cid", select("$2 > 30 or $3"));
        assertEquals("ann,bob", select("$2 > 30 xor $3"));
        assertEquals("ann", select("not $2 > 30"));
        // "and" binds tighter: bob needs 40 < 30, which is false, so only ann and cid pass.
        assertEquals("ann,cid", select("$1 = 'ann' or $1 = 'bob' and $2 < 30 or $1 = 'cid'"));
        // With the parentheses, ann or bob must also be under 30, which leaves ann.
        assertEquals("ann", select("($1 = 'ann' or $1 = 'bob') and $2 < 30"));
    }

    @Test
    public void comparisonsListsRangesAndPatterns() {
        assertEquals("bob,cid", select("$1 != \"ann\""));
        assertEquals("bob,cid", select("$2 >= 35"));
        assertEquals("ann,cid", select("$2 <= 35"));
        assertEquals("bob", select("$3 = false"));
        assertEquals("ann,cid", select("$1 in ('ann', 'cid')"));
        assertEquals("bob", select("$2 in (40, 50)"));
        // Both ends are included: cid's 35 passes.
        assertEquals("ann,cid", select("$2 between 20 and 35"));
        assertEquals("bob,cid", select("$1 matches '[bc].*'"));
    }

    @Test
    public void arithmeticAndConcatenation() {
        assertEquals("bob", select("$2 + 10 = 50"));
        // Only bob passes, because (40 - 5) * 2 = 70; evaluated as 40 - (5 * 2) the result would
        // be 30 and no row would pass.
        assertEquals("bob", select("$2 - 5 * 2 = 70"));
        // 35 % 7 = 0, so only cid passes; 25 and 40 leave remainders.
        assertEquals("cid", select("$2 % 7 = 0"));
        // "+" on a name joins the text: "ann" + "25" gives "ann25".
        assertEquals("ann", select("$1 + $2 = 'ann25'"));
    }

    @Test
    public void headingsMatchWhateverTheirCase() {
        // "Age" finds the heading "age", and name != 'x' holds for every row.
        assertEquals("bob,cid", select("Age > 30 and name != 'x'", "name", "age", "member"));
        // A bare heading is read as a boolean, true for ann and cid.
        assertEquals("ann,cid", select("MEMBER", "name", "age", "member"));
        try {
            select("height > 3", "name", "age", "member");
            fail();
        } catch (GenieException e) {
            // The unknown name appears quoted in the message.
            assertTrue(e.getMessage(), e.getMessage().contains("'height'"));
        }
    }

    @Test
    public void malformedFiltersNameTheExpression() {
        // An incomplete comparison and a trailing character that does not fit the grammar both
        // give the same message form.
        for (String expression : new String[]{"$2 >", "$1 = 'a' #"}) {
            try {
                new FilterFactory().create(expression);
                fail(expression);
            } catch (GenieException e) {
                assertEquals("Unable to parse expression '" + expression + "'", e.getMessage());
            }
        }
    }
}
