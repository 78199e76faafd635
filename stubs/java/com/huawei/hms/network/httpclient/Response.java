// Stand-in for Huawei's network kit response (not served here): the HTTP status code.
package com.huawei.hms.network.httpclient;

public class Response {
    private final int code;

    public Response(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
