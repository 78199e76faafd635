package com.bytedance.adsdk.c.c.im;

/**
 * Punctuation tokens: they only structure the expression and are gone once it is parsed.
 */
public enum im {
    LEFT_PAREN, COMMA;

    /**
     * Whether a token type is punctuation.
     */
    public static boolean b(Object type) {
        return type instanceof im;
    }
}
