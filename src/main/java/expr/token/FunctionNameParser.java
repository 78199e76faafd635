/*
 * Recognises a call name by scanning letters and digits from pos; only when a '(' follows directly
 * does it push a method node and consume that '(' as well, otherwise the next step sees the
 * original position.
 */
package expr.token;

import java.util.Deque;

import parser.CharUtils;

import node.ExpressionNode;

import ast.MethodNode;

import chain.ParseStep;

/**
 * 类型描述：函数解析器
 */
public class FunctionNameParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        int i = pos;
        char ch;
        while (CharUtils.isLetter(ch = charAt(i, expression))
                || CharUtils.isDigit(ch)) {
            i++;
        }

        if (ch != '(') { // 函数调用的标志是函数名后面跟一个左括号
            return next.parse(expression, pos, tokens);
        }

        String name = expression.substring(pos, i);

        tokens.push(new MethodNode(name));

        return i + 1;
    }

}
