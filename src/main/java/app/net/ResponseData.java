/*
 * Immutable pair of an HTTP status code and a response body, as built from the tid request.
 */
package app.net;

/**
 * A server's answer: status and body.
 */
public final class ResponseData {
    private final int code;
    private final String body;

    public ResponseData(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
