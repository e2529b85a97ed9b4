/*
 * Turns a filter expression string into a Filter that holds a tree of EnrichmentPredicate objects.
 * create runs the generated lexer and parser and turns a syntax error into a GenieException. It
 * then walks the parse tree with a listener whose only override, exitFilter, hands the root
 * logical expression to buildLogicalExpressionPredicate. From there the private builders recurse
 * straight down the parse-tree contexts: logical nodes become And, Or, Xor and Not predicates, and
 * comparison nodes become comparison predicates. Expression nodes become Operand trees of
 * operations, constants, column-index operands and heading-name operands. Exceptions raised
 * anywhere inside create leave it as a GenieException that names the input.
 */
package com.zaldaza.genie.parser;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.parser.operand.BooleanConstantOperand;
import com.zaldaza.genie.parser.operand.BooleanDataOperand;
import com.zaldaza.genie.parser.operand.BooleanHeadingOperand;
import com.zaldaza.genie.parser.operand.IntegerConstantOperand;
import com.zaldaza.genie.parser.operand.IntegerDataOperand;
import com.zaldaza.genie.parser.operand.IntegerHeadingOperand;
import com.zaldaza.genie.parser.operand.Operand;
import com.zaldaza.genie.parser.operand.StringConstantOperand;
import com.zaldaza.genie.parser.operand.StringDataOperand;
import com.zaldaza.genie.parser.operand.StringHeadingOperand;
import com.zaldaza.genie.parser.operation.AdditionOperation;
import com.zaldaza.genie.parser.operation.ConcatenateOperation;
import com.zaldaza.genie.parser.operation.DivideOperation;
import com.zaldaza.genie.parser.operation.ModulusOperation;
import com.zaldaza.genie.parser.operation.MultiplyOperation;
import com.zaldaza.genie.parser.operation.SubtractOperation;
import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;
import com.zaldaza.genie.parser.predicate.comparison.BetweenPredicate;
import com.zaldaza.genie.parser.predicate.comparison.EqualsPredicate;
import com.zaldaza.genie.parser.predicate.comparison.GreaterThanOrEqualsPredicate;
import com.zaldaza.genie.parser.predicate.comparison.GreaterThanPredicate;
import com.zaldaza.genie.parser.predicate.comparison.InPredicate;
import com.zaldaza.genie.parser.predicate.comparison.LessThanOrEqualsPredicate;
import com.zaldaza.genie.parser.predicate.comparison.LessThanPredicate;
import com.zaldaza.genie.parser.predicate.comparison.NotEqualsPredicate;
import com.zaldaza.genie.parser.predicate.comparison.RegexPredicate;
import com.zaldaza.genie.parser.predicate.logic.AndPredicate;
import com.zaldaza.genie.parser.predicate.logic.IsTruePredicate;
import com.zaldaza.genie.parser.predicate.logic.NotPredicate;
import com.zaldaza.genie.parser.predicate.logic.OrPredicate;
import com.zaldaza.genie.parser.predicate.logic.XorPredicate;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ANTLRErrorListener;
import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

/**
 * Has no fields; each create call builds its own lexer, parser, walker and Filter.
 */
public class FilterFactory {

