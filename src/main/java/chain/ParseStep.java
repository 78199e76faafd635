package chain;

import java.util.Deque;

import node.ExpressionNode;

/**
 * One step of the tokenizer chain: reads a token at position onto output and returns the position
 * after it, or the position unchanged when nothing matched.
 */
public interface ParseStep {
    int parse(String expression, int position, Deque<ExpressionNode> output);
}
