// FilterLexer.java and FilterParser.java in src/main/java are generated from this file with ANTLR 4.7.2 (-listener -no-visitor -package com.zaldaza.genie.parser).
grammar Filter;

filter : logicalExpression EOF ;

// Earlier alternatives bind tighter: NOT, then AND, then XOR, then OR.
logicalExpression
    : LPAREN logicalExpression RPAREN
    | NOT logicalExpression
    | logicalExpression AND logicalExpression
    | logicalExpression XOR logicalExpression
    | logicalExpression OR logicalExpression
    | comparisonExpression
    ;

// When an input fits several alternatives (e.g. $1 = $2), the first one wins: strings first.
comparisonExpression
    : stringExpression IN stringList
    | integerExpression IN integerList
    | stringExpression stringComparator stringExpression
    | integerExpression integerComparator integerExpression
    | booleanExpression booleanComparator booleanExpression
    | integerExpression BETWEEN integerExpression AND integerExpression
    | stringExpression MATCHES stringExpression
    | booleanExpression
    ;

booleanComparator : EQ | NE ;
stringComparator : EQ | NE ;
integerComparator : EQ | NE | GT | GE | LT | LE ;
integerOperator : PLUS | MINUS | MULTIPLY | DIVIDE | MOD ;

stringExpression
    : LPAREN stringExpression RPAREN
    | stringExpression PLUS stringExpression
    | stringOperand
    ;

integerExpression
    : LPAREN integerExpression RPAREN
    | integerExpression integerOperator integerExpression
    | integerOperand
    ;

booleanExpression : booleanOperand ;

stringList : LPAREN stringExpression (COMMA stringExpression)* RPAREN ;
integerList : LPAREN integerExpression (COMMA integerExpression)* RPAREN ;

booleanOperand : column | IDENTIFIER | TRUE | FALSE ;
stringOperand : column | IDENTIFIER | STRING ;
integerOperand : column | IDENTIFIER | INT ;

// A 1-based column number, e.g. $2.
column : DOLLAR INT ;

// Keywords are case-insensitive and are listed before IDENTIFIER, so they win over it.
NOT : [nN][oO][tT] ;
AND : [aA][nN][dD] ;
OR : [oO][rR] ;
XOR : [xX][oO][rR] ;
IN : [iI][nN] ;
BETWEEN : [bB][eE][tT][wW][eE][eE][nN] ;
MATCHES : [mM][aA][tT][cC][hH][eE][sS] ;
TRUE : [tT][rR][uU][eE] ;
FALSE : [fF][aA][lL][sS][eE] ;

LPAREN : '(' ;
RPAREN : ')' ;
COMMA : ',' ;
DOLLAR : '$' ;
EQ : '=' ;
NE : '!=' | '<>' ;
GE : '>=' ;
GT : '>' ;
LE : '<=' ;
LT : '<' ;
PLUS : '+' ;
MINUS : '-' ;
MULTIPLY : '*' ;
DIVIDE : '/' ;
MOD : '%' ;

// Kept with its quotes; FilterFactory strips them. No escapes: use the other quote to embed one.
STRING : '"' ~'"'* '"' | '\'' ~'\''* '\'' ;
INT : [0-9]+ ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z_0-9]* ;

WS : [ \t\r\n]+ -> skip ;

// Any other character becomes a token the parser rejects, so FilterFactory reports it.
UNKNOWN : . ;