    /**
     * Parses filterString and returns a new Filter whose predicate was assigned during the tree
     * walk. A null string fails at getBytes inside the try and, like every other exception here,
     * is rethrown as a GenieException with the cause attached.
     */
    public Filter create(String filterString) {
        // Final so the anonymous listener below can capture it and set the predicate on it from
        // exitFilter.
        final Filter filter = new Filter();

        try {
            // Throws at the first syntax error instead of letting the parser report it and
            // recover, so a malformed expression never reaches the tree walk.
            ANTLRErrorListener errorListener = new BaseErrorListener() {
                @Override
                public void syntaxError(Recognizer<?, ?> recognizer,
                                        Object offendingSymbol,
                                        int line,
                                        int charPositionInLine,
                                        String msg,
                                        RecognitionException e) {
                    // Only the column within the line is reported, followed by the parser's
                    // message. The catch below wraps this exception again, so callers see it as
                    // the cause of the outer GenieException.
                    throw new GenieException("Error at " + charPositionInLine + " in expression '" + filterString + "'. " + msg);
                }
            };

            // The expression reaches the lexer as a byte stream built with the platform default
            // charset.
            CharStream charStream = new ANTLRInputStream(new ByteArrayInputStream( filterString.getBytes() ));
            FilterLexer lexer = new FilterLexer(charStream);
            CommonTokenStream tokens = new CommonTokenStream(lexer);
            FilterParser parser = new FilterParser(tokens);

            // The default console listener is removed first, so errors go only to the throwing
            // listener; only the parser's listeners are replaced, and the lexer keeps its own.
            parser.removeErrorListeners();
            parser.addErrorListener(errorListener);

            // Parses the whole input starting from the filter rule; a syntax error propagates out
            // of this call through the listener above.
            FilterParser.FilterContext context = parser.filter();
            ParseTreeWalker walker = new ParseTreeWalker(); // create standard walker
            // Only exitFilter is overridden: the tree is complete before the walk starts, and the
            // builders read child contexts directly rather than relying on further callbacks.
            FilterListener listener = new FilterBaseListener() {
                @Override
                public void exitFilter(FilterParser.FilterContext ctx) {
                    EnrichmentPredicate predicate = buildLogicalExpressionPredicate(ctx.logicalExpression());
                    filter.setPredicate(predicate);
                }
            };
            // The predicate is built during this walk; a GenieException thrown by any builder
            // escapes walk and is caught below.
            walker.walk(listener, context); // initiate walk of tree with listener

        }
        catch (Exception e) {
            // Wraps everything, including the syntax-error GenieException and
            // NumberFormatException from parsing numbers, so every failure carries the same top
            // message with its original cause.
            throw new GenieException("Unable to parse expression '" + filterString + "'", e);
        }

        return filter;
    }

    /**
     * Dispatches on which token or child sits directly under this node. Grouping and precedence
     * come from the tree shape the parser produced, so each branch only rebuilds its own children.
     * A node that matches none of the checks raises a GenieException.
     */
    private EnrichmentPredicate buildLogicalExpressionPredicate(FilterParser.LogicalExpressionContext context) {

        if (context.LPAREN() != null) {
            return buildParenthesisLogicalExpressionPredicate(context);
        }
        else if (context.NOT() != null) {
            return buildNotPredicate(context);
        }
        else if (context.AND() != null) {
            return buildAndLogicalExpressionPredicate(context);
        }
        else if (context.OR() != null) {
            return buildOrLogicalExpressionPredicate(context);
        }
        else if (context.XOR() != null) {
            return buildXorLogicalExpressionPredicate(context);
        }
        else if (context.comparisonExpression() != null) {
            return buildComparisonPredicate(context.comparisonExpression());
        }
        else {
            throw new GenieException("Unknown expression type in " + context.getText());
        }
    }

    /**
     * Parentheses add no predicate node: the single inner expression is built and returned, so a
     * parenthesized expression gives the same tree as the bare one.
     */
    private EnrichmentPredicate buildParenthesisLogicalExpressionPredicate(FilterParser.LogicalExpressionContext context) {
        return buildLogicalExpressionPredicate(context.logicalExpression(0));
    }

    /**
     * Wraps the predicate built from the single child expression.
     */
    private EnrichmentPredicate buildNotPredicate(FilterParser.LogicalExpressionContext context) {
        return new NotPredicate(buildLogicalExpressionPredicate(context.logicalExpression(0)));
    }

    /**
     * Child 0 is the left operand and child 1 the right. Both are built before the AndPredicate is
     * created, so an error on either side aborts the whole build.
     */
    private EnrichmentPredicate buildAndLogicalExpressionPredicate(FilterParser.LogicalExpressionContext context) {

        EnrichmentPredicate leftPredicate = buildLogicalExpressionPredicate(context.logicalExpression(0));
        EnrichmentPredicate rightPredicate = buildLogicalExpressionPredicate(context.logicalExpression(1));

        return new AndPredicate(leftPredicate, rightPredicate);

    }

