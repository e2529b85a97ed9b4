/*
 * Gives every FilterListener callback an empty body, so a subclass overrides only the events it
 * cares about; FilterFactory's anonymous listener overrides just exitFilter. ParseTreeWalker calls
 * enterEveryRule before each rule-specific enter method and exitEveryRule after each rule-specific
 * exit method. It calls visitTerminal for each token leaf and visitErrorNode for each error leaf,
 * and all of these do nothing here.
 */
package com.zaldaza.genie.parser;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Walking a tree with this class alone has no effect; the callbacks only matter once a subclass
 * overrides them.
 */
public class FilterBaseListener implements FilterListener {

	/**
	 * Filter is the root rule, so its exit fires after every nested rule callback has run;
	 * FilterFactory builds the predicate at that point.
	 */
	@Override
	public void enterFilter(FilterParser.FilterContext ctx) {

	}

	@Override
	public void exitFilter(FilterParser.FilterContext ctx) {

	}

	/**
	 * Logical expressions nest, so the enter and exit pairs of inner expressions fire between
	 * those of the outer one.
	 */
	@Override
	public void enterLogicalExpression(FilterParser.LogicalExpressionContext ctx) {

	}

	@Override
	public void exitLogicalExpression(FilterParser.LogicalExpressionContext ctx) {

	}

	@Override
	public void enterComparisonExpression(
			FilterParser.ComparisonExpressionContext ctx) {

	}

	@Override
	public void exitComparisonExpression(
			FilterParser.ComparisonExpressionContext ctx) {

	}

	@Override
	public void enterBooleanComparator(FilterParser.BooleanComparatorContext ctx) {

	}

	@Override
	public void exitBooleanComparator(FilterParser.BooleanComparatorContext ctx) {

	}

	@Override
	public void enterStringComparator(FilterParser.StringComparatorContext ctx) {

	}

	@Override
	public void exitStringComparator(FilterParser.StringComparatorContext ctx) {

	}

	@Override
	public void enterIntegerComparator(FilterParser.IntegerComparatorContext ctx) {

	}

	@Override
	public void exitIntegerComparator(FilterParser.IntegerComparatorContext ctx) {

	}

	/**
	 * Comparator and operator callbacks fire for their own child nodes inside a comparison or
	 * integer expression, between the enter and exit of that parent.
	 */
	@Override
	public void enterIntegerOperator(FilterParser.IntegerOperatorContext ctx) {

	}

	@Override
	public void exitIntegerOperator(FilterParser.IntegerOperatorContext ctx) {

	}

	@Override
	public void enterStringExpression(FilterParser.StringExpressionContext ctx) {

	}

	@Override
	public void exitStringExpression(FilterParser.StringExpressionContext ctx) {

	}

	@Override
	public void enterIntegerExpression(FilterParser.IntegerExpressionContext ctx) {

	}

	@Override
	public void exitIntegerExpression(FilterParser.IntegerExpressionContext ctx) {

	}

	@Override
	public void enterBooleanExpression(FilterParser.BooleanExpressionContext ctx) {

	}

	@Override
	public void exitBooleanExpression(FilterParser.BooleanExpressionContext ctx) {

	}

	@Override
	public void enterStringList(FilterParser.StringListContext ctx) {

	}

	@Override
	public void exitStringList(FilterParser.StringListContext ctx) {

	}

	@Override
	public void enterIntegerList(FilterParser.IntegerListContext ctx) {

	}

	@Override
	public void exitIntegerList(FilterParser.IntegerListContext ctx) {

	}

	@Override
	public void enterBooleanOperand(FilterParser.BooleanOperandContext ctx) {

	}

	@Override
	public void exitBooleanOperand(FilterParser.BooleanOperandContext ctx) {

	}

	@Override
	public void enterStringOperand(FilterParser.StringOperandContext ctx) {

	}

	@Override
	public void exitStringOperand(FilterParser.StringOperandContext ctx) {

	}

	@Override
	public void enterIntegerOperand(FilterParser.IntegerOperandContext ctx) {

	}

	@Override
	public void exitIntegerOperand(FilterParser.IntegerOperandContext ctx) {

	}

	/**
	 * Column nodes appear under boolean, string and integer operands, so this pair fires beneath
	 * all three operand kinds.
	 */
	@Override
	public void enterColumn(FilterParser.ColumnContext ctx) {

	}

	@Override
	public void exitColumn(FilterParser.ColumnContext ctx) {

	}

	/**
	 * ParseTreeWalker calls this for every rule node, before the rule-specific enter method.
	 */
	@Override
	public void enterEveryRule(ParserRuleContext ctx) {

	}

	/**
	 * ParseTreeWalker calls this for every rule node, after the rule-specific exit method.
	 */
	@Override
	public void exitEveryRule(ParserRuleContext ctx) {

	}

	/**
	 * Called once per token leaf, including operator and parenthesis tokens.
	 */
	@Override
	public void visitTerminal(TerminalNode node) {

	}

	/**
	 * Receives error nodes the parser inserted while recovering. With FilterFactory's throwing
	 * error listener, parsing stops at the first syntax error, so no walk runs over such a tree.
	 */
	@Override
	public void visitErrorNode(ErrorNode node) {

	}
}
