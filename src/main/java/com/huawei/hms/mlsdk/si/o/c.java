package com.huawei.hms.mlsdk.si.o;

import com.huawei.hms.network.httpclient.Response;

/**
 * 回调接口
 *
 */
public interface c {

    /**
     * Argument types alone pick the callback, so a bare null argument won't compile, being
     * ambiguous among the String, Response and byte[] forms.
     */
    public void a();


    /**
     * @param code    Error code.
     * @param message Error message.
     */
    public void a(int code, String message);

    /**
     * @param response The {@link Response}.
     */
    public void a(Response response);

    /**
     * @param message Message.
     */
    public void a(String message);

    /**
     * @param t        Cause of the error.
     * @param response The {@link Response}.
     */
    public void a(Throwable t, Response response);

    /**
     * @param data Data.
     */
    public void a(byte[] data);


    /**
     * @param errorCode Error code.
     * @param error     Error message.
     */
    public void b(int errorCode, String error);
}