    /**
     * Same left-then-right construction as the AND case, producing an XorPredicate.
     */
    private EnrichmentPredicate buildXorLogicalExpressionPredicate(FilterParser.LogicalExpressionContext context) {

        EnrichmentPredicate leftPredicate = buildLogicalExpressionPredicate(context.logicalExpression(0));
        EnrichmentPredicate rightPredicate = buildLogicalExpressionPredicate(context.logicalExpression(1));

        return new XorPredicate(leftPredicate, rightPredicate);

    }

    /**
     * Same left-then-right construction as the AND case, producing an OrPredicate.
     */
    private EnrichmentPredicate buildOrLogicalExpressionPredicate(FilterParser.LogicalExpressionContext context) {

        EnrichmentPredicate leftPredicate = buildLogicalExpressionPredicate(context.logicalExpression(0));
        EnrichmentPredicate rightPredicate = buildLogicalExpressionPredicate(context.logicalExpression(1));

        return new OrPredicate(leftPredicate, rightPredicate);

    }

    /**
     * Check order matters. An IN comparison also contains string or integer expressions, and a
     * boolean comparison also contains booleanExpression children. So IN and the comparator checks
     * run before the final non-empty booleanExpression test, which catches a bare boolean
     * expression with no comparator.
     */
    private EnrichmentPredicate buildComparisonPredicate(FilterParser.ComparisonExpressionContext context) {

        if (context.IN() != null) {
            return buildInComparisonExpressionPredicate(context);
        }
        else if (context.stringComparator() != null) {
            return buildStringComparisonExpressionPredicate(context);
        }
        else if (context.integerComparator() != null) {
            return buildIntegerComparisonExpressionPredicate(context);
        }
        else if (context.booleanComparator() != null) {
            return buildBooleanComparisonExpressionPredicate(context);
        }
        else if (context.BETWEEN() != null) {
            return buildBetweenComparisonExpressionPredicate(context);
        }
        else if (context.MATCHES() != null) {
            return buildMatchesComparisonExpressionPredicate(context);
        }
        else if (!context.booleanExpression().isEmpty()) {
            return buildBooleanExpressionPredicate(context);
        }
        else {
            throw new GenieException("Unknown Comparison Expression " + context.getText());
        }
    }

    /**
     * A boolean expression standing alone becomes an IsTruePredicate over its single operand; only
     * booleanExpression(0) is read.
     */
    private EnrichmentPredicate buildBooleanExpressionPredicate(FilterParser.ComparisonExpressionContext context) {
        return buildIsTruePredicate(context);
    }

    private EnrichmentPredicate buildIsTruePredicate(FilterParser.ComparisonExpressionContext context) {
        return new IsTruePredicate(buildOperand(context.booleanExpression(0).booleanOperand()));
    }


    /**
     * EQ and NE are the only comparators handled for boolean operands; both sides keep their
     * source order.
     */
    private EnrichmentPredicate buildBooleanComparisonExpressionPredicate(FilterParser.ComparisonExpressionContext context) {

        if (context.booleanComparator().EQ() != null) {
            return buildEqualsPredicate(context.booleanExpression(0), context.booleanExpression(1));
        }
        else if (context.booleanComparator().NE() != null) {
            return buildNotEqualsPredicate(context.booleanExpression(0), context.booleanExpression(1));
        }
        else {
            throw new GenieException("Unhandled Operator " + context.stringComparator().getText());
        }
    }

