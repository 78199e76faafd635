/*
 * Strictly-before ordering of comparable operands; mismatched or null operands give false.
 */
package expression;

public class LessThanExpression extends BinaryExpression {

    @Override
    protected Object apply(Object left, Object right) {
        Integer order = compare(left, right);
        return order != null && order < 0;
    }
}
