package parser;

import java.io.Reader;
import tokens.Token;
import tokens.TokenSource;

/** 
 * This class is a character stream decoder.  It takes a 
 * character input stream as a parameter to its constructor,
 * and decodes the characters one token at a time from the
 * incoming stream.
 */

public class TokenScanner extends AbstractLexer implements TokenSource {

    /** A pair of zeros.
     */
    public static final int[] zeroPair = {0, 0};

    /** Table indexed by character, unpacked from a run-length string.
     */
    public static final char[] charTable;

    /** Run-length unpacked table of 618 entries.
     */
    public static final int[] offsetTable;

    /** Table of 618 entries, each packed from two characters.
     */
    public static final int[] packedTable;

    /** Run-length unpacked table; every stored value is one less than its encoded character.
     */
    public static final int[] codeTable;

    /** Error messages; the one at index 2 is used by {@link #unread}, the one at index 0 as fallback.
     */
    public static final String[] errorMessages;

    /** Run-length unpacked table of 618 entries.
     */
    public static final int[] classTable;

    public int lineStart;

    /** Current read position in the buffer.
     */
    public int position;

    public int column;

    /** Start of the current token in the buffer.
     */
    public int tokenStart;

    public int bufferEnd;

    /** Last token that was parsed.
     */
    public int lastToken;

    public boolean atEnd, escaped;

    public TokenRecord token;

    public StateTable stateTable;

    public KeywordTable keywordTable;

    public SymbolTable symbolTable;

    public int flags;

    /** The string value of the current token.
     */
    public String text;

    /** The numeric value of the last token.
     */
    public Double numberValue;

    /** The character buffer.
     */
    public char[] buffer = new char[16384];

    public int lineCount = 1;

    public int peekChar = -1;

    /** The character source for this scanner.
     */
    public Reader input;

    static {
        // Each table is unpacked from (count, value) character pairs.
        char[] chars = new char[65536];
        int classIndex = 0;
        int charIndex = 0;
        int charOut = 0;
        while (charIndex < 138) {
            int valueIndex = charIndex + 1;
            int count = ""
                    .charAt(charIndex);
            charIndex = valueIndex + 1;
            char value = ""
                    .charAt(valueIndex);
            do {
                int nextOut = charOut + 1;
                chars[charOut] = value;
                count--;
                charOut = nextOut;
            } while (count > 0);
        }
        charTable = chars;
        int[] offsets = new int[618];
        int offsetIndex = 0;
        int offsetOut = 0;
        while (offsetIndex < 490) {
            int valueIndex = offsetIndex + 1;
            int count = ""
                    .charAt(offsetIndex);
            offsetIndex = valueIndex + 1;
            char value = ""
                    .charAt(valueIndex);
            do {
                int nextOut = offsetOut + 1;
                offsets[offsetOut] = value;
                count--;
                offsetOut = nextOut;
            } while (count > 0);
        }
        offsetTable = offsets;
        int[] packed = new int[618];
        int packedOut = 0;
        int lowIndex;
        for (int highIndex = 0; highIndex < 1236; highIndex = lowIndex + 1) {
            lowIndex = highIndex + 1;
            packed[packedOut] = ""
                    .charAt(highIndex) << 16
                    | ""
                    .charAt(lowIndex);
            packedOut++;
        }
        packedTable = packed;
        int[] codes = new int[25004];
        int codeIndex = 0;
        int codeOut = 0;
        while (codeIndex < 11214) {
            int valueIndex = codeIndex + 1;
            int count = ""
                    .charAt(codeIndex);
            codeIndex = valueIndex + 1;
            int value = ""
                    .charAt(valueIndex) - 1;
            do {
                int nextOut = codeOut + 1;
                codes[codeOut] = value;
                count--;
                codeOut = nextOut;
            } while (count > 0);
        }
        codeTable = codes;
        errorMessages = new String[]{"", "",
                ""};
        int[] classes = new int[618];
        int classOut = 0;
        while (classIndex < 442) {
            int valueIndex = classIndex + 1;
            int count = ""
                    .charAt(classIndex);
            classIndex = valueIndex + 1;
            char value = ""
                    .charAt(valueIndex);
            do {
                int nextOut = classOut + 1;
                classes[classOut] = value;
                count--;
                classOut = nextOut;
            } while (count > 0);
        }
        classTable = classes;
    }

    public TokenScanner (Reader input) {

	this.input = input;
    }

    /** Returns the token code for the last token.
     */

    public int getLastToken () { return lastToken; }

    public final Token newToken(int type, Object value) {

	Token token = new Token(type);

	token.line = -1;
	token.column = -1;
	token.value = value;
	return token;
    }

    /** Pushes back <code>count</code> characters, so they will be
     * read again.  Skipping back more than the current number of
     * characters read since the token start will generate an error.
     */
    public void unread (int count) {

        int current = position;
        if (count <= current - tokenStart) {
            position = current - count;
            return;
        }
        String message;
        try {
            message = errorMessages[2];
        } catch (ArrayIndexOutOfBoundsException e) {
            message = errorMessages[0];
        }
        throw new Error (message);
    }

    /** Returns the current token value for this token lexeme.
     */
    public final String tokenText () {
	
	int start;
	return new String (buffer, start = tokenStart, position - start);
    }
}