    /**
     * Strings get only EQ and NE; ordering comparators are handled only on the integer branch.
     */
    private EnrichmentPredicate buildStringComparisonExpressionPredicate(FilterParser.ComparisonExpressionContext context) {

        if (context.stringComparator().EQ() != null) {
            return buildEqualsPredicate(context.stringExpression(0), context.stringExpression(1));
        }
        else if (context.stringComparator().NE() != null) {
            return buildNotEqualsPredicate(context.stringExpression(0), context.stringExpression(1));
        }
        else {
            throw new GenieException("Unhandled Operator " + context.stringComparator().getText());
        }
    }

    /**
     * Maps each of the six integer comparator tokens to its predicate, left operand first. For
     * example, a GT node whose children are the literals 3 and 2 yields
     * GreaterThanPredicate(constant 3, constant 2).
     */
    private EnrichmentPredicate buildIntegerComparisonExpressionPredicate(FilterParser.ComparisonExpressionContext context) {

        if (context.integerComparator().EQ() != null) {
            return buildEqualsPredicate(context.integerExpression(0),context.integerExpression(1));
        }
        else if (context.integerComparator().NE() != null) {
            return buildNotEqualsPredicate(context.integerExpression(0),context.integerExpression(1));
        }
        else if (context.integerComparator().GT() != null) {
            return buildGreaterThanPredicate(context.integerExpression(0),context.integerExpression(1));
        }
        else if (context.integerComparator().GE() != null) {
            return buildGreaterThanOrEqualsPredicate(context.integerExpression(0),context.integerExpression(1));
        }
        else if (context.integerComparator().LT() != null) {
            return buildLessThanPredicate(context.integerExpression(0),context.integerExpression(1));
        }
        else if (context.integerComparator().LE() != null) {
            return buildLessThanOrEqualsPredicate(context.integerExpression(0),context.integerExpression(1));
        }
        else {
            throw new GenieException("Unhandled Operator " + context.stringComparator().getText());
        }
    }

    /**
     * Passes the three integer expressions in source order as the three constructor arguments.
     */
    private EnrichmentPredicate buildBetweenComparisonExpressionPredicate(FilterParser.ComparisonExpressionContext context) {
        return new BetweenPredicate(buildExpression(context.integerExpression(0)), buildExpression(context.integerExpression(1)), buildExpression(context.integerExpression(2)));
    }

    /**
     * The two string expressions are passed in reverse of source order: stringExpression(1), the
     * right side, goes first and stringExpression(0), the left side, second.
     */
    private EnrichmentPredicate buildMatchesComparisonExpressionPredicate(FilterParser.ComparisonExpressionContext context) {
        return new RegexPredicate(buildExpression(context.stringExpression(1)), buildExpression(context.stringExpression(0)));
    }

