package com.bytedance.adsdk.c.b;

/**
 * An expression that could not be parsed, with the reason.
 */
public class c extends RuntimeException {

    public c(String expression, Throwable cause) {
        super("cannot parse expression: " + expression, cause);
    }
}
