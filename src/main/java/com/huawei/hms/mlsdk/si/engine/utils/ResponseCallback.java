package com.huawei.hms.mlsdk.si.engine.utils;

import com.huawei.hms.network.httpclient.Response;

/**
 * 回调接口
 *
 */
public interface ResponseCallback {

    public void onComplete();


    /**
     * @param code    Error code.
     * @param message Error message.
     */
    public void onError(int code, String message);

    /**
     * @param response The {@link Response}.
     */
    public void onResponse(Response response);

    /**
     * @param message Message.
     */
    public void onMessage(String message);

    /**
     * @param t        Cause of the error.
     * @param response The {@link Response}.
     */
    public void onFailure(Throwable t, Response response);

    /**
     * @param data Data.
     */
    public void onData(byte[] data);


    /**
     * @param errorCode Error code.
     * @param error     Error message.
     */
    public void onStatus(int errorCode, String error);
}
