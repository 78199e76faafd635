package ast;

import com.bytedance.adsdk.c.c.im.c;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import node.ExpressionNode;

/**
 * A path into the data, such as a.b[0].c: its first name picks a named object of the context when
 * there is one, else the path starts in the object under "default_key". A missing step gives null.
 */
public class VariableNode implements ExpressionNode {
    public static final String DEFAULT_KEY = "default_key";
    private final String path;

    public VariableNode(String path) {
        this.path = path;
    }

    @Override
    public Object getType() {
        return c.VARIABLE;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        List<Object> steps = steps(path);
        Object current;
        if (!steps.isEmpty() && steps.get(0) instanceof String && context.containsKey(steps.get(0))) {
            current = context.get(steps.remove(0));
        } else {
            current = context.get(DEFAULT_KEY);
        }
        for (Object step : steps) {
            if (step instanceof String && current instanceof JSONObject) {
                current = ((JSONObject) current).opt((String) step);
            } else if (step instanceof Integer && current instanceof JSONArray) {
                current = ((JSONArray) current).opt((Integer) step);
            } else {
                return null;
            }
        }
        return current == JSONObject.NULL ? null : current;
    }

    /**
     * The names (Strings) and indexes (Integers) of a path.
     */
    private static List<Object> steps(String path) {
        List<Object> steps = new ArrayList<>();
        for (String part : path.split("\\.")) {
            int bracket = part.indexOf('[');
            String name = bracket < 0 ? part : part.substring(0, bracket);
            if (!name.isEmpty()) {
                steps.add(name);
            }
            while (bracket >= 0) {
                int close = part.indexOf(']', bracket);
                if (close < 0) {
                    throw new IllegalArgumentException("unclosed [ in " + path);
                }
                steps.add(Integer.parseInt(part.substring(bracket + 1, close).trim()));
                bracket = part.indexOf('[', close);
            }
        }
        return steps;
    }
}
