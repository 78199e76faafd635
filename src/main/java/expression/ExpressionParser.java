/*
 * Turns a flat list of expression tokens into one expression tree. Tokens are first screened with
 * im.b. Binary operators are then folded in five passes, highest c() level first, and the result
 * is scanned from the right to build ternaries. Each stage works on a new deque, so the caller's
 * list is not altered. A parse that leaves anything but exactly one node fails, and isTruthy
 * separately maps any result object to a boolean.
 */
package expression;

import com.bytedance.adsdk.c.c.im.g;
import com.bytedance.adsdk.c.c.im.im;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import node.ExpressionNode;

public class ExpressionParser {

    /**
     * Ternary folding runs only after all binary passes, so in x > 1 ? a : b the condition is
     * already a single node when QUESTION is reached. Adjacent operands such as [a, b] survive
     * both stages as two nodes and end in IllegalStateException.
     */
    public static ExpressionNode parse(List<ExpressionNode> tokens, String sourceExpression, int currentPosition) {

        validateTokens(tokens, sourceExpression, currentPosition);

        Deque<ExpressionNode> binaryNodeDeque = foldByPrecedence(tokens, sourceExpression, currentPosition);
        Deque<ExpressionNode> ternaryNodeDeque = foldTernary(binaryNodeDeque);

        int size = ternaryNodeDeque.size();
        if (size != 1) {
            throw new IllegalStateException();
        }

        return ternaryNodeDeque.getFirst();
    }

    /**
     * Fails on the first token whose type passes im.b, reporting the source text up to
     * currentPosition; an empty list passes.
     */
    public static void validateTokens(List<ExpressionNode> tokens, String sourceExpression, int currentPosition) {
        for (ExpressionNode token : tokens) {
            if (im.b(token.getType())) {
                throw new IllegalArgumentException(sourceExpression.substring(0, currentPosition));
            }
        }
    }


    /**
     * Each pass scans left to right and folds only operators whose c() equals the pass number.
     * With op1 at level 2 and op2 at level 4, [a, op1, b, op2, c] becomes [a, op1, (b op2 c)] in
     * pass 4 and [(a op1 (b op2 c))] in pass 2, so higher levels bind tighter.
     */
    public static Deque<ExpressionNode> foldByPrecedence(List<ExpressionNode> tokens, String sourceExpression, int currentPosition) {

        Deque<ExpressionNode> nodeDeque = new LinkedList<>(tokens);

        // 分5个阶段折叠
        for (int i = 5; i >= 1; i--) {
            Deque<ExpressionNode> temp = new LinkedList<>();
            for (ExpressionNode node : nodeDeque) {
                if (temp.isEmpty()) {
                    temp.addLast(node);
                } else if (g.b(temp.peekLast().getType()) && ((g) temp.peekLast().getType()).c() == i) {
                    ExpressionNode operatorNode = temp.pollLast();
                    ExpressionNode leftOperandNode = temp.pollLast();
                    // Two g-typed nodes in a row, on either side of the operator, reject the input
                    // with the source prefix.
                    if (g.b(leftOperandNode.getType()) || g.b(node.getType())) {
                        throw new IllegalArgumentException(sourceExpression.substring(0, currentPosition));
                    }
                    ExpressionNode binaryExpressionNode = createBinary(leftOperandNode, operatorNode, node);
                    temp.addLast(binaryExpressionNode);
                } else {
                    temp.addLast(node);
                }
            }

            nodeDeque = temp;
        }

        return nodeDeque;
    }

    /**
     * Folds from the right, when a condition arrives before a question mark, so a ? b : c ? d : e
     * groups as a ? b : (c ? d : e). A ternary inside the true branch is folded before its outer
     * condition is reached.
     */
    public static Deque<ExpressionNode> foldTernary(Deque<ExpressionNode> ternaryNodeDeque) {

        Deque<ExpressionNode> folded = new LinkedList<>();
        // Nodes are read last to first and prepended, so folded keeps source order. For [a, ?, b,
        // :, c], folded grows to [?, b, :, c], and the arriving a finds QUESTION in front, which
        // collapses all five into one ternary.
        for (java.util.Iterator<ExpressionNode> nodes = ternaryNodeDeque.descendingIterator(); nodes.hasNext(); ) {
            ExpressionNode node = nodes.next();
            if (folded.isEmpty()) {
                folded.addFirst(node);
            } else if (folded.peekFirst().getType() == g.QUESTION) {
                // 可以折叠了
                folded.pollFirst();
                ExpressionNode trueExpressionNode = folded.pollFirst();
                ExpressionNode colon = folded.pollFirst();
                // Only the colon is checked; the true branch is whatever single node sits between
                // QUESTION and COLON.
                if (colon == null || colon.getType() != g.COLON) {
                    throw new IllegalStateException();
                }
                ExpressionNode falseExpressionNode = folded.pollFirst();

                Expression ternaryExpressionNode = new TernaryExpression();
                ternaryExpressionNode.setFirstOperand(node);
                ternaryExpressionNode.setSecondOperand(trueExpressionNode);
                ternaryExpressionNode.setThirdOperand(falseExpressionNode);

                folded.addFirst(ternaryExpressionNode);
            } else {
                folded.addFirst(node);
            }
        }
        return folded;
    }


    /**
     * Builds the node for one binary operator constant, left operand first; any other constant,
     * including QUESTION and COLON, throws UnsupportedOperationException with the type's text.
     */
    public static ExpressionNode createBinary(ExpressionNode lastNode, ExpressionNode operatorNode, ExpressionNode nextNode) {
        BinaryExpression binary;
        switch ((g) operatorNode.getType()) {
            case PLUS:
                binary = new PlusExpression();
                break;
            case MINUS:
                binary = new MinusExpression();
                break;
            case MULTI:
                binary = new MultiplyExpression();
                break;
            case DIVISION:
                binary = new DivisionExpression();
                break;
            case MOD:
                binary = new ModExpression();
                break;
            case EQ:
                binary = new EqualExpression();
                break;
            case NOT_EQ:
                binary = new NotEqualExpression();
                break;
            case GT:
                binary = new GreaterThanExpression();
                break;
            case GT_EQ:
                binary = new GreaterEqualExpression();
                break;
            case LT:
                binary = new LessThanExpression();
                break;
            case LT_EQ:
                binary = new LessEqualExpression();
                break;
            case DOUBLE_AMP:
                binary = new AndExpression();
                break;
            case DOUBLE_BAR:
                binary = new OrExpression();
                break;
            default:
                throw new UnsupportedOperationException(operatorNode.getType().toString());
        }
        binary.setFirstOperand(lastNode);
        binary.setSecondOperand(nextNode);

        return binary;
    }


    // null, false and negative numbers are falsy; everything else is truthy
    public static boolean isTruthy(Object result) {
        if (result == null) {
            return false;
        }
        if (result instanceof Boolean && !(Boolean) result) {
            return false;
        }

        // Only values strictly below zero fail here, so 0 is truthy; objects that are neither
        // Boolean nor Number, such as strings, are truthy.
        if (result instanceof Number && ((Number) result).floatValue() < 0) {
            return false;
        }

        return true;
    }

}
