package com.bytedance.adsdk.c.c.im;

/**
 * Keywords and the values they stand for.
 */
public enum b {
    TRUE("true", Boolean.TRUE), FALSE("false", Boolean.FALSE), NULL("null", null);

    private final String text;
    private final Object value;

    b(String text, Object value) {
        this.text = text;
        this.value = value;
    }

    /**
     * The keyword written as text, or null.
     */
    public static b b(String text) {
        for (b keyword : values()) {
            if (keyword.text.equals(text)) {
                return keyword;
            }
        }
        return null;
    }

    public Object value() {
        return value;
    }
}
