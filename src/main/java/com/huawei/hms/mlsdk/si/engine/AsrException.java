/*
 * Holds a numeric code, a message, an extra object and a cause for a speech failure. getMessage
 * returns the field set here, not anything passed to Exception, and the cause is kept apart from
 * getCause.
 */
package com.huawei.hms.mlsdk.si.engine;

public class AsrException extends Exception {

    private int code;
    private String message;
    private Object ext;
    private Throwable throwable;

    public AsrException(int code, String message, Object ext, Throwable throwable){
        this.code = code;
        this.message = message;
        this.ext = ext;
        this.throwable = throwable;
    }

    public int getCode() {
        return this.code;
    }

    public Object getExt() {
        return this.ext;
    }

    public String getMessage() {
        return this.message;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

}
