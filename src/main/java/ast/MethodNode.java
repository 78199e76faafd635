package ast;

import com.bytedance.adsdk.c.c.im.c;

import org.json.JSONObject;

import java.util.Map;

import node.ExpressionNode;

/**
 * A function call: its name and, once its ')' is read, its parameters. No functions are defined,
 * so evaluating a call fails with the function's name.
 */
public class MethodNode implements ExpressionNode {
    private final String name;
    private ExpressionNode[] parameters;

    public MethodNode(String name) {
        this.name = name;
    }

    public void setParameters(ExpressionNode[] parameters) {
        this.parameters = parameters;
    }

    /**
     * Whether its ')' was read.
     */
    public boolean isClosed() {
        return parameters != null;
    }

    @Override
    public Object getType() {
        return c.METHOD;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        throw new UnsupportedOperationException("unknown function " + name + " with " + parameters.length + " parameters");
    }
}
