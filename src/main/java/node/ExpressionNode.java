package node;

import org.json.JSONObject;

import java.util.Map;

/**
 * A token, and once parsed a node of the expression tree.
 */
public interface ExpressionNode {

    /**
     * Its kind: an operator (g), punctuation (im), a keyword (b) or a value node (c).
     */
    Object getType();

    /**
     * Its value against the data: named objects, the unnamed one under "default_key".
     */
    Object evaluate(Map<String, JSONObject> context);
}
