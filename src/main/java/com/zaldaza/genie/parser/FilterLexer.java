// Generated from Filter.g4 by ANTLR 4.7.2
package com.zaldaza.genie.parser;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.*;
import org.antlr.v4.runtime.atn.*;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.misc.*;

/**
 * Splits filter text into the token types below; FilterParser repeats these constants, and both
 * files must give each name the same number.
 */
@SuppressWarnings({"all", "warnings", "unchecked", "unused", "cast"})
public class FilterLexer extends Lexer {
	static { RuntimeMetaData.checkVersion("4.7.2", RuntimeMetaData.VERSION); }

	// One DFA per prediction decision, static so every lexer instance reuses what earlier ones
	// built; filled by the static block at the end of the class.
	protected static final DFA[] _decisionToDFA;
	protected static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	// Token 0 is unused, so each name table below starts with a null entry; end of input is
	// Token.EOF, which is -1.
	public static final int
		NOT=1, AND=2, OR=3, XOR=4, IN=5, BETWEEN=6, MATCHES=7, TRUE=8, FALSE=9, 
		LPAREN=10, RPAREN=11, COMMA=12, DOLLAR=13, EQ=14, NE=15, GE=16, GT=17, 
		LE=18, LT=19, PLUS=20, MINUS=21, MULTIPLY=22, DIVIDE=23, MOD=24, STRING=25, 
		INT=26, IDENTIFIER=27, WS=28, UNKNOWN=29;
	public static String[] channelNames = {
		"DEFAULT_TOKEN_CHANNEL", "HIDDEN"
	};

	public static String[] modeNames = {
		"DEFAULT_MODE"
	};

