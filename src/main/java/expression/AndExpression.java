package expression;

import org.json.JSONObject;

import java.util.Map;

/**
 * True when both sides are truthy; the right side is not evaluated when the left is not.
 */
public class AndExpression extends BinaryExpression {

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return ExpressionParser.isTruthy(first.evaluate(context)) && ExpressionParser.isTruthy(second.evaluate(context));
    }

    @Override
    protected Object apply(Object left, Object right) {
        return ExpressionParser.isTruthy(left) && ExpressionParser.isTruthy(right);
    }
}
