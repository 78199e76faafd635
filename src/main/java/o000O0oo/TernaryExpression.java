package o000O0oo;

import org.json.JSONObject;

import java.util.Map;

import expression.ExpressionParser;
import o000O0oO.Expression;

/**
 * condition ? second : third; only the branch taken is evaluated.
 */
public class TernaryExpression extends Expression {

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return ExpressionParser.isTruthy(first.evaluate(context)) ? second.evaluate(context) : third.evaluate(context);
    }
}
