/*
 * Reads a name that starts with a letter and pushes it as a keyword node when b.b returns non-null
 * for it, or otherwise as a variable node.
 */
package expr.token;

import com.bytedance.adsdk.c.c.im.b;

import java.util.Deque;

import parser.CharUtils;

import node.ExpressionNode;

import ast.VariableNode;
import ast.KeywordNode;

import chain.ParseStep;

/**
 * 类型描述：属性解析器
 */
public class PropertyNameParser extends TokenParser {

    @Override
    public int parse(String expression, int pos, Deque<ExpressionNode> tokens, ParseStep next) {
        char ch = charAt(pos, expression);
        if (!CharUtils.isLetter(ch)) {
            return next.parse(expression, pos, tokens);
        }
        return readPropertyName(expression, pos, tokens);
    }

    /**
     * 读取属性名称
     * <p>
     * 读取属性名时一般读取到空格或者()等特殊字符时停止读取
     *
     * @param expression 表达式
     * @param pos        起始位置
     * @param tokens     栈
     * @return 位置
     */
    public final int readPropertyName(String expression, int pos, Deque<ExpressionNode> tokens) {
        int start = 0;
        char ch;
        // Besides letters and digits, a name may contain '.', '[', ']', '_' and '-', so
        // "user.items[0]" or "a-b" is read as one name and that '-' never reaches the operator
        // parser.
        while (CharUtils.isLetter(ch = charAt(pos + start, expression))
                || CharUtils.isDigit(ch)
                || '.' == ch
                || '[' == ch
                || ']' == ch
                || '_' == ch
                || '-' == ch) {//允许符号- _
            start++;
        }

        // start counts the characters consumed; it is at least one when entered from parse, since
        // the first character is a letter.
        String name = expression.substring(pos, pos + start);

        if (b.b(name) != null) {
            tokens.push(new KeywordNode(name));
        } else {
            tokens.push(new VariableNode(name));
        }

        return pos + start;
    }
}
