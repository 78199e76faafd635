/*
 * Specifies JsonExpression through examples. An expression is parsed once and then evaluated
 * against one JSON object or a map of named objects. It supports paths, indexes, arithmetic,
 * comparison, logic and the ternary. Parse errors must quote the input, and calls parse but no
 * function exists to run.
 */
package expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Expressions over JSON: parse once, evaluate against data.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonExpressionTest {

    private static Object eval(String expression, String json) throws Exception {
        return JsonExpression.parse(expression).evaluate(new JSONObject(json));
    }

    @Test
    public void evaluatesAgainstJson() throws Exception {
        JsonExpression size = JsonExpression.parse("item.count > 3 ? 'big' : 'small'");
        assertEquals("big", size.evaluate(new JSONObject("{\"item\":{\"count\":5}}")));
        assertEquals("small", size.evaluate(new JSONObject("{\"item\":{\"count\":2}}")));
        // list[1] is {"n":5}, and 5 + 2 gives 7.
        assertEquals(7, eval("list[1].n + 2", "{\"list\":[{\"n\":1},{\"n\":5}]}"));
        assertEquals("Hi Ann", eval("'Hi ' + user.name", "{\"user\":{\"name\":\"Ann\"}}"));
        // A missing path step gives null rather than throwing. So does an index past the end of an
        // array.
        assertNull(eval("user.missing.deeper", "{\"user\":{}}"));
        assertNull(eval("list[9]", "{\"list\":[1]}"));
    }

    @Test
    public void namedObjectsComeBeforeTheDefaultOne() throws Exception {
        Map<String, JSONObject> context = new HashMap<>();
        context.put("card", new JSONObject("{\"title\":\"named\"}"));
        context.put("default_key", new JSONObject("{\"card\":{\"title\":\"default\"},\"title\":\"plain\"}"));
        // "card" is a key of the map, so it wins over the card inside default_key. "title" is not
        // a key, so it is read from default_key.
        assertEquals("named", JsonExpression.parse("card.title").evaluate(context));
        assertEquals("plain", JsonExpression.parse("title").evaluate(context));
    }

    @Test
    public void precedenceAndAssociativity() throws Exception {
        assertEquals(14, eval("2 + 3 * 4", "{}"));
        assertEquals(20, eval("(2 + 3) * 4", "{}"));
        // Left associativity: (10 - 3) - 2 is 5, where 10 - (3 - 2) would be 9.
        assertEquals(5, eval("10 - 3 - 2", "{}"));
        // Division of two integers gives 3.5, not 3.
        assertEquals(3.5, eval("7 / 2", "{}"));
        assertEquals(1, eval("7 % 3", "{}"));
        assertEquals(true, eval("1 + 1 == 2 && 3 > 2", "{}"));
        assertEquals(true, eval("false && true || true", "{}"));
        assertEquals(true, eval("'b' >= 'a' && 2 != 3", "{}"));
        // Unary minus works both alone in parentheses and after a binary operator.
        assertEquals(-1, eval("(-1)", "{}"));
        assertEquals(1, eval("2 + -1", "{}"));
        assertEquals(2.5, eval("1.5 + 1", "{}"));
    }

    @Test
    public void ternaryAndTruthiness() throws Exception {
        // a = 0 takes the yes branch and -2 the no branch. A missing name and null both count as
        // false.
        assertEquals("yes", eval("a ? 'yes' : 'no'", "{\"a\":0}"));
        assertEquals("no", eval("a ? 'yes' : 'no'", "{\"a\":-2}"));
        assertEquals("no", eval("missing ? 'yes' : 'no'", "{}"));
        assertEquals("no", eval("null ? 'yes' : 'no'", "{}"));
        // The ternary groups to the right: false ? 'a' : (false ? 'b' : 'c').
        assertEquals("c", eval("false ? 'a' : false ? 'b' : 'c'", "{}"));
        assertEquals("a", eval("true ? 'a' : false ? 'b' : 'c'", "{}"));
        assertEquals("inner", eval("true ? (true ? 'inner' : 'x') : 'y'", "{}"));
    }

    @Test
    public void errorsNameWhatIsWrong() throws Exception {
        // Each string must fail to parse, and the thrown message must contain the string itself.
        String[] bad = {"'unclosed", "a = 1", "a & b", "(1 + 2", "1 + 2)", "1.2.3", "a ? b", "#"};
        for (String expression : bad) {
            try {
                JsonExpression.parse(expression);
                fail(expression);
            } catch (com.bytedance.adsdk.c.b.c expected) {
                assertTrue(expected.getMessage().contains(expression));
            }
        }
        try {
            // A string minus a number parses but fails on evaluation with
            // IllegalArgumentException.
            eval("'a' - 1", "{}");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void callsParseWithNestedAndSignedArgumentsButNoFunctionIsDefined() throws Exception {
        for (String call : new String[]{"f(g(1), 2)", "f(-1)", "f()"}) {
            JsonExpression expression = JsonExpression.parse(call);
            try {
                expression.evaluate(new JSONObject());
                fail(call);
            } catch (UnsupportedOperationException expected) {
                assertTrue(expected.getMessage().startsWith("unknown function f"));
            }
        }
    }

    @Test
    public void parsingAgainGivesTheSameTree() throws Exception {
        JsonExpression expression = JsonExpression.parse("a + 1");
        // Parsing again must leave evaluation unchanged: 2 + 1 is still 3.
        expression.parseExpression();
        assertEquals(3, (int) (Integer) expression.evaluate(new JSONObject("{\"a\":2}")));
    }
}
