/*
 * Skips any run of whitespace and then always delegates to the next step at the new position,
 * pushing no token.
 */
package expr.token;

import java.util.Deque;

import node.ExpressionNode;

import chain.ParseStep;

/**
 * 类型描述：token解析器，用于跳过空白字符
 */
public class WhitespaceParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        pos = skipWhitespace(pos, expression);

        return next.parse(expression, pos, tokens);
    }

}
