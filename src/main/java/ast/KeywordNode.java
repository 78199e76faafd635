/*
 * Expression node for a literal keyword; the text is looked up once at construction and evaluate
 * returns its fixed value without reading the context.
 */
package ast;

import com.bytedance.adsdk.c.c.im.b;
import com.bytedance.adsdk.c.c.im.c;

import org.json.JSONObject;

import java.util.Map;

import node.ExpressionNode;

/**
 * true, false or null.
 */
public class KeywordNode implements ExpressionNode {
    private final b keyword;

    public KeywordNode(String text) {
        this.keyword = b.b(text);
    }

    @Override
    public Object getType() {
        return c.KEYWORD;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        // "null" evaluates to Java null.
        return keyword.value();
    }
}
