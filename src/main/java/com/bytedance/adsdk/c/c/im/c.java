package com.bytedance.adsdk.c.c.im;

/**
 * Kinds of value nodes.
 */
public enum c {
    METHOD, NUMBER, STRING, VARIABLE, KEYWORD, EXPRESSION
}
