// Stand-in for HMS ML Kit's exception (not served here): a message and an error code.
package com.huawei.hms.mlsdk.common;

public class MLException extends Exception {

    public static final int LANGUAGE_NOT_SUPPORT = 12;
    public static final int ILLEGAL_PARAMETER = 5;

    private final int errCode;

    public MLException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
