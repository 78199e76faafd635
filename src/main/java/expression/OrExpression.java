package expression;

import org.json.JSONObject;

import java.util.Map;

/**
 * True when either side is truthy; the right side is not evaluated when the left is.
 */
public class OrExpression extends BinaryExpression {

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return ExpressionParser.isTruthy(first.evaluate(context)) || ExpressionParser.isTruthy(second.evaluate(context));
    }

    @Override
    protected Object apply(Object left, Object right) {
        return ExpressionParser.isTruthy(left) || ExpressionParser.isTruthy(right);
    }
}