	// Listed in the same order as the token constants, so ruleNames[0] is "NOT" while NOT is 1.
	private static String[] makeRuleNames() {
		return new String[] {
			"NOT", "AND", "OR", "XOR", "IN", "BETWEEN", "MATCHES", "TRUE", "FALSE", 
			"LPAREN", "RPAREN", "COMMA", "DOLLAR", "EQ", "NE", "GE", "GT", "LE", 
			"LT", "PLUS", "MINUS", "MULTIPLY", "DIVIDE", "MOD", "STRING", "INT", 
			"IDENTIFIER", "WS", "UNKNOWN"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	// Indexed by token type; only tokens with one fixed spelling get an entry, so keywords and NE
	// are null, and STRING, INT, IDENTIFIER, WS and UNKNOWN fall past the end of this 25-entry
	// array.
	private static String[] makeLiteralNames() {
		return new String[] {
			null, null, null, null, null, null, null, null, null, null, "'('", "')'", 
			"','", "'$'", "'='", null, "'>='", "'>'", "'<='", "'<'", "'+'", "'-'", 
			"'*'", "'/'", "'%'"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	// Indexed by token type with null at 0; its length of 30 sets the size of tokenNames.
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "NOT", "AND", "OR", "XOR", "IN", "BETWEEN", "MATCHES", "TRUE", 
			"FALSE", "LPAREN", "RPAREN", "COMMA", "DOLLAR", "EQ", "NE", "GE", "GT", 
			"LE", "LT", "PLUS", "MINUS", "MULTIPLY", "DIVIDE", "MOD", "STRING", "INT", 
			"IDENTIFIER", "WS", "UNKNOWN"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	// VocabularyImpl answers null for a type past the end of either array, which the tokenNames
	// loop relies on.
	public static final Vocabulary VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);

	/**
	 * @deprecated Use {@link #VOCABULARY} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		// Each type gets its literal spelling, else its symbolic name, else "<INVALID>": type 10
		// becomes "'('", type 1 "NOT", type 25 "STRING" because it lies past the literal array,
		// and type 0 "<INVALID>".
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

	// Kept for older callers; getVocabulary carries the same names.
	@Override
	@Deprecated
	public String[] getTokenNames() {
		return tokenNames;
	}

	@Override

	public Vocabulary getVocabulary() {
		return VOCABULARY;
	}


	public FilterLexer(CharStream input) {
		super(input);
		// Each lexer gets its own simulator, but it walks the shared static _ATN and fills the
		// shared DFA and context caches.
		_interp = new LexerATNSimulator(this,_ATN,_decisionToDFA,_sharedContextCache);
	}

	@Override
	public String getGrammarFileName() { return "Filter.g4"; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public String getSerializedATN() { return _serializedATN; }

	@Override
	public String[] getChannelNames() { return channelNames; }

	@Override
	public String[] getModeNames() { return modeNames; }

	@Override
	public ATN getATN() { return _ATN; }

	// The lexer's state machine in serialized form, read once at class load by ATNDeserializer
	// into _ATN.
	public static final String _serializedATN =
		"\3\u608b\ua72a\u8133\ub9ed\u417c\u3be7\u7786\u5964\2\37\u00b5\b\1\4\2"+
		"\t\2\4\3\t\3\4\4\t\4\4\5\t\5\4\6\t\6\4\7\t\7\4\b\t\b\4\t\t\t\4\n\t\n\4"+
		"\13\t\13\4\f\t\f\4\r\t\r\4\16\t\16\4\17\t\17\4\20\t\20\4\21\t\21\4\22"+
		"\t\22\4\23\t\23\4\24\t\24\4\25\t\25\4\26\t\26\4\27\t\27\4\30\t\30\4\31"+
		"\t\31\4\32\t\32\4\33\t\33\4\34\t\34\4\35\t\35\4\36\t\36\3\2\3\2\3\2\3"+
		"\2\3\3\3\3\3\3\3\3\3\4\3\4\3\4\3\5\3\5\3\5\3\5\3\6\3\6\3\6\3\7\3\7\3\7"+
		"\3\7\3\7\3\7\3\7\3\7\3\b\3\b\3\b\3\b\3\b\3\b\3\b\3\b\3\t\3\t\3\t\3\t\3"+
		"\t\3\n\3\n\3\n\3\n\3\n\3\n\3\13\3\13\3\f\3\f\3\r\3\r\3\16\3\16\3\17\3"+
		"\17\3\20\3\20\3\20\3\20\5\20y\n\20\3\21\3\21\3\21\3\22\3\22\3\23\3\23"+
		"\3\23\3\24\3\24\3\25\3\25\3\26\3\26\3\27\3\27\3\30\3\30\3\31\3\31\3\32"+
		"\3\32\7\32\u0091\n\32\f\32\16\32\u0094\13\32\3\32\3\32\3\32\7\32\u0099"+
		"\n\32\f\32\16\32\u009c\13\32\3\32\5\32\u009f\n\32\3\33\6\33\u00a2\n\33"+
		"\r\33\16\33\u00a3\3\34\3\34\7\34\u00a8\n\34\f\34\16\34\u00ab\13\34\3\35"+
		"\6\35\u00ae\n\35\r\35\16\35\u00af\3\35\3\35\3\36\3\36\2\2\37\3\3\5\4\7"+
		"\5\t\6\13\7\r\b\17\t\21\n\23\13\25\f\27\r\31\16\33\17\35\20\37\21!\22"+
		"#\23%\24\'\25)\26+\27-\30/\31\61\32\63\33\65\34\67\359\36;\37\3\2\32\4"+
		"\2PPpp\4\2QQqq\4\2VVvv\4\2CCcc\4\2FFff\4\2TTtt\4\2ZZzz\4\2KKkk\4\2DDd"+
		"d\4\2GGgg\4\2YYyy\4\2OOoo\4\2EEee\4\2JJjj\4\2UUuu\4\2WWww\4\2HHhh\4\2"+
		"NNnn\3\2$$\3\2))\3\2\62;\5\2C\\aac|\6\2\62;C\\aac|\5\2\13\f\17\17\"\""+
		"\2\u00bb\2\3\3\2\2\2\2\5\3\2\2\2\2\7\3\2\2\2\2\t\3\2\2\2\2\13\3\2\2\2"+
		"\2\r\3\2\2\2\2\17\3\2\2\2\2\21\3\2\2\2\2\23\3\2\2\2\2\25\3\2\2\2\2\27"+
		"\3\2\2\2\2\31\3\2\2\2\2\33\3\2\2\2\2\35\3\2\2\2\2\37\3\2\2\2\2!\3\2\2"+
		"\2\2#\3\2\2\2\2%\3\2\2\2\2\'\3\2\2\2\2)\3\2\2\2\2+\3\2\2\2\2-\3\2\2\2"+
		"\2/\3\2\2\2\2\61\3\2\2\2\2\63\3\2\2\2\2\65\3\2\2\2\2\67\3\2\2\2\29\3\2"+
		"\2\2\2;\3\2\2\2\3=\3\2\2\2\5A\3\2\2\2\7E\3\2\2\2\tH\3\2\2\2\13L\3\2\2"+
		"\2\rO\3\2\2\2\17W\3\2\2\2\21_\3\2\2\2\23d\3\2\2\2\25j\3\2\2\2\27l\3\2"+
		"\2\2\31n\3\2\2\2\33p\3\2\2\2\35r\3\2\2\2\37x\3\2\2\2!z\3\2\2\2#}\3\2\2"+
		"\2%\177\3\2\2\2\'\u0082\3\2\2\2)\u0084\3\2\2\2+\u0086\3\2\2\2-\u0088\3"+
		"\2\2\2/\u008a\3\2\2\2\61\u008c\3\2\2\2\63\u009e\3\2\2\2\65\u00a1\3\2\2"+
		"\2\67\u00a5\3\2\2\29\u00ad\3\2\2\2;\u00b3\3\2\2\2=>\t\2\2\2>?\t\3\2\2"+
		"?@\t\4\2\2@\4\3\2\2\2AB\t\5\2\2BC\t\2\2\2CD\t\6\2\2D\6\3\2\2\2EF\t\3\2"+
		"\2FG\t\7\2\2G\b\3\2\2\2HI\t\b\2\2IJ\t\3\2\2JK\t\7\2\2K\n\3\2\2\2LM\t\t"+
		"\2\2MN\t\2\2\2N\f\3\2\2\2OP\t\n\2\2PQ\t\13\2\2QR\t\4\2\2RS\t\f\2\2ST\t"+
		"\13\2\2TU\t\13\2\2UV\t\2\2\2V\16\3\2\2\2WX\t\r\2\2XY\t\5\2\2YZ\t\4\2\2"+
		"Z[\t\16\2\2[\\\t\17\2\2\\]\t\13\2\2]^\t\20\2\2^\20\3\2\2\2_`\t\4\2\2`"+
		"a\t\7\2\2ab\t\21\2\2bc\t\13\2\2c\22\3\2\2\2de\t\22\2\2ef\t\5\2\2fg\t\23"+
		"\2\2gh\t\20\2\2hi\t\13\2\2i\24\3\2\2\2jk\7*\2\2k\26\3\2\2\2lm\7+\2\2m"+
		"\30\3\2\2\2no\7.\2\2o\32\3\2\2\2pq\7&\2\2q\34\3\2\2\2rs\7?\2\2s\36\3\2"+
		"\2\2tu\7#\2\2uy\7?\2\2vw\7>\2\2wy\7@\2\2xt\3\2\2\2xv\3\2\2\2y \3\2\2\2"+
		"z{\7@\2\2{|\7?\2\2|\"\3\2\2\2}~\7@\2\2~$\3\2\2\2\177\u0080\7>\2\2\u0080"+
		"\u0081\7?\2\2\u0081&\3\2\2\2\u0082\u0083\7>\2\2\u0083(\3\2\2\2\u0084\u0085"+
		"\7-\2\2\u0085*\3\2\2\2\u0086\u0087\7/\2\2\u0087,\3\2\2\2\u0088\u0089\7"+
		",\2\2\u0089.\3\2\2\2\u008a\u008b\7\61\2\2\u008b\60\3\2\2\2\u008c\u008d"+
		"\7\'\2\2\u008d\62\3\2\2\2\u008e\u0092\7$\2\2\u008f\u0091\n\24\2\2\u0090"+
		"\u008f\3\2\2\2\u0091\u0094\3\2\2\2\u0092\u0090\3\2\2\2\u0092\u0093\3\2"+
		"\2\2\u0093\u0095\3\2\2\2\u0094\u0092\3\2\2\2\u0095\u009f\7$\2\2\u0096"+
		"\u009a\7)\2\2\u0097\u0099\n\25\2\2\u0098\u0097\3\2\2\2\u0099\u009c\3\2"+
		"\2\2\u009a\u0098\3\2\2\2\u009a\u009b\3\2\2\2\u009b\u009d\3\2\2\2\u009c"+
		"\u009a\3\2\2\2\u009d\u009f\7)\2\2\u009e\u008e\3\2\2\2\u009e\u0096\3\2"+
		"\2\2\u009f\64\3\2\2\2\u00a0\u00a2\t\26\2\2\u00a1\u00a0\3\2\2\2\u00a2\u00a3"+
		"\3\2\2\2\u00a3\u00a1\3\2\2\2\u00a3\u00a4\3\2\2\2\u00a4\66\3\2\2\2\u00a5"+
		"\u00a9\t\27\2\2\u00a6\u00a8\t\30\2\2\u00a7\u00a6\3\2\2\2\u00a8\u00ab\3"+
		"\2\2\2\u00a9\u00a7\3\2\2\2\u00a9\u00aa\3\2\2\2\u00aa8\3\2\2\2\u00ab\u00a9"+
		"\3\2\2\2\u00ac\u00ae\t\31\2\2\u00ad\u00ac\3\2\2\2\u00ae\u00af\3\2\2\2"+
		"\u00af\u00ad\3\2\2\2\u00af\u00b0\3\2\2\2\u00b0\u00b1\3\2\2\2\u00b1\u00b2"+
		"\b\35\2\2\u00b2:\3\2\2\2\u00b3\u00b4\13\2\2\2\u00b4<\3\2\2\2\n\2x\u0092"+
		"\u009a\u009e\u00a3\u00a9\u00af\3\b\2\2";
	// Declared before the static block below, which depends on it being set.
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		// Static initializers run in text order, so this block must stay after _ATN; above it,
		// _ATN would still be null. Decision i gets DFA i, the index the simulator looks up.
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}
