/*
 * Closes a parenthesised group or a function call. On ')' it pops tokens back to the matching
 * opener. A plain group becomes one node built by ExpressionParser. A call is split at commas into
 * one parsed node per argument, and those nodes are stored on the method node. The result is
 * pushed back, so enclosing groups treat it as a single operand.
 */
package expr.token;

import com.bytedance.adsdk.c.c.im.c;
import com.bytedance.adsdk.c.c.im.im;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import expression.ExpressionParser;

import node.ExpressionNode;

import ast.MethodNode;

import chain.ParseStep;

/**
 * 右括号解析器
 */
public class RightParenParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        if (')' != charAt(pos, expression)) {
            return next.parse(expression, pos, tokens);
        }

        LinkedList<ExpressionNode> subTokens = new LinkedList<ExpressionNode>();
        ExpressionNode token;
        // Tokens are popped from the top and added at the front, so subTokens ends up in the
        // original left-to-right order.
        while (null != (token = tokens.pollFirst())) {
            // An open method token also ends the scan, because FunctionNameParser consumed its '('
            // without pushing LEFT_PAREN; a closed one (an inner call) is an operand.
            if (null == token || (c.METHOD == token.getType() && !((MethodNode) token).isClosed()) || im.LEFT_PAREN == token.getType()) {
                break;
            }
            subTokens.addFirst(token);
        }

        if (null == token) {// 没有左括号，Exception
            throw new IllegalArgumentException(expression.substring(0, pos));
        } else if (c.METHOD == token.getType()) {
            MethodNode functionToken = (MethodNode) token;
            List<ExpressionNode> parameterTokens = new LinkedList<ExpressionNode>();
            LinkedList<ExpressionNode> nodeTokens = new LinkedList<ExpressionNode>();
            for (ExpressionNode t : subTokens) {
                if (im.COMMA == t.getType()) {
                    ExpressionNode nodeToken = ExpressionParser.parse(nodeTokens, expression, pos);
                    parameterTokens.add(nodeToken);
                    nodeTokens.clear();
                } else {
                    nodeTokens.addLast(t);
                }
            }
            // The last argument has no comma after it and is parsed here; "f()" leaves the list
            // empty and gives zero parameters.
            if (!nodeTokens.isEmpty()) {
                ExpressionNode nodeToken = ExpressionParser.parse(nodeTokens, expression, pos);
                parameterTokens.add(nodeToken);
            }
            ExpressionNode[] parameters = parameterTokens.toArray(new ExpressionNode[parameterTokens.size()]);
            functionToken.setParameters(parameters);

            tokens.push(functionToken);
        } else {
            // For a plain group the LEFT_PAREN marker is dropped and only the parsed inner
            // expression is pushed.
            ExpressionNode node = ExpressionParser.parse(subTokens, expression, pos);
            tokens.push(node);
        }

        return pos + 1;
    }

}
