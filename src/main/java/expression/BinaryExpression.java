package expression;

import org.json.JSONObject;

import java.util.Map;

/**
 * An operator between two operands, both evaluated first (&& and || decide for themselves).
 */
public abstract class BinaryExpression extends Expression {

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return apply(first.evaluate(context), second.evaluate(context));
    }

    protected abstract Object apply(Object left, Object right);

    protected static boolean integral(Object value) {
        return value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte;
    }

    protected static double number(Object value, String operator) {
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(operator + " needs numbers, got " + value);
        }
        return ((Number) value).doubleValue();
    }

    /**
     * The result of arithmetic: whole from whole operands stays an Integer (or Long), else a Double.
     */
    protected static Number result(double value, Object left, Object right) {
        if (integral(left) && integral(right) && value == Math.rint(value) && !Double.isInfinite(value)) {
            long whole = (long) value;
            if (whole == (int) whole) {
                return (int) whole;
            }
            return whole;
        }
        return value;
    }

    /**
     * Numbers compare by value, strings by their text; anything else does not compare (null).
     */
    protected static Integer compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        if (left instanceof String && right instanceof String) {
            return ((String) left).compareTo((String) right);
        }
        return null;
    }
}
