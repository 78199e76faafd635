// Stand-in for Huawei's audio editor SDK logger (not served): logs through android.util.Log.
package com.huawei.hms.audioeditor.sdk.util;

import android.util.Log;

public final class SmartLog {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
