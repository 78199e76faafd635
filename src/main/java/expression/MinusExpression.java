/*
 * Subtracts as doubles: 5-2 gives Integer 3, and non-numbers throw IllegalArgumentException.
 */
package expression;

public class MinusExpression extends BinaryExpression {

    @Override
    protected Object apply(Object left, Object right) {
        return result(number(left, "-") - number(right, "-"), left, right);
    }
}
