/*
 * Turns a '(' into a left-paren symbol token and advances one character, leaving a marker that
 * RightParenParser later pops back to; other characters go to the next step.
 */
package expr.token;

import com.bytedance.adsdk.c.c.im.im;

import java.util.Deque;

import node.ExpressionNode;

import ast.SymbolNode;

import chain.ParseStep;

/**
 * 括号解析器
 */
public class LeftParenParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        if ('(' != charAt(pos, expression)) {
            return next.parse(expression, pos, tokens);
        }

        tokens.push(new SymbolNode(im.LEFT_PAREN));

        return pos + 1;
    }

}
