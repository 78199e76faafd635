package com.huawei.hms.mlsdk.si.engine;

import android.os.Bundle;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

/**
 * An engine error: its code, message and, in the extras, the server's sub-code ("subErrorCode").
 */
@KeepSI
public class SiError {
    private final int errorCode;
    private final String message;
    private final Bundle extras;

    public SiError(int errorCode, String message, Bundle extras) {
        this.errorCode = errorCode;
        this.message = message;
        this.extras = extras;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the extras carry no sub-code.
     */
    public Integer getSubErrorCode() {
        if (extras == null || !extras.containsKey("subErrorCode")) {
            return null;
        }
        return extras.getInt("subErrorCode");
    }
}
