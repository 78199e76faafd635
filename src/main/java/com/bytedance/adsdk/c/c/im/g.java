package com.bytedance.adsdk.c.c.im;

/**
 * Operators, with their text and binding level (5 binds tightest; the ternary's parts have 0 and
 * are folded after the others).
 */
public enum g {
    MULTI("*", 5), DIVISION("/", 5), MOD("%", 5),
    PLUS("+", 4), MINUS("-", 4),
    GT(">", 3), GT_EQ(">=", 3), LT("<", 3), LT_EQ("<=", 3), EQ("==", 3), NOT_EQ("!=", 3),
    DOUBLE_AMP("&&", 2),
    DOUBLE_BAR("||", 1),
    QUESTION("?", 0), COLON(":", 0);

    private final String text;
    private final int level;

    g(String text, int level) {
        this.text = text;
        this.level = level;
    }

    /**
     * The operator written as text, or null.
     */
    public static g b(String text) {
        for (g operator : values()) {
            if (operator.text.equals(text)) {
                return operator;
            }
        }
        return null;
    }

    /**
     * Whether a token type is an operator.
     */
    public static boolean b(Object type) {
        return type instanceof g;
    }

    public int c() {
        return level;
    }
}
