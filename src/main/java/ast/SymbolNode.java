/*
 * Stands for a punctuation token read by the tokenizer.
 */
package ast;

import com.bytedance.adsdk.c.c.im.im;

import org.json.JSONObject;

import java.util.Map;

import node.ExpressionNode;

/**
 * A '(' or ',' while parsing.
 */
public class SymbolNode implements ExpressionNode {
    private final im symbol;

    public SymbolNode(im symbol) {
        this.symbol = symbol;
    }

    @Override
    public Object getType() {
        // The symbol itself is the type, so im.b(type) is true for this node; evaluating one
        // throws IllegalStateException naming it.
        return symbol;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        throw new IllegalStateException("unexpected " + symbol);
    }
}
