/*
 * Wraps one okhttp WebSocket built from a Builder's URL list, headers and optional SSL settings.
 * connect opens the socket asynchronously, and okhttp's listener threads then drive the callback
 * and the connected and closing flags. close and the server's own close both set closing. A new
 * connect clears closing but leaves connected false until onOpen, so isActive turns true only
 * after the socket opens.
 */
package com.huawei.hms.mlsdk.si.engine.utils;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection (okhttp) to the first of its URLs, with its headers; events go to the
 * callback: open to onResponse, text to onMessage, bytes to onData, the server's close to onStatus
 * (closing) and onError (closed), failures to onFailure.
 */
public class WebSocketManager {
    private static final String TAG = "WebSocketManager";

    public static class Builder {
        private SecureSSLSocketFactory sslSocketFactory;
        private SecureX509TrustManager trustManager;
        private List<String> urls = new ArrayList<>();
        private Map<String, String> headers = new HashMap<>();

        public Builder setSslConfig(SecureSSLSocketFactory sslSocketFactory, SecureX509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            return this;
        }

        public Builder setUrls(List<String> urls) {
            this.urls = urls;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }
    }

    private final Builder builder;
    private final OkHttpClient client;
    /**
     * Volatile because okhttp calls the listener on its own threads while the caller reads and
     * writes these fields.
     */
    private volatile ResponseCallback callback;
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private volatile boolean closing;

    public WebSocketManager(Builder builder) {
        this.builder = builder;
        // A ping every 20 seconds keeps the connection alive, and a peer that stops answering
        // surfaces as onFailure.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS);
        // The SSL pair is applied only when both parts are set. Otherwise okhttp's default socket
        // factory and trust are used.
        if (builder.sslSocketFactory != null && builder.trustManager != null) {
            clientBuilder.sslSocketFactory(builder.sslSocketFactory, builder.trustManager);
        }
        client = clientBuilder.build();
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Synchronized with close so the two do not interleave on webSocket and closing.
     */
    public synchronized void connect() {
        // An empty URL list does not throw. It reports a ConnectException through onFailure with a
        // null response.
        if (builder.urls.isEmpty()) {
            ResponseCallback target = callback;
            if (target != null) {
                target.onFailure(new java.net.ConnectException("no server address"), null);
            }
            return;
        }
        Request.Builder request = new Request.Builder().url(builder.urls.get(0));
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            // Null-valued headers are skipped, and header() replaces any earlier value of the same
            // name.
            if (header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        closing = false;
        // newWebSocket returns at once, and the outcome arrives later through Listener.
        webSocket = client.newWebSocket(request.build(), new Listener());
    }

    public synchronized void close() {
        // Setting both flags first makes isActive false at once. 1000 is the normal-closure code.
        closing = true;
        connected = false;
        if (webSocket != null) {
            webSocket.close(1000, "closed by client");
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * False once the connection is closing or closed.
     */
    public boolean isActive() {
        return connected && !closing;
    }

    public boolean send(String message) {
        WebSocket socket = webSocket;
        // False for a null message, before connect, or when okhttp refuses the message because the
        // socket is closing or its queue is full.
        return socket != null && message != null && socket.send(message);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, okhttp3.Response response) {
            // Only the HTTP status code of the upgrade response reaches the callback.
            connected = true;
            ResponseCallback target = callback;
            if (target != null) {
                target.onResponse(new Response(response.code()));
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            ResponseCallback target = callback;
            if (target != null) {
                target.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            ResponseCallback target = callback;
            if (target != null) {
                target.onData(bytes.toByteArray());
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            closing = true;
            ResponseCallback target = callback;
            if (target != null) {
                target.onStatus(code, reason);
            }
            // Echoing the peer's code completes the closing handshake, and onClosed follows.
            socket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            connected = false;
            closing = true;
            ResponseCallback target = callback;
            if (target != null) {
                // Every completed close reaches onError, including a normal 1000 close.
                target.onError(code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
            SmartLogger.w(TAG, "failure: " + t);
            connected = false;
            closing = true;
            ResponseCallback target = callback;
            if (target != null) {
                // response is null when the failure came before any HTTP response, for example a
                // refused connection.
                target.onFailure(t, response == null ? null : new Response(response.code()));
            }
        }
    }
}
