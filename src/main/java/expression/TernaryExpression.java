package expression;

import org.json.JSONObject;

import java.util.Map;

/**
 * condition ? second : third; only the branch taken is evaluated.
 */
public class TernaryExpression extends Expression {

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return ExpressionParser.isTruthy(first.evaluate(context)) ? second.evaluate(context) : third.evaluate(context);
    }
}
