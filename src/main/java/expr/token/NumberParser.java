/*
 * Reads an unsigned or negative decimal literal into a number node. isNegativeNumberStart decides,
 * from the current character and the token on top of the stack, whether a number starts here.
 * parse then scans digits with at most one dot, and it rejects a second dot.
 */
package expr.token;

import com.bytedance.adsdk.c.c.im.c;
import com.bytedance.adsdk.c.c.im.g;
import com.bytedance.adsdk.c.c.im.im;

import java.util.Deque;

import parser.CharUtils;

import node.ExpressionNode;

import ast.MethodNode;
import ast.NumberNode;

import chain.ParseStep;

/**
 * 数字解析器
 */
public class NumberParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        if (!isNegativeNumberStart(expression, pos, tokens)) {
            return next.parse(expression, pos, tokens);
        }

        boolean dots = false;
        // The leading '-' is skipped only for scanning; it stays in the substring taken below, so
        // "-3.5" yields the value "-3.5".
        int offset = charAt(pos, expression) == '-' ? pos + 1 : pos;
        for (; ; offset++) {
            char ch = charAt(offset, expression);

            // The scan stops at the first non-digit, or at a dot once one has been seen, so for
            // "1.2.3" it stops at the second dot.
            if (!CharUtils.isDigit(ch)
                    && (dots || ch != '.')) {
                break;
            }

            if (ch == '.') {
                dots = true;
            }
        }

        // A dot where the scan stopped can only be a second dot, as in "1.2.", so it is rejected;
        // "1." passes because the sentinel follows it.
        if (charAt(offset, expression) == '.') {
            throw new IllegalArgumentException("Illegal negative number format, problem interval:" + expression.substring(pos, offset));
        }

        String value = expression.substring(pos, offset);
        tokens.push(new NumberNode(value));

        return offset;
    }

    public final boolean isNegativeNumberStart(String expression, int pos, Deque<ExpressionNode> tokens) {
        if ('-' == charAt(pos, expression)) {
            // '-' is a sign only at the start, after an operator, '(', ',' or an open call;
            // otherwise later parsers take it as an operator.
            if (null != tokens.peek() && !g.b(tokens.peek().getType()) && !im.b(tokens.peek().getType())
                    && !(c.METHOD == tokens.peek().getType() && !((MethodNode) tokens.peek()).isClosed())) {
                return false;
            }

            // A '-' in sign position must be followed by a digit, so "(-x" throws instead of
            // falling through.
            if (!CharUtils.isDigit(charAt(pos + 1, expression))) {
                throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or "
                        + "operator, problem range:" + expression.substring(0, pos));
            }

            return true;
        } else {
            return CharUtils.isDigit(charAt(pos, expression));
        }
    }


}
