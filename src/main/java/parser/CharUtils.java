package parser;

/**
 * Character classes for the tokenizer; the end-of-text sentinel (26) is in none of them.
 */
public final class CharUtils {

    public static boolean isLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r';
    }

    public static boolean isOperatorChar(char ch) {
        return "+-*/%=!<>&|?:".indexOf(ch) >= 0;
    }
}
