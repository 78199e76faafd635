/*
 * Parses an expression string into a tree of ExpressionNode objects and evaluates it against JSON
 * data. A chain of ParseStep wrappers around nine token parsers is built once and shared by
 * instances made through parse. The constructor runs parseExpression at once, which drives the
 * chain across the text into a deque of tokens, reverses them into a list and has ExpressionParser
 * build root, which evaluate then walks.
 */
package expression;

import com.bytedance.adsdk.c.b.c;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;


import node.ExpressionNode;

import expr.token.CommaParser;
import expr.token.QuotedStringParser;
import expr.token.TokenParser;
import expr.token.FunctionNameParser;
import expr.token.PropertyNameParser;
import expr.token.LeftParenParser;
import expr.token.OperatorParser;
import expr.token.WhitespaceParser;
import expr.token.RightParenParser;
import expr.token.NumberParser;

import chain.ParseStep;

import org.json.JSONObject;

public class JsonExpression {
    public static final ParseStep ROOT_STEP;

    static {
        WhitespaceParser whitespaceParser = new WhitespaceParser();
        LeftParenParser leftParenParser = new LeftParenParser();
        RightParenParser rightParenParser = new RightParenParser();
        QuotedStringParser quotedStringParser = new QuotedStringParser();
        FunctionNameParser functionNameParser = new FunctionNameParser();
        CommaParser commaParser = new CommaParser();
        NumberParser numberParser = new NumberParser();
        PropertyNameParser propertyNameParser = new PropertyNameParser();
        OperatorParser operatorParser = new OperatorParser();
        TokenParser[] tokenParsers = new TokenParser[]{
                whitespaceParser,
                leftParenParser,
                rightParenParser,
                quotedStringParser,
                functionNameParser,
                commaParser,
                numberParser,
                propertyNameParser,
                operatorParser
        };

        // Build a chain in which each parser hands over to the next one; the last step consumes nothing.
        ParseStep step = new ParseStep() {
            @Override
            public int parse(String expression, int position, Deque<ExpressionNode> output) {
                // Returning the position unchanged tells parseExpression that no parser matched.
                return position;
            }
        };
        // Walking the array backwards makes each new step wrap the one built before it, so
        // ROOT_STEP starts at whitespaceParser and operatorParser sits just before the terminal
        // step.
        for (int i = tokenParsers.length - 1; i > -1; i--) {
            final TokenParser tokenParser = tokenParsers[i];
            final ParseStep nextStep = step;

            step = new ParseStep() {
                @Override
                public int parse(String expression, int position, Deque<ExpressionNode> output) {
                    return tokenParser.parse(expression, position, output, nextStep);
                }
            };
        }
        ROOT_STEP = step;
    }
    public final ParseStep step;

    public String expression;

    public Deque<ExpressionNode> tokens = new LinkedList<ExpressionNode>();

    public ExpressionNode root;

    public JsonExpression(String expression, ParseStep step) {
        this.step = step;
        this.expression = expression;
        // Any failure while parsing, including the unrecognized-input error, is rethrown wrapped
        // in c with the expression text.
        try {
            parseExpression();
        } catch (Exception e) {
            throw new c(expression, e);
        }
    }

    public static JsonExpression parse(String json) {
        return new JsonExpression(json, ROOT_STEP);
    }


    /**
     * The cast is unchecked, so a wrong T only fails with a ClassCastException where the caller
     * uses the result.
     */
    public <T> T evaluate(Map<String, JSONObject> json) {
        return (T) root.evaluate(json);
    }

    public <T> T evaluate(JSONObject json) {
        Map<String, JSONObject> context = new HashMap<>();
        // A single object is reachable only under the fixed key "default_key".
        context.put("default_key", json);
        return evaluate(context);
    }

    public final void parseExpression() {
        int position = 0;
        int len = expression.length();
        while (position < len) {
            int newPosition;
            // A step that consumes nothing returns the same position, which would otherwise loop
            // forever; if this stops at index 2, the message shows only the first two characters.
            if ((newPosition = step.parse(expression, position, tokens)) == position) {
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:"
                        + expression.substring(0, position));
            }
            position = newPosition;
        }
        List<ExpressionNode> tokenList = new ArrayList<ExpressionNode>();
        ExpressionNode token;
        // Taking from the front and inserting at index 0 reverses the order, so a deque of a, b, c
        // becomes the list c, b, a.
        while ((token = tokens.pollFirst()) != null) {
            tokenList.add(0, token);
        }
        // An empty expression skips the scan loop and passes an empty list with position 0.
        root = ExpressionParser.parse(tokenList, expression, position);
    }
}
