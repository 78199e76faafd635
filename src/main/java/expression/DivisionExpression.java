/*
 * Divides as doubles: 6/3 stays Integer 2, but 7/2 gives Double 3.5.
 */
package expression;

public class DivisionExpression extends BinaryExpression {

    @Override
    protected Object apply(Object left, Object right) {
        return result(number(left, "/") / number(right, "/"), left, right);
    }
}
