/*
 * Base class for the chain's token parsers. Each parse call either consumes text at pos, pushing
 * tokens and returning the next position, or hands the unchanged position to next. charAt returns
 * a fixed sentinel past the end, so scanning loops stop without bounds checks.
 */
package expr.token;

import java.util.Deque;

import parser.CharUtils;

import node.ExpressionNode;

import chain.ParseStep;

/**
 * 类型描述：token解析器
 */
public abstract class TokenParser {

    public char charAt(int pos, String expression) {
        return pos >= expression.length() ? (char) 26 : expression.charAt(pos);
    }

    public abstract int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next);

    public int skipWhitespace(int start, String expression) {
        int i = start;
        while (CharUtils.isWhitespace(charAt(i, expression))) {
            i++;
        }

        return i;
    }

    public int getIdentifier(int i, String expression) {
        char ch;
        int start = 0;
        while (CharUtils.isLetter(ch = charAt(i + start, expression))
                || CharUtils.isDigit(ch)) {
            start++;
        }

        return i + start;
    }

}
