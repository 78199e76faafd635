/*
 * Turns operator characters into operator nodes, preferring a two-character operator over a
 * one-character one, and throws when neither form is recognised.
 */
package expr.token;

import com.bytedance.adsdk.c.c.im.g;

import java.util.Deque;

import parser.CharUtils;

import node.ExpressionNode;

import ast.OperatorNode;

import chain.ParseStep;

/**
 * 操作符解析器
 */
public class OperatorParser extends TokenParser {

    @Override
    public int parse(final String expression, int pos, final Deque<ExpressionNode> tokens, ParseStep next) {
        char ch = charAt(pos, expression);
        if (!CharUtils.isOperatorChar(ch)) {
            return next.parse(expression, pos, tokens);
        }

        // The two-character candidate is tried first and consumes two positions; only if g.b
        // returns null for it is the single character tried.
        char[] values = {charAt(pos, expression), charAt(pos + 1, expression)};
        String operator = new String(values);
        if (g.b(operator) != null) {
            g directionEnum = g.b(operator);
            tokens.push(new OperatorNode(directionEnum));
            return pos + 2;
        } else {
            operator = String.valueOf(charAt(pos, expression));
            if (g.b(operator) != null) {
                g directionEnum = g.b(operator);
                tokens.push(new OperatorNode(directionEnum));
                return pos + 1;
            } else {
                // Reaching here means the character passed the operator-character test but neither
                // candidate was accepted; the message shows the text before it.
                String msg = "Unrecognized:" + operator + "examine:" + expression.substring(0, pos);
                throw new IllegalArgumentException(msg);
            }
        }
    }

}
