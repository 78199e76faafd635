/*
 * Adds two numbers through result; any other pair joins as text, so 1 plus "a" gives "1a" and null
 * plus "x" gives "nullx".
 */
package expression;

public class PlusExpression extends BinaryExpression {

    @Override
    protected Object apply(Object left, Object right) {
        // text joins as text
        if (left instanceof Number && right instanceof Number) {
            return result(((Number) left).doubleValue() + ((Number) right).doubleValue(), left, right);
        }
        return String.valueOf(left) + right;
    }
}
