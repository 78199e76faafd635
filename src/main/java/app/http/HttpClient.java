/*
 * Fetches this device's tid with a GET to the configured server's api/tid path, sending the
 * install's unique id and Android id as query parameters. It returns the status and the UTF-8
 * body. It returns null when no server is set, and throws IOException on any status but 200 or on
 * an I/O failure.
 */
package app.http;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.SdkSettings;
import app.net.ResponseData;
import app.sdk.SdkConfig;

/**
 * Asks the tid server for this device's tid.
 */
public class HttpClient {

    /**
     * Null when no server is set; a failed request throws.
     */
    public ResponseData request(SdkSettings settings, Context context) throws IOException {
        String server = settings.getServerUrl();
        if (server == null || server.isEmpty()) {
            return null;
        }
        String url = Uri.parse(server).buildUpon().appendEncodedPath("api/tid")
                .appendQueryParameter("unique_id", SdkConfig.getUniqueId())
                .appendQueryParameter("device_id", SdkConfig.getDeviceId())
                .build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each wait at most 10 seconds; past that the call throws a
        // timeout, which is an IOException.
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            int code = connection.getResponseCode();
            // Only 200 counts, so a caller never receives a ResponseData with any other code.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("tid server answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return new ResponseData(code, new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
        } finally {
            // Runs on both return and throw, so the connection is released either way.
            connection.disconnect();
        }
    }
}
