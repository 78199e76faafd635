/*
 * Holds up to three operand nodes, which must be set through the setters before evaluation because
 * subclasses dereference them. Every subclass reports its kind as c.EXPRESSION.
 */
package expression;

import com.bytedance.adsdk.c.c.im.c;

import node.ExpressionNode;

/**
 * An operation over up to three operands.
 */
public abstract class Expression implements ExpressionNode {
    protected ExpressionNode first;
    protected ExpressionNode second;
    protected ExpressionNode third;

    public void setFirstOperand(ExpressionNode first) {
        this.first = first;
    }

    public void setSecondOperand(ExpressionNode second) {
        this.second = second;
    }

    public void setThirdOperand(ExpressionNode third) {
        this.third = third;
    }

    @Override
    public Object getType() {
        return c.EXPRESSION;
    }
}
