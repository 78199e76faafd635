/*
 * Holds an error code and message in final fields; toString formats them as, for example,
 * AdError{3, no fill}.
 */
package com.bytedance.msdk.api;

/**
 * Why an ad failed.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{" + code + ", " + message + "}";
    }
}
