/*
 * Stands for an operator token while an expression is being parsed.
 */
package ast;

import com.bytedance.adsdk.c.c.im.g;

import org.json.JSONObject;

import java.util.Map;

import node.ExpressionNode;

/**
 * An operator while parsing; folding turns it into an expression.
 */
public class OperatorNode implements ExpressionNode {
    private final g operator;

    public OperatorNode(g operator) {
        this.operator = operator;
    }

    @Override
    public Object getType() {
        // The operator itself is the type, so g.b(Object) is true for this node and the operator's
        // level can be read through it.
        return operator;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        throw new IllegalStateException("operator " + operator + " without operands");
    }
}
