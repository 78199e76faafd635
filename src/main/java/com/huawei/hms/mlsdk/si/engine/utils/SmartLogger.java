package com.huawei.hms.mlsdk.si.engine.utils;

import android.util.Log;

/**
 * The SDK's log, through android.util.Log with a common tag prefix.
 */
public final class SmartLogger {
    private static final String PREFIX = "MLSI_";

    private SmartLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(PREFIX + tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, String.valueOf(message));
    }

    /**
     * isSensitive: the message may hold an address or a user's data, so it is logged at debug
     * level only.
     */
    public static void i(String tag, String message, boolean isSensitive) {
        if (isSensitive) {
            d(tag, message);
        } else {
            i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(PREFIX + tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, String.valueOf(message));
    }
}
