/*
 * Numbers and strings are equal by comparison, so 2 equals 2.0; any other pair uses
 * Objects.equals.
 */
package expression;

public class EqualExpression extends BinaryExpression {

    @Override
    protected Object apply(Object left, Object right) {
        Integer order = compare(left, right);
        return order != null ? order == 0 : java.util.Objects.equals(left, right);
    }
}
