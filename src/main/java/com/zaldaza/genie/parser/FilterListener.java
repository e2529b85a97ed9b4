package com.zaldaza.genie.parser;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FilterParser}.
 */
public interface FilterListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilter(FilterParser.FilterContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilter(FilterParser.FilterContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#logicalExpression}.
	 * @param ctx the parse tree
	 */
	void enterLogicalExpression(FilterParser.LogicalExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#logicalExpression}.
	 * @param ctx the parse tree
	 */
	void exitLogicalExpression(FilterParser.LogicalExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#comparisonExpression}.
	 * @param ctx the parse tree
	 */
	void enterComparisonExpression(FilterParser.ComparisonExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#comparisonExpression}.
	 * @param ctx the parse tree
	 */
	void exitComparisonExpression(FilterParser.ComparisonExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#booleanComparator}.
	 * @param ctx the parse tree
	 */
	void enterBooleanComparator(FilterParser.BooleanComparatorContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#booleanComparator}.
	 * @param ctx the parse tree
	 */
	void exitBooleanComparator(FilterParser.BooleanComparatorContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#stringComparator}.
	 * @param ctx the parse tree
	 */
	void enterStringComparator(FilterParser.StringComparatorContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#stringComparator}.
	 * @param ctx the parse tree
	 */
	void exitStringComparator(FilterParser.StringComparatorContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#integerComparator}.
	 * @param ctx the parse tree
	 */
	void enterIntegerComparator(FilterParser.IntegerComparatorContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#integerComparator}.
	 * @param ctx the parse tree
	 */
	void exitIntegerComparator(FilterParser.IntegerComparatorContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#integerOperator}.
	 * @param ctx the parse tree
	 */
	void enterIntegerOperator(FilterParser.IntegerOperatorContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#integerOperator}.
	 * @param ctx the parse tree
	 */
	void exitIntegerOperator(FilterParser.IntegerOperatorContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#stringExpression}.
	 * @param ctx the parse tree
	 */
	void enterStringExpression(FilterParser.StringExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#stringExpression}.
	 * @param ctx the parse tree
	 */
	void exitStringExpression(FilterParser.StringExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#integerExpression}.
	 * @param ctx the parse tree
	 */
	void enterIntegerExpression(FilterParser.IntegerExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#integerExpression}.
	 * @param ctx the parse tree
	 */
	void exitIntegerExpression(FilterParser.IntegerExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#booleanExpression}.
	 * @param ctx the parse tree
	 */
	void enterBooleanExpression(FilterParser.BooleanExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#booleanExpression}.
	 * @param ctx the parse tree
	 */
	void exitBooleanExpression(FilterParser.BooleanExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#stringList}.
	 * @param ctx the parse tree
	 */
	void enterStringList(FilterParser.StringListContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#stringList}.
	 * @param ctx the parse tree
	 */
	void exitStringList(FilterParser.StringListContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#integerList}.
	 * @param ctx the parse tree
	 */
	void enterIntegerList(FilterParser.IntegerListContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#integerList}.
	 * @param ctx the parse tree
	 */
	void exitIntegerList(FilterParser.IntegerListContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#booleanOperand}.
	 * @param ctx the parse tree
	 */
	void enterBooleanOperand(FilterParser.BooleanOperandContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#booleanOperand}.
	 * @param ctx the parse tree
	 */
	void exitBooleanOperand(FilterParser.BooleanOperandContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#stringOperand}.
	 * @param ctx the parse tree
	 */
	void enterStringOperand(FilterParser.StringOperandContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#stringOperand}.
	 * @param ctx the parse tree
	 */
	void exitStringOperand(FilterParser.StringOperandContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#integerOperand}.
	 * @param ctx the parse tree
	 */
	void enterIntegerOperand(FilterParser.IntegerOperandContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#integerOperand}.
	 * @param ctx the parse tree
	 */
	void exitIntegerOperand(FilterParser.IntegerOperandContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#column}.
	 * @param ctx the parse tree
	 */
	void enterColumn(FilterParser.ColumnContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#column}.
	 * @param ctx the parse tree
	 */
	void exitColumn(FilterParser.ColumnContext ctx);
}
