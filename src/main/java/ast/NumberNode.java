/*
 * Expression node for a numeric literal, parsed once at construction; evaluate returns the stored
 * number and ignores the context.
 */
package ast;

import com.bytedance.adsdk.c.c.im.c;

import org.json.JSONObject;

import java.util.Map;

import node.ExpressionNode;

/**
 * A number: an Integer or Long when written without a point, else a Double.
 */
public class NumberNode implements ExpressionNode {
    private final Number value;

    public NumberNode(String text) {
        if (text.contains(".")) {
            value = Double.valueOf(text);
        } else {
            long whole = Long.parseLong(text);
            // The int cast round-trip tests whether the value fits an int: "42" gives Integer 42,
            // "3000000000" gives Long.
            if (whole == (int) whole) {
                value = (int) whole;
            } else {
                value = whole;
            }
        }
    }

    @Override
    public Object getType() {
        return c.NUMBER;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return value;
    }
}
