/*
 * Expression node holding a string literal.
 */
package ast;

import com.bytedance.adsdk.c.c.im.c;

import org.json.JSONObject;

import java.util.Map;

import node.ExpressionNode;

/**
 * evaluate returns the stored text unchanged and ignores the context; getType reports STRING.
 */
public class StringNode implements ExpressionNode {
    private final String value;

    public StringNode(String value) {
        this.value = value;
    }

    @Override
    public Object getType() {
        return c.STRING;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return value;
    }
}
