package com.bytedance.adsdk.c.b;

/**
 * A malformed expression: what is wrong, and the text where it is.
 */
public class b extends IllegalArgumentException {

    public b(String message, String expression) {
        super(message + ": " + expression);
    }
}
