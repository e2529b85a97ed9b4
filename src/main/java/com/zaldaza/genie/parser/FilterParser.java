// Generated from Filter.g4 by ANTLR 4.7.2
package com.zaldaza.genie.parser;
import org.antlr.v4.runtime.atn.*;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.*;
import org.antlr.v4.runtime.misc.*;
import org.antlr.v4.runtime.tree.*;
import java.util.List;
import java.util.Iterator;
import java.util.ArrayList;

/**
 * Recursive-descent parser for filter expressions: each rule method builds a context node,
 * consumes tokens and returns the node. Syntax errors are recorded on nodes and reported through
 * the error handler instead of being thrown to the caller. Precedence of AND, XOR, OR, "+" and the
 * integer operators comes from the loops in logicalExpression, stringExpression and
 * integerExpression.
 */
@SuppressWarnings({"all", "warnings", "unchecked", "unused", "cast"})
public class FilterParser extends Parser {
	static { RuntimeMetaData.checkVersion("4.7.2", RuntimeMetaData.VERSION); }

	// Shared across parser instances so predictions learned in one parse speed up later ones;
	// filled at the end of the class once _ATN exists.
	protected static final DFA[] _decisionToDFA;
	protected static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	// Must equal FilterLexer's constants one for one, since match compares these values with the
	// types the lexer assigns to tokens.
	public static final int
		NOT=1, AND=2, OR=3, XOR=4, IN=5, BETWEEN=6, MATCHES=7, TRUE=8, FALSE=9, 
		LPAREN=10, RPAREN=11, COMMA=12, DOLLAR=13, EQ=14, NE=15, GE=16, GT=17, 
		LE=18, LT=19, PLUS=20, MINUS=21, MULTIPLY=22, DIVIDE=23, MOD=24, STRING=25, 
		INT=26, IDENTIFIER=27, WS=28, UNKNOWN=29;
	// Passed to enterRule and returned by getRuleIndex; sempred switches on 1, 7 and 8, the three
	// rules with precedence loops.
	public static final int
		RULE_filter = 0, RULE_logicalExpression = 1, RULE_comparisonExpression = 2, 
		RULE_booleanComparator = 3, RULE_stringComparator = 4, RULE_integerComparator = 5, 
		RULE_integerOperator = 6, RULE_stringExpression = 7, RULE_integerExpression = 8, 
		RULE_booleanExpression = 9, RULE_stringList = 10, RULE_integerList = 11, 
		RULE_booleanOperand = 12, RULE_stringOperand = 13, RULE_integerOperand = 14, 
		RULE_column = 15;
	// Indexed by the RULE_ constants, so ruleNames[RULE_column] is "column".
	private static String[] makeRuleNames() {
		return new String[] {
			"filter", "logicalExpression", "comparisonExpression", "booleanComparator", 
			"stringComparator", "integerComparator", "integerOperator", "stringExpression", 
			"integerExpression", "booleanExpression", "stringList", "integerList", 
			"booleanOperand", "stringOperand", "integerOperand", "column"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	// Same token names as FilterLexer's table, used in error messages; keep the two in step.
	private static String[] makeLiteralNames() {
		return new String[] {
			null, null, null, null, null, null, null, null, null, null, "'('", "')'", 
			"','", "'$'", "'='", null, "'>='", "'>'", "'<='", "'<'", "'+'", "'-'", 
			"'*'", "'/'", "'%'"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "NOT", "AND", "OR", "XOR", "IN", "BETWEEN", "MATCHES", "TRUE", 
			"FALSE", "LPAREN", "RPAREN", "COMMA", "DOLLAR", "EQ", "NE", "GE", "GT", 
			"LE", "LT", "PLUS", "MINUS", "MULTIPLY", "DIVIDE", "MOD", "STRING", "INT", 
			"IDENTIFIER", "WS", "UNKNOWN"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	public static final Vocabulary VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);

	/**
	 * @deprecated Use {@link #VOCABULARY} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		// Same fallback as in FilterLexer: literal spelling, then symbolic name, then "<INVALID>".
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = VOCABULARY.getLiteralName(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = VOCABULARY.getSymbolicName(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	@Override
	@Deprecated
	public String[] getTokenNames() {
		return tokenNames;
	}

	@Override

	public Vocabulary getVocabulary() {
		return VOCABULARY;
	}

	@Override
	public String getGrammarFileName() { return "Filter.g4"; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public String getSerializedATN() { return _serializedATN; }

	@Override
	public ATN getATN() { return _ATN; }

	public FilterParser(TokenStream input) {
		super(input);
		// The simulator runs adaptivePredict over the shared static ATN and DFA caches.
		_interp = new ParserATNSimulator(this,_ATN,_decisionToDFA,_sharedContextCache);
	}

	// Root node of a parse; logicalExpression() and EOF() return the first child of that kind, or
	// null if an error left it out.
	public static class FilterContext extends ParserRuleContext {
		public LogicalExpressionContext logicalExpression() {
			return getRuleContext(LogicalExpressionContext.class,0);
		}
		public TerminalNode EOF() { return getToken(FilterParser.EOF, 0); }
		public FilterContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_filter; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Only a FilterListener is called; a listener of another type gets no callback from
			// this node, and the same holds for every context class below.
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterFilter(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitFilter(this);
		}
	}

	// Top rule: one logicalExpression followed by end of input, so leftover tokens are reported,
	// e.g. in "a b" the "b" fails match(EOF) instead of being ignored.
	public final FilterContext filter() throws RecognitionException {
		FilterContext _localctx = new FilterContext(_ctx, getState());
		enterRule(_localctx, 0, RULE_filter);
		try {
			enterOuterAlt(_localctx, 1);
			{
			// setState records the current ATN state, which error reporting and recovery read to
			// know where the parser stands.
			setState(32);
			logicalExpression(0);
			setState(33);
			match(EOF);
			}
		}
		catch (RecognitionException re) {
			// The error is stored on the node, passed to the error listeners, and tokens are
			// skipped to resynchronise, so filter returns a partial tree; callers learn of errors
			// only through the listeners or the nodes' exception fields.
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			// Runs even after an error, so the rule stack stays balanced and exit events still
			// fire.
			exitRule();
		}
		return _localctx;
	}

	// One class serves every form: parentheses, NOT, a plain comparison, or a binary AND, XOR or
	// OR; which token accessor is non-null tells the form, and logicalExpression(0) and (1) are
	// then the operands.
	public static class LogicalExpressionContext extends ParserRuleContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public List<LogicalExpressionContext> logicalExpression() {
			return getRuleContexts(LogicalExpressionContext.class);
		}
		public LogicalExpressionContext logicalExpression(int i) {
			return getRuleContext(LogicalExpressionContext.class,i);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public TerminalNode NOT() { return getToken(FilterParser.NOT, 0); }
		public ComparisonExpressionContext comparisonExpression() {
			return getRuleContext(ComparisonExpressionContext.class,0);
		}
		public TerminalNode AND() { return getToken(FilterParser.AND, 0); }
		public TerminalNode XOR() { return getToken(FilterParser.XOR, 0); }
		public TerminalNode OR() { return getToken(FilterParser.OR, 0); }
		public LogicalExpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_logicalExpression; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterLogicalExpression(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitLogicalExpression(this);
		}
	}

	public final LogicalExpressionContext logicalExpression() throws RecognitionException {
		// Precedence 0 lets the loop accept any binary operator.
		return logicalExpression(0);
	}

	// _p is the lowest operator level this call may take; precpred(_ctx, n) holds only when n >=
	// _p. AND is 4, XOR 3, OR 2, so AND binds tightest, and each right operand is parsed one level
	// higher, which makes all three left-associative.
	private LogicalExpressionContext logicalExpression(int _p) throws RecognitionException {
		ParserRuleContext _parentctx = _ctx;
		int _parentState = getState();
		LogicalExpressionContext _localctx = new LogicalExpressionContext(_ctx, _parentState);
		LogicalExpressionContext _prevctx = _localctx;
		// State number handed to pushNewRecursionContext when a finished left operand is wrapped
		// in a new node.
		int _startState = 2;
		enterRecursionRule(_localctx, 2, RULE_logicalExpression, _p);
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(43);
			_errHandler.sync(this);
			// Full lookahead is needed because "(" may open a parenthesised logical expression or
			// a parenthesised operand of a comparison; "(1 + 2) = 3" takes the comparison branch
			// because "1 + 2" alone is no logical expression.
			switch ( getInterpreter().adaptivePredict(_input,0,_ctx) ) {
			case 1:
				{
				setState(36);
				match(LPAREN);
				setState(37);
				logicalExpression(0);
				setState(38);
				match(RPAREN);
				}
				break;
			case 2:
				{
				setState(40);
				// The operand after NOT is parsed at level 5, above every binary operator, so "NOT
				// a AND b" means (NOT a) AND b.
				match(NOT);
				setState(41);
				logicalExpression(5);
				}
				break;
			case 3:
				{
				setState(42);
				comparisonExpression();
				}
				break;
			}
			// Ends the first operand's span here; each wrap in the loop below gets its own stop
			// from exitRule.
			_ctx.stop = _input.LT(-1);
			setState(56);
			_errHandler.sync(this);
			// Prediction returns 2 when no further operator belongs at this level, including one
			// whose precedence predicate fails, which ends the loop.
			_alt = getInterpreter().adaptivePredict(_input,2,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					// The finished left operand gets its exit events before it is wrapped, so
					// listeners see it complete.
					if ( _parseListeners!=null ) triggerExitRuleEvent();
					_prevctx = _localctx;
					{
					setState(54);
					_errHandler.sync(this);
					switch ( getInterpreter().adaptivePredict(_input,1,_ctx) ) {
					case 1:
						{
						// pushNewRecursionContext makes the tree built so far the first child of
						// this new node, so a chain of operators nests to the left.
						_localctx = new LogicalExpressionContext(_parentctx, _parentState);
						pushNewRecursionContext(_localctx, _startState, RULE_logicalExpression);
						setState(45);
						// "a OR b AND c": after a, OR passes (2 >= 0) and its right side is parsed
						// at 3, where AND passes (4 >= 3), giving a OR (b AND c); in "a AND b OR
						// c" the right side of AND is parsed at 5, OR fails there, and the outer
						// loop builds (a AND b) OR c.
						if (!(precpred(_ctx, 4))) throw new FailedPredicateException(this, "precpred(_ctx, 4)");
						setState(46);
						match(AND);
						setState(47);
						// Level 5 on the right stops a second AND at 4, so "a AND b AND c" becomes
						// (a AND b) AND c.
						logicalExpression(5);
						}
						break;
					case 2:
						{
						_localctx = new LogicalExpressionContext(_parentctx, _parentState);
						pushNewRecursionContext(_localctx, _startState, RULE_logicalExpression);
						setState(48);
						// Prediction has already tested this predicate, so the throw only fires if
						// the two disagree; FailedPredicateException is a RecognitionException and
						// lands in the catch below.
						if (!(precpred(_ctx, 3))) throw new FailedPredicateException(this, "precpred(_ctx, 3)");
						setState(49);
						match(XOR);
						setState(50);
						// Right side at level 4 still takes AND (4 >= 4) but stops at XOR and OR.
						logicalExpression(4);
						}
						break;
					case 3:
						{
						_localctx = new LogicalExpressionContext(_parentctx, _parentState);
						pushNewRecursionContext(_localctx, _startState, RULE_logicalExpression);
						setState(51);
						if (!(precpred(_ctx, 2))) throw new FailedPredicateException(this, "precpred(_ctx, 2)");
						setState(52);
						match(OR);
						setState(53);
						// Right side at level 3 still takes AND and XOR but stops at a further OR.
						logicalExpression(3);
						}
						break;
					}
					} 
				}
				setState(58);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,2,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			// Restores _ctx to the caller's context and fires the exit events still pending for
			// the wrapped nodes, also after an error.
			unrollRecursionContexts(_parentctx);
		}
		// Returns the outermost node, the last one wrapped, not the first operand parsed.
		return _localctx;
	}

	// Operands come back in source order through stringExpression(i), integerExpression(i) or
	// booleanExpression(i); the non-null comparator or keyword accessor tells which of the eight
	// forms matched.
	public static class ComparisonExpressionContext extends ParserRuleContext {
		public List<StringExpressionContext> stringExpression() {
			return getRuleContexts(StringExpressionContext.class);
		}
		public StringExpressionContext stringExpression(int i) {
			return getRuleContext(StringExpressionContext.class,i);
		}
		public TerminalNode IN() { return getToken(FilterParser.IN, 0); }
		public StringListContext stringList() {
			return getRuleContext(StringListContext.class,0);
		}
		public List<IntegerExpressionContext> integerExpression() {
			return getRuleContexts(IntegerExpressionContext.class);
		}
		public IntegerExpressionContext integerExpression(int i) {
			return getRuleContext(IntegerExpressionContext.class,i);
		}
		public IntegerListContext integerList() {
			return getRuleContext(IntegerListContext.class,0);
		}
		public StringComparatorContext stringComparator() {
			return getRuleContext(StringComparatorContext.class,0);
		}
		public IntegerComparatorContext integerComparator() {
			return getRuleContext(IntegerComparatorContext.class,0);
		}
		public List<BooleanExpressionContext> booleanExpression() {
			return getRuleContexts(BooleanExpressionContext.class);
		}
		public BooleanExpressionContext booleanExpression(int i) {
			return getRuleContext(BooleanExpressionContext.class,i);
		}
		public BooleanComparatorContext booleanComparator() {
			return getRuleContext(BooleanComparatorContext.class,0);
		}
		public TerminalNode BETWEEN() { return getToken(FilterParser.BETWEEN, 0); }
		/**
		 * This AND is the BETWEEN separator, not the logical operator.
		 */
		public TerminalNode AND() { return getToken(FilterParser.AND, 0); }
		public TerminalNode MATCHES() { return getToken(FilterParser.MATCHES, 0); }
		public ComparisonExpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_comparisonExpression; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterComparisonExpression(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitComparisonExpression(this);
		}
	}

	// Identifiers and $n columns fit string, integer and boolean operands alike, so the first
	// tokens cannot choose the form; adaptivePredict scans ahead to the IN, comparator, BETWEEN or
	// MATCHES token. When input fits several forms, as "x = y" with two identifiers does,
	// prediction resolves the ambiguity to the lowest alternative, here the string comparison.
	public final ComparisonExpressionContext comparisonExpression() throws RecognitionException {
		ComparisonExpressionContext _localctx = new ComparisonExpressionContext(_ctx, getState());
		enterRule(_localctx, 4, RULE_comparisonExpression);
		try {
			setState(90);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,3,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(59);
				stringExpression(0);
				setState(60);
				match(IN);
				setState(61);
				stringList();
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(63);
				// Integer IN list, e.g. "$2 IN (1, 2, 3)"; a STRING literal on either side rules
				// this form out.
				integerExpression(0);
				setState(64);
				match(IN);
				setState(65);
				integerList();
				}
				break;
			case 3:
				enterOuterAlt(_localctx, 3);
				{
				setState(67);
				stringExpression(0);
				setState(68);
				stringComparator();
				setState(69);
				stringExpression(0);
				}
				break;
			case 4:
				enterOuterAlt(_localctx, 4);
				{
				// Integer comparison, e.g. "$1 >= 10"; an INT on either side excludes the string
				// and boolean forms, which lack INT operands.
				setState(71);
				integerExpression(0);
				setState(72);
				integerComparator();
				setState(73);
				integerExpression(0);
				}
				break;
			case 5:
				enterOuterAlt(_localctx, 5);
				{
				// Boolean comparison, chosen for input like "$3 = TRUE", since TRUE and FALSE are
				// boolean operands only.
				setState(75);
				booleanExpression();
				setState(76);
				booleanComparator();
				setState(77);
				booleanExpression();
				}
				break;
			case 6:
				enterOuterAlt(_localctx, 6);
				{
				// "$1 BETWEEN 2 AND 5 AND $2" takes the first AND here, so the second is the
				// logical AND in logicalExpression.
				setState(79);
				integerExpression(0);
				setState(80);
				match(BETWEEN);
				setState(81);
				integerExpression(0);
				setState(82);
				match(AND);
				setState(83);
				integerExpression(0);
				}
				break;
			case 7:
				enterOuterAlt(_localctx, 7);
				{
				// The same string operands as for "=", joined by MATCHES.
				setState(85);
				stringExpression(0);
				setState(86);
				match(MATCHES);
				setState(87);
				stringExpression(0);
				}
				break;
			case 8:
				enterOuterAlt(_localctx, 8);
				{
				// A bare boolean operand such as "$4" or "TRUE", used when no comparison token
				// follows.
				setState(89);
				booleanExpression();
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class BooleanComparatorContext extends ParserRuleContext {
		public TerminalNode EQ() { return getToken(FilterParser.EQ, 0); }
		public TerminalNode NE() { return getToken(FilterParser.NE, 0); }
		public BooleanComparatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_booleanComparator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterBooleanComparator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitBooleanComparator(this);
		}
	}

	// Accepts exactly one EQ or NE token; anything else goes to recoverInline, which tries
	// deleting or inserting a single token and otherwise throws InputMismatchException into the
	// catch.
	public final BooleanComparatorContext booleanComparator() throws RecognitionException {
		BooleanComparatorContext _localctx = new BooleanComparatorContext(_ctx, getState());
		enterRule(_localctx, 6, RULE_booleanComparator);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(92);
			_la = _input.LA(1);
			if ( !(_la==EQ || _la==NE) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class StringComparatorContext extends ParserRuleContext {
		public TerminalNode EQ() { return getToken(FilterParser.EQ, 0); }
		public TerminalNode NE() { return getToken(FilterParser.NE, 0); }
		public StringComparatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_stringComparator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterStringComparator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitStringComparator(this);
		}
	}

	// Same tokens as booleanComparator; the separate rule gives string comparisons their own node
	// type for listeners.
	public final StringComparatorContext stringComparator() throws RecognitionException {
		StringComparatorContext _localctx = new StringComparatorContext(_ctx, getState());
		enterRule(_localctx, 8, RULE_stringComparator);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(94);
			_la = _input.LA(1);
			if ( !(_la==EQ || _la==NE) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class IntegerComparatorContext extends ParserRuleContext {
		public TerminalNode EQ() { return getToken(FilterParser.EQ, 0); }
		public TerminalNode NE() { return getToken(FilterParser.NE, 0); }
		public TerminalNode GT() { return getToken(FilterParser.GT, 0); }
		public TerminalNode GE() { return getToken(FilterParser.GE, 0); }
		public TerminalNode LT() { return getToken(FilterParser.LT, 0); }
		public TerminalNode LE() { return getToken(FilterParser.LE, 0); }
		public IntegerComparatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_integerComparator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterIntegerComparator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitIntegerComparator(this);
		}
	}

	public final IntegerComparatorContext integerComparator() throws RecognitionException {
		IntegerComparatorContext _localctx = new IntegerComparatorContext(_ctx, getState());
		enterRule(_localctx, 10, RULE_integerComparator);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(96);
			_la = _input.LA(1);
			// (_la & ~0x3f) == 0 keeps the type within 0 to 63 so that 1L << _la is a valid bit;
			// the mask then tests set membership: GE is 16, whose bit is set, while EOF (-1) fails
			// the range test.
			if ( !((((_la) & ~0x3f) == 0 && ((1L << _la) & ((1L << EQ) | (1L << NE) | (1L << GE) | (1L << GT) | (1L << LE) | (1L << LT))) != 0)) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class IntegerOperatorContext extends ParserRuleContext {
		public TerminalNode PLUS() { return getToken(FilterParser.PLUS, 0); }
		public TerminalNode MINUS() { return getToken(FilterParser.MINUS, 0); }
		public TerminalNode MULTIPLY() { return getToken(FilterParser.MULTIPLY, 0); }
		public TerminalNode DIVIDE() { return getToken(FilterParser.DIVIDE, 0); }
		public TerminalNode MOD() { return getToken(FilterParser.MOD, 0); }
		public IntegerOperatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_integerOperator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterIntegerOperator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitIntegerOperator(this);
		}
	}

	// PLUS, MINUS, MULTIPLY, DIVIDE and MOD share one rule and so one precedence level in
	// integerExpression.
	public final IntegerOperatorContext integerOperator() throws RecognitionException {
		IntegerOperatorContext _localctx = new IntegerOperatorContext(_ctx, getState());
		enterRule(_localctx, 12, RULE_integerOperator);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(98);
			_la = _input.LA(1);
			// Same range and bitmask test as in integerComparator, over types 20 to 24.
			if ( !((((_la) & ~0x3f) == 0 && ((1L << _la) & ((1L << PLUS) | (1L << MINUS) | (1L << MULTIPLY) | (1L << DIVIDE) | (1L << MOD))) != 0)) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// With PLUS non-null the node joins stringExpression(0) and (1); otherwise it holds a
	// parenthesised stringExpression or one stringOperand.
	public static class StringExpressionContext extends ParserRuleContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public List<StringExpressionContext> stringExpression() {
			return getRuleContexts(StringExpressionContext.class);
		}
		public StringExpressionContext stringExpression(int i) {
			return getRuleContext(StringExpressionContext.class,i);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public StringOperandContext stringOperand() {
			return getRuleContext(StringOperandContext.class,0);
		}
		public TerminalNode PLUS() { return getToken(FilterParser.PLUS, 0); }
		public StringExpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_stringExpression; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterStringExpression(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitStringExpression(this);
		}
	}

	public final StringExpressionContext stringExpression() throws RecognitionException {
		return stringExpression(0);
	}

	private StringExpressionContext stringExpression(int _p) throws RecognitionException {
		ParserRuleContext _parentctx = _ctx;
		int _parentState = getState();
		StringExpressionContext _localctx = new StringExpressionContext(_ctx, _parentState);
		StringExpressionContext _prevctx = _localctx;
		int _startState = 14;
		enterRecursionRule(_localctx, 14, RULE_stringExpression, _p);
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(106);
			_errHandler.sync(this);
			// One token of lookahead picks the first operand: "(" opens a nested expression, and
			// $, STRING or IDENTIFIER start an operand; INT and any other token throw
			// NoViableAltException, which the catch records.
			switch (_input.LA(1)) {
			case LPAREN:
				{
				setState(101);
				match(LPAREN);
				setState(102);
				stringExpression(0);
				setState(103);
				match(RPAREN);
				}
				break;
			case DOLLAR:
			case STRING:
			case IDENTIFIER:
				{
				setState(105);
				stringOperand();
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
			_ctx.stop = _input.LT(-1);
			setState(113);
			_errHandler.sync(this);
			_alt = getInterpreter().adaptivePredict(_input,5,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					if ( _parseListeners!=null ) triggerExitRuleEvent();
					_prevctx = _localctx;
					{
					{
					_localctx = new StringExpressionContext(_parentctx, _parentState);
					pushNewRecursionContext(_localctx, _startState, RULE_stringExpression);
					setState(108);
					// PLUS is level 2 and its right side is parsed at 3, so "a + b + c" nests as
					// (a + b) + c.
					if (!(precpred(_ctx, 2))) throw new FailedPredicateException(this, "precpred(_ctx, 2)");
					setState(109);
					match(PLUS);
					setState(110);
					stringExpression(3);
					}
					} 
				}
				setState(115);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,5,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			unrollRecursionContexts(_parentctx);
		}
		return _localctx;
	}

	// With integerOperator() non-null the node applies that operator to integerExpression(0) and
	// (1).
	public static class IntegerExpressionContext extends ParserRuleContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public List<IntegerExpressionContext> integerExpression() {
			return getRuleContexts(IntegerExpressionContext.class);
		}
		public IntegerExpressionContext integerExpression(int i) {
			return getRuleContext(IntegerExpressionContext.class,i);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public IntegerOperandContext integerOperand() {
			return getRuleContext(IntegerOperandContext.class,0);
		}
		public IntegerOperatorContext integerOperator() {
			return getRuleContext(IntegerOperatorContext.class,0);
		}
		public IntegerExpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_integerExpression; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterIntegerExpression(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitIntegerExpression(this);
		}
	}

	public final IntegerExpressionContext integerExpression() throws RecognitionException {
		return integerExpression(0);
	}

	private IntegerExpressionContext integerExpression(int _p) throws RecognitionException {
		ParserRuleContext _parentctx = _ctx;
		int _parentState = getState();
		IntegerExpressionContext _localctx = new IntegerExpressionContext(_ctx, _parentState);
		IntegerExpressionContext _prevctx = _localctx;
		int _startState = 16;
		enterRecursionRule(_localctx, 16, RULE_integerExpression, _p);
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(122);
			_errHandler.sync(this);
			// Same choice as in stringExpression but with INT in place of STRING, so a quoted
			// string cannot start an integer expression.
			switch (_input.LA(1)) {
			case LPAREN:
				{
				setState(117);
				match(LPAREN);
				setState(118);
				integerExpression(0);
				setState(119);
				match(RPAREN);
				}
				break;
			case DOLLAR:
			case INT:
			case IDENTIFIER:
				{
				setState(121);
				integerOperand();
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
			_ctx.stop = _input.LT(-1);
			setState(130);
			_errHandler.sync(this);
			_alt = getInterpreter().adaptivePredict(_input,7,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					if ( _parseListeners!=null ) triggerExitRuleEvent();
					_prevctx = _localctx;
					{
					{
					_localctx = new IntegerExpressionContext(_parentctx, _parentState);
					pushNewRecursionContext(_localctx, _startState, RULE_integerExpression);
					setState(124);
					// "1 + 2 * 3": after 1, "+" passes (2 >= 0) and its right side is parsed at 3;
					// there "*" fails (2 < 3), so 2 returns alone and the outer loop builds (1 +
					// 2) * 3, applying the five operators strictly left to right.
					if (!(precpred(_ctx, 2))) throw new FailedPredicateException(this, "precpred(_ctx, 2)");
					setState(125);
					integerOperator();
					setState(126);
					integerExpression(3);
					}
					} 
				}
				setState(132);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,7,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			unrollRecursionContexts(_parentctx);
		}
		return _localctx;
	}

	public static class BooleanExpressionContext extends ParserRuleContext {
		public BooleanOperandContext booleanOperand() {
			return getRuleContext(BooleanOperandContext.class,0);
		}
		public BooleanExpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_booleanExpression; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterBooleanExpression(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitBooleanExpression(this);
		}
	}

	// A single boolean operand with no operators; NOT and the logical operators exist only in
	// logicalExpression.
	public final BooleanExpressionContext booleanExpression() throws RecognitionException {
		BooleanExpressionContext _localctx = new BooleanExpressionContext(_ctx, getState());
		enterRule(_localctx, 18, RULE_booleanExpression);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(133);
			booleanOperand();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class StringListContext extends ParserRuleContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public List<StringExpressionContext> stringExpression() {
			return getRuleContexts(StringExpressionContext.class);
		}
		public StringExpressionContext stringExpression(int i) {
			return getRuleContext(StringExpressionContext.class,i);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public List<TerminalNode> COMMA() { return getTokens(FilterParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(FilterParser.COMMA, i);
		}
		public StringListContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_stringList; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterStringList(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitStringList(this);
		}
	}

	// Needs "(" and at least one element, with each COMMA adding one more, so "()" is an error and
	// "('a', 'b')" gives two stringExpression children.
	public final StringListContext stringList() throws RecognitionException {
		StringListContext _localctx = new StringListContext(_ctx, getState());
		enterRule(_localctx, 20, RULE_stringList);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(135);
			match(LPAREN);
			setState(136);
			stringExpression(0);
			setState(141);
			_errHandler.sync(this);
			_la = _input.LA(1);
			// Only a COMMA continues the list; any other token falls through to the closing ")"
			// match.
			while (_la==COMMA) {
				{
				{
				setState(137);
				match(COMMA);
				setState(138);
				stringExpression(0);
				}
				}
				setState(143);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			setState(144);
			match(RPAREN);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class IntegerListContext extends ParserRuleContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public List<IntegerExpressionContext> integerExpression() {
			return getRuleContexts(IntegerExpressionContext.class);
		}
		public IntegerExpressionContext integerExpression(int i) {
			return getRuleContext(IntegerExpressionContext.class,i);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public List<TerminalNode> COMMA() { return getTokens(FilterParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(FilterParser.COMMA, i);
		}
		public IntegerListContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_integerList; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterIntegerList(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitIntegerList(this);
		}
	}

	// Same shape as stringList over integer expressions, e.g. "(1, 2 + 3)" gives two children.
	public final IntegerListContext integerList() throws RecognitionException {
		IntegerListContext _localctx = new IntegerListContext(_ctx, getState());
		enterRule(_localctx, 22, RULE_integerList);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(146);
			match(LPAREN);
			setState(147);
			integerExpression(0);
			setState(152);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==COMMA) {
				{
				{
				setState(148);
				match(COMMA);
				setState(149);
				integerExpression(0);
				}
				}
				setState(154);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			setState(155);
			match(RPAREN);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class BooleanOperandContext extends ParserRuleContext {
		public ColumnContext column() {
			return getRuleContext(ColumnContext.class,0);
		}
		public TerminalNode IDENTIFIER() { return getToken(FilterParser.IDENTIFIER, 0); }
		public TerminalNode TRUE() { return getToken(FilterParser.TRUE, 0); }
		public TerminalNode FALSE() { return getToken(FilterParser.FALSE, 0); }
		public BooleanOperandContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_booleanOperand; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterBooleanOperand(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitBooleanOperand(this);
		}
	}

	public final BooleanOperandContext booleanOperand() throws RecognitionException {
		BooleanOperandContext _localctx = new BooleanOperandContext(_ctx, getState());
		enterRule(_localctx, 24, RULE_booleanOperand);
		try {
			setState(161);
			_errHandler.sync(this);
			// One token of lookahead chooses: $ starts a column, IDENTIFIER, TRUE and FALSE are
			// single tokens; anything else throws NoViableAltException.
			switch (_input.LA(1)) {
			case DOLLAR:
				enterOuterAlt(_localctx, 1);
				{
				setState(157);
				column();
				}
				break;
			case IDENTIFIER:
				enterOuterAlt(_localctx, 2);
				{
				setState(158);
				match(IDENTIFIER);
				}
				break;
			case TRUE:
				enterOuterAlt(_localctx, 3);
				{
				setState(159);
				match(TRUE);
				}
				break;
			case FALSE:
				enterOuterAlt(_localctx, 4);
				{
				setState(160);
				match(FALSE);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class StringOperandContext extends ParserRuleContext {
		public ColumnContext column() {
			return getRuleContext(ColumnContext.class,0);
		}
		public TerminalNode IDENTIFIER() { return getToken(FilterParser.IDENTIFIER, 0); }
		public TerminalNode STRING() { return getToken(FilterParser.STRING, 0); }
		public StringOperandContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_stringOperand; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterStringOperand(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitStringOperand(this);
		}
	}

	public final StringOperandContext stringOperand() throws RecognitionException {
		StringOperandContext _localctx = new StringOperandContext(_ctx, getState());
		enterRule(_localctx, 26, RULE_stringOperand);
		try {
			setState(166);
			_errHandler.sync(this);
			// As in booleanOperand, but STRING takes the place of TRUE and FALSE.
			switch (_input.LA(1)) {
			case DOLLAR:
				enterOuterAlt(_localctx, 1);
				{
				setState(163);
				column();
				}
				break;
			case IDENTIFIER:
				enterOuterAlt(_localctx, 2);
				{
				setState(164);
				match(IDENTIFIER);
				}
				break;
			case STRING:
				enterOuterAlt(_localctx, 3);
				{
				setState(165);
				match(STRING);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class IntegerOperandContext extends ParserRuleContext {
		public ColumnContext column() {
			return getRuleContext(ColumnContext.class,0);
		}
		public TerminalNode IDENTIFIER() { return getToken(FilterParser.IDENTIFIER, 0); }
		public TerminalNode INT() { return getToken(FilterParser.INT, 0); }
		public IntegerOperandContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_integerOperand; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterIntegerOperand(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitIntegerOperand(this);
		}
	}

	public final IntegerOperandContext integerOperand() throws RecognitionException {
		IntegerOperandContext _localctx = new IntegerOperandContext(_ctx, getState());
		enterRule(_localctx, 28, RULE_integerOperand);
		try {
			setState(171);
			_errHandler.sync(this);
			// As in booleanOperand, but INT takes the place of TRUE and FALSE.
			switch (_input.LA(1)) {
			case DOLLAR:
				enterOuterAlt(_localctx, 1);
				{
				setState(168);
				column();
				}
				break;
			case IDENTIFIER:
				enterOuterAlt(_localctx, 2);
				{
				setState(169);
				match(IDENTIFIER);
				}
				break;
			case INT:
				enterOuterAlt(_localctx, 3);
				{
				setState(170);
				match(INT);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// INT() holds the number written after the $ sign.
	public static class ColumnContext extends ParserRuleContext {
		public TerminalNode DOLLAR() { return getToken(FilterParser.DOLLAR, 0); }
		public TerminalNode INT() { return getToken(FilterParser.INT, 0); }
		public ColumnContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_column; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).enterColumn(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof FilterListener ) ((FilterListener)listener).exitColumn(this);
		}
	}

	public final ColumnContext column() throws RecognitionException {
		ColumnContext _localctx = new ColumnContext(_ctx, getState());
		enterRule(_localctx, 30, RULE_column);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(173);
			// "$" must be followed by an INT token, so "$3" parses while "$x" fails at match(INT).
			match(DOLLAR);
			setState(174);
			match(INT);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Called during prediction to evaluate precedence predicates; predicate numbers run across the
	// whole grammar, so logicalExpression uses 0 to 2, stringExpression 3 and integerExpression 4,
	// and any other case counts as true.
	public boolean sempred(RuleContext _localctx, int ruleIndex, int predIndex) {
		switch (ruleIndex) {
		case 1:
			return logicalExpression_sempred((LogicalExpressionContext)_localctx, predIndex);
		case 7:
			return stringExpression_sempred((StringExpressionContext)_localctx, predIndex);
		case 8:
			return integerExpression_sempred((IntegerExpressionContext)_localctx, predIndex);
		}
		return true;
	}
	private boolean logicalExpression_sempred(LogicalExpressionContext _localctx, int predIndex) {
		switch (predIndex) {
		case 0:
			return precpred(_ctx, 4);
		case 1:
			return precpred(_ctx, 3);
		case 2:
			return precpred(_ctx, 2);
		}
		return true;
	}
	private boolean stringExpression_sempred(StringExpressionContext _localctx, int predIndex) {
		switch (predIndex) {
		case 3:
			return precpred(_ctx, 2);
		}
		return true;
	}
	private boolean integerExpression_sempred(IntegerExpressionContext _localctx, int predIndex) {
		switch (predIndex) {
		case 4:
			return precpred(_ctx, 2);
		}
		return true;
	}

	// The parser's state machine in serialized form, read once at class load into _ATN.
	public static final String _serializedATN =
		"\3\u608b\ua72a\u8133\ub9ed\u417c\u3be7\u7786\u5964\3\37\u00b3\4\2\t\2"+
		"\4\3\t\3\4\4\t\4\4\5\t\5\4\6\t\6\4\7\t\7\4\b\t\b\4\t\t\t\4\n\t\n\4\13"+
		"\t\13\4\f\t\f\4\r\t\r\4\16\t\16\4\17\t\17\4\20\t\20\4\21\t\21\3\2\3\2"+
		"\3\2\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\5\3.\n\3\3\3\3\3\3\3\3\3\3\3\3\3"+
		"\3\3\3\3\3\3\7\39\n\3\f\3\16\3<\13\3\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3"+
		"\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4\3\4"+
		"\3\4\3\4\3\4\3\4\3\4\5\4]\n\4\3\5\3\5\3\6\3\6\3\7\3\7\3\b\3\b\3\t\3\t"+
		"\3\t\3\t\3\t\3\t\5\tm\n\t\3\t\3\t\3\t\7\tr\n\t\f\t\16\tu\13\t\3\n\3\n"+
		"\3\n\3\n\3\n\3\n\5\n}\n\n\3\n\3\n\3\n\3\n\7\n\u0083\n\n\f\n\16\n\u0086"+
		"\13\n\3\13\3\13\3\f\3\f\3\f\3\f\7\f\u008e\n\f\f\f\16\f\u0091\13\f\3\f"+
		"\3\f\3\r\3\r\3\r\3\r\7\r\u0099\n\r\f\r\16\r\u009c\13\r\3\r\3\r\3\16\3"+
		"\16\3\16\3\16\5\16\u00a4\n\16\3\17\3\17\3\17\5\17\u00a9\n\17\3\20\3\20"+
		"\3\20\5\20\u00ae\n\20\3\21\3\21\3\21\3\21\2\5\4\20\22\22\2\4\6\b\n\f\16"+
		"\20\22\24\26\30\32\34\36 \2\5\3\2\20\21\3\2\20\25\3\2\26\32\2\u00bb\2"+
		"\"\3\2\2\2\4-\3\2\2\2\6\\\3\2\2\2\b^\3\2\2\2\n`\3\2\2\2\fb\3\2\2\2\16"+
		"d\3\2\2\2\20l\3\2\2\2\22|\3\2\2\2\24\u0087\3\2\2\2\26\u0089\3\2\2\2\30"+
		"\u0094\3\2\2\2\32\u00a3\3\2\2\2\34\u00a8\3\2\2\2\36\u00ad\3\2\2\2 \u00af"+
		"\3\2\2\2\"#\5\4\3\2#$\7\2\2\3$\3\3\2\2\2%&\b\3\1\2&\'\7\f\2\2\'(\5\4\3"+
		"\2()\7\r\2\2).\3\2\2\2*+\7\3\2\2+.\5\4\3\7,.\5\6\4\2-%\3\2\2\2-*\3\2\2"+
		"\2-,\3\2\2\2.:\3\2\2\2/\60\f\6\2\2\60\61\7\4\2\2\619\5\4\3\7\62\63\f\5"+
		"\2\2\63\64\7\6\2\2\649\5\4\3\6\65\66\f\4\2\2\66\67\7\5\2\2\679\5\4\3\5"+
		"8/\3\2\2\28\62\3\2\2\28\65\3\2\2\29<\3\2\2\2:8\3\2\2\2:;\3\2\2\2;\5\3"+
		"\2\2\2<:\3\2\2\2=>\5\20\t\2>?\7\7\2\2?@\5\26\f\2@]\3\2\2\2AB\5\22\n\2"+
		"BC\7\7\2\2CD\5\30\r\2D]\3\2\2\2EF\5\20\t\2FG\5\n\6\2GH\5\20\t\2H]\3\2"+
		"\2\2IJ\5\22\n\2JK\5\f\7\2KL\5\22\n\2L]\3\2\2\2MN\5\24\13\2NO\5\b\5\2O"+
		"P\5\24\13\2P]\3\2\2\2QR\5\22\n\2RS\7\b\2\2ST\5\22\n\2TU\7\4\2\2UV\5\22"+
		"\n\2V]\3\2\2\2WX\5\20\t\2XY\7\t\2\2YZ\5\20\t\2Z]\3\2\2\2[]\5\24\13\2\\"+
		"=\3\2\2\2\\A\3\2\2\2\\E\3\2\2\2\\I\3\2\2\2\\M\3\2\2\2\\Q\3\2\2\2\\W\3"+
		"\2\2\2\\[\3\2\2\2]\7\3\2\2\2^_\t\2\2\2_\t\3\2\2\2`a\t\2\2\2a\13\3\2\2"+
		"\2bc\t\3\2\2c\r\3\2\2\2de\t\4\2\2e\17\3\2\2\2fg\b\t\1\2gh\7\f\2\2hi\5"+
		"\20\t\2ij\7\r\2\2jm\3\2\2\2km\5\34\17\2lf\3\2\2\2lk\3\2\2\2ms\3\2\2\2"+
		"no\f\4\2\2op\7\26\2\2pr\5\20\t\5qn\3\2\2\2ru\3\2\2\2sq\3\2\2\2st\3\2\2"+
		"\2t\21\3\2\2\2us\3\2\2\2vw\b\n\1\2wx\7\f\2\2xy\5\22\n\2yz\7\r\2\2z}\3"+
		"\2\2\2{}\5\36\20\2|v\3\2\2\2|{\3\2\2\2}\u0084\3\2\2\2~\177\f\4\2\2\177"+
		"\u0080\5\16\b\2\u0080\u0081\5\22\n\5\u0081\u0083\3\2\2\2\u0082~\3\2\2"+
		"\2\u0083\u0086\3\2\2\2\u0084\u0082\3\2\2\2\u0084\u0085\3\2\2\2\u0085\23"+
		"\3\2\2\2\u0086\u0084\3\2\2\2\u0087\u0088\5\32\16\2\u0088\25\3\2\2\2\u0089"+
		"\u008a\7\f\2\2\u008a\u008f\5\20\t\2\u008b\u008c\7\16\2\2\u008c\u008e\5"+
		"\20\t\2\u008d\u008b\3\2\2\2\u008e\u0091\3\2\2\2\u008f\u008d\3\2\2\2\u008f"+
		"\u0090\3\2\2\2\u0090\u0092\3\2\2\2\u0091\u008f\3\2\2\2\u0092\u0093\7\r"+
		"\2\2\u0093\27\3\2\2\2\u0094\u0095\7\f\2\2\u0095\u009a\5\22\n\2\u0096\u0097"+
		"\7\16\2\2\u0097\u0099\5\22\n\2\u0098\u0096\3\2\2\2\u0099\u009c\3\2\2\2"+
		"\u009a\u0098\3\2\2\2\u009a\u009b\3\2\2\2\u009b\u009d\3\2\2\2\u009c\u009a"+
		"\3\2\2\2\u009d\u009e\7\r\2\2\u009e\31\3\2\2\2\u009f\u00a4\5 \21\2\u00a0"+
		"\u00a4\7\35\2\2\u00a1\u00a4\7\n\2\2\u00a2\u00a4\7\13\2\2\u00a3\u009f\3"+
		"\2\2\2\u00a3\u00a0\3\2\2\2\u00a3\u00a1\3\2\2\2\u00a3\u00a2\3\2\2\2\u00a4"+
		"\33\3\2\2\2\u00a5\u00a9\5 \21\2\u00a6\u00a9\7\35\2\2\u00a7\u00a9\7\33"+
		"\2\2\u00a8\u00a5\3\2\2\2\u00a8\u00a6\3\2\2\2\u00a8\u00a7\3\2\2\2\u00a9"+
		"\35\3\2\2\2\u00aa\u00ae\5 \21\2\u00ab\u00ae\7\35\2\2\u00ac\u00ae\7\34"+
		"\2\2\u00ad\u00aa\3\2\2\2\u00ad\u00ab\3\2\2\2\u00ad\u00ac\3\2\2\2\u00ae"+
		"\37\3\2\2\2\u00af\u00b0\7\17\2\2\u00b0\u00b1\7\34\2\2\u00b1!\3\2\2\2\17"+
		"-8:\\ls|\u0084\u008f\u009a\u00a3\u00a8\u00ad";
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		// Must stay below _ATN's initializer for the same reason as in FilterLexer; each decision
		// gets its own DFA cache.
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}
