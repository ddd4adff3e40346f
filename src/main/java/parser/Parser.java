package parser;

import parser.ParserState;
import parser.SymbolTable2;
import f.a.BaseParser;
import java.util.Hashtable;

/**
 * Table-driven parser whose action, reduce and goto tables are unpacked
 * from strings, reading its tokens through a {@link TokenScanner}.
 */
public class Parser extends BaseParser {

	//Tables...
	public static final short actionTable[][] = f.a.BaseParser
			.packTable(new String[]{""});

	public static final short reduceTable[][] = f.a.BaseParser
			.packTable(new String[]{""});

	public static final short gotoTable[][] = f.a.BaseParser
			.packTable(new String[]{""});

	//Variables...
	public TokenStack tokenStack;

	public Hashtable symbols;

	public Grammar grammar;

	public SymbolTable2 lexer;

	public ParserState state;

	//Initialization...
	public Parser(java.io.Reader r) {

		super(new parser.TokenScanner(r));
	}
}
