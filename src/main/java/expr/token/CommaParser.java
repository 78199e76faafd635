/*
 * One link in the chain of token parsers: a ',' becomes a comma symbol token on the stack, and any
 * other character is passed to the next step unchanged.
 */
package expr.token;

import com.bytedance.adsdk.c.c.im.im;

import java.util.Deque;

import node.ExpressionNode;

import ast.SymbolNode;

import chain.ParseStep;

/**
 * 逗号解析器
 */
public class CommaParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        if (',' != charAt(pos, expression)) {
            return next.parse(expression, pos, tokens);
        }

        tokens.push(new SymbolNode(im.COMMA));

        return pos + 1;
    }
}