    /**
     * These overloads are chosen by context type and fix the generic type: boolean contexts give
     * EqualsPredicate<Boolean> or NotEqualsPredicate<Boolean>, string contexts <String> and
     * integer contexts <Integer>.
     */
    private EnrichmentPredicate buildEqualsPredicate(FilterParser.BooleanExpressionContext leftContext, FilterParser.BooleanExpressionContext rightContext) {
        return new EqualsPredicate<Boolean>(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildNotEqualsPredicate(FilterParser.BooleanExpressionContext leftContext, FilterParser.BooleanExpressionContext rightContext) {
        return new NotEqualsPredicate<Boolean>(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildEqualsPredicate(FilterParser.StringExpressionContext leftContext, FilterParser.StringExpressionContext rightContext) {
        return new EqualsPredicate<String>(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildNotEqualsPredicate(FilterParser.StringExpressionContext leftContext, FilterParser.StringExpressionContext rightContext) {
        return new NotEqualsPredicate<String>(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildEqualsPredicate(FilterParser.IntegerExpressionContext leftContext, FilterParser.IntegerExpressionContext rightContext) {
        return new EqualsPredicate<Integer>(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildNotEqualsPredicate(FilterParser.IntegerExpressionContext leftContext, FilterParser.IntegerExpressionContext rightContext) {
        return new NotEqualsPredicate<Integer>(buildExpression(leftContext), buildExpression(rightContext));
    }

    /**
     * Ordering predicates are built only for integer operands, so these four have no string or
     * boolean overloads.
     */
    private EnrichmentPredicate buildGreaterThanOrEqualsPredicate(FilterParser.IntegerExpressionContext leftContext, FilterParser.IntegerExpressionContext rightContext) {
        return new GreaterThanOrEqualsPredicate(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildLessThanOrEqualsPredicate(FilterParser.IntegerExpressionContext leftContext, FilterParser.IntegerExpressionContext rightContext) {
        return new LessThanOrEqualsPredicate(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildGreaterThanPredicate(FilterParser.IntegerExpressionContext leftContext, FilterParser.IntegerExpressionContext rightContext) {
        return new GreaterThanPredicate(buildExpression(leftContext), buildExpression(rightContext));
    }

    private EnrichmentPredicate buildLessThanPredicate(FilterParser.IntegerExpressionContext leftContext, FilterParser.IntegerExpressionContext rightContext) {
        return new LessThanPredicate(buildExpression(leftContext), buildExpression(rightContext));
    }

    /**
     * The element type is chosen by which expression list is non-empty. A string left side pairs
     * with the stringList and an integer left side with the integerList; expression(0) is the
     * value tested against the list.
     */
    private EnrichmentPredicate buildInComparisonExpressionPredicate(FilterParser.ComparisonExpressionContext context) {


        if (!context.stringExpression().isEmpty()) {
            return new InPredicate<String>(buildExpression(context.stringExpression(0)), buildStringListExpression(context.stringList()));
        }
        else if (!context.integerExpression().isEmpty()) {
            return new InPredicate<Integer>(buildExpression(context.integerExpression(0)), buildIntegerListExpression(context.integerList()));
        }
        else {
            throw new GenieException("Unknown In Expression: " + context.getText());
        }
    }

    /**
     * Builds a string Operand recursively. Parentheses are transparent, PLUS becomes a
     * ConcatenateOperation of left and right in source order, and anything else is a single
     * operand leaf.
     */
    private Operand<String> buildExpression(FilterParser.StringExpressionContext context) {

        if (context.LPAREN() != null) {
            return buildExpression(context.stringExpression(0));
        }
        else if (context.PLUS() != null) {
            return new ConcatenateOperation(buildExpression(context.stringExpression(0)), buildExpression(context.stringExpression(1)));
        }
        else {
            return buildOperand(context.stringOperand());
        }
    }

    /**
     * Boolean expressions carry no operators here; each one is exactly one operand.
     */
    private Operand<Boolean> buildExpression(FilterParser.BooleanExpressionContext context) {
        return buildOperand(context.booleanOperand());
    }

    /**
     * Builds an integer Operand tree that mirrors the parse tree. Parentheses are dropped, and
     * each of the five operator tokens becomes the matching two-child operation with the left
     * child first. For a MULTIPLY node over a parenthesized PLUS of 2 and 3 and the literal 4, the
     * result is MultiplyOperation(AdditionOperation(2, 3), 4).
     */
    private Operand<Integer> buildExpression(FilterParser.IntegerExpressionContext context){

        if (context.LPAREN() != null) {
            return buildExpression(context.integerExpression(0));
        }
        else if (context.integerOperator() != null) {
            if (context.integerOperator().PLUS() != null) {
                return new AdditionOperation(buildExpression(context.integerExpression(0)), buildExpression(context.integerExpression(1)));
            }
            else if (context.integerOperator().MINUS() != null) {
                return new SubtractOperation(buildExpression(context.integerExpression(0)), buildExpression(context.integerExpression(1)));
            }
            else if (context.integerOperator().MULTIPLY() != null) {
                return new MultiplyOperation(buildExpression(context.integerExpression(0)), buildExpression(context.integerExpression(1)));
            }
            else if (context.integerOperator().DIVIDE() != null) {
                return new DivideOperation(buildExpression(context.integerExpression(0)), buildExpression(context.integerExpression(1)));
            }
            else if (context.integerOperator().MOD() != null) {
                return new ModulusOperation(buildExpression(context.integerExpression(0)), buildExpression(context.integerExpression(1)));
            }
        }
        // Reached by leaf nodes, those with neither LPAREN nor integerOperator.
        return buildOperand(context.integerOperand());
    }

    /**
     * Turns a boolean leaf into one of three operand kinds: a column reference by integer index, a
     * heading looked up by IDENTIFIER text, or a TRUE or FALSE constant.
     */
    private Operand<Boolean> buildOperand(FilterParser.BooleanOperandContext context) {

        if (context.column() != null) {
            // The column index is used exactly as written, with no offset applied. A value beyond
            // int range makes parseInt throw, and create reports that as a GenieException.
            String column = context.column().INT().getText();
            return new BooleanDataOperand(Integer.parseInt(column));
        }
        else if (context.IDENTIFIER() != null) {
            // The identifier text is kept verbatim as the heading name.
            String heading = context.IDENTIFIER().getText();
            return new BooleanHeadingOperand(heading);
        }
        else if (context.TRUE() != null) {
            return new BooleanConstantOperand(true);
        }
        else if (context.FALSE() != null) {
            return new BooleanConstantOperand(false);
        }
        else {
            throw new GenieException("Unknown Operand Type: " + context.getText());
        }
    }

    /**
     * Same three-way shape as the boolean leaf builder, with a quoted STRING literal in place of
     * TRUE and FALSE.
     */
    private Operand<String> buildOperand(FilterParser.StringOperandContext context) {

        if (context.column() != null) {
            String column = context.column().INT().getText();
            return new StringDataOperand(Integer.parseInt(column));
        }
        else if (context.IDENTIFIER() != null) {
            String heading = context.IDENTIFIER().getText();
            return new StringHeadingOperand(heading);
        }
        else if (context.STRING() != null) {
            // Drops the first and last characters of the token text, its delimiters; a 5-character
            // token made of a quote, abc and a quote becomes abc. Nothing between them is
            // unescaped.
            String value = context.STRING().getText();
            return new StringConstantOperand(value.substring(1, value.length() - 1));
        }
        else {
            throw new GenieException("Unknown Operand Type: " + context.getText());
        }
    }

    /**
     * Same three-way shape as the other leaf builders, with an INT literal as the constant case.
     */
    private Operand<Integer> buildOperand(FilterParser.IntegerOperandContext context) {

        if (context.column() != null) {
            String column = context.column().INT().getText();
            return new IntegerDataOperand(Integer.parseInt(column));
        }
        else if (context.IDENTIFIER() != null) {
            String heading = context.IDENTIFIER().getText();
            return new IntegerHeadingOperand(heading);
        }
        else if (context.INT() != null) {
            // A literal outside int range makes parseInt throw, and create reports that as a
            // GenieException.
            String value = context.INT().getText();
            return new IntegerConstantOperand(Integer.parseInt(value));
        }
        else {
            throw new GenieException("Unknown Operand Type: " + context.getText());
        }
    }

    /**
     * Builds one Operand per list element, in source order; each element may itself be a
     * concatenation or a parenthesized expression.
     */
    private List<Operand<String>> buildStringListExpression(FilterParser.StringListContext listContext) {
        List<Operand<String>> operands = new ArrayList<Operand<String>>();

        for (FilterParser.StringExpressionContext context : listContext.stringExpression()) {
          operands.add(buildExpression(context));
        }

        return operands;
    }


    /**
     * Builds one Operand per list element, in source order; each element may itself be an
     * arithmetic or parenthesized expression.
     */
    private List<Operand<Integer>> buildIntegerListExpression(FilterParser.IntegerListContext listContext) {
        List<Operand<Integer>> operands = new ArrayList<Operand<Integer>>();

        for (FilterParser.IntegerExpressionContext context : listContext.integerExpression()) {
            operands.add(buildExpression(context));
        }

        return operands;
    }


}
