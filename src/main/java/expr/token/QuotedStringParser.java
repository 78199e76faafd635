/*
 * Reads a single-quoted literal into a string node holding the text between the quotes. There is
 * no escape handling, so the first following quote always ends it.
 */
package expr.token;

import com.bytedance.adsdk.c.b.b;

import java.util.Deque;

import node.ExpressionNode;

import ast.StringNode;

import chain.ParseStep;

/**
 * 类型描述：加了引号的字符解析器
 */
public class QuotedStringParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        if ('\'' != charAt(pos, expression)) {
            return next.parse(expression, pos, tokens);
        }

        int closingQuote = pos + 1;
        int length = expression.length();
        while (closingQuote < length && charAt(closingQuote, expression) != '\'') {
            closingQuote++;
        }

        // If the scan ran off the end, charAt returns the sentinel, so an unterminated literal
        // like "'abc" throws here.
        if (charAt(closingQuote, expression) != '\'') {
            throw new b("String expression " + "not surrounded by '", expression.substring(pos));
        }

        String stringExpr = expression.substring(pos + 1, closingQuote);

        tokens.push(new StringNode(stringExpr));

        return closingQuote + 1;
    }

}
