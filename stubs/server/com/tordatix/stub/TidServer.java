// Stand-in for the device-identity (tid) server (not here): GET /api/tid?unique_id=..&device_id=..
// issues a new random tid and client key as JSON. Loopback only.
// Start: mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.tordatix.stub.TidServer -Dexec.args=8092
// and run the app with -Dcoin.tid.server=http://127.0.0.1:8092
package com.tordatix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers any request method on /api/tid with JSON, checking only that the raw query contains
 * "unique_id=" (otherwise 400); device_id is never read, and each success returns a random UUID
 * tid with a 32-hex-digit key and increments issued.
 */
public final class TidServer implements AutoCloseable {

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /**
     * How many tids were issued.
     */
    public final AtomicInteger issued = new AtomicInteger();

    public TidServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/tid", this::issue);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void issue(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        int status;
        String body;
        if (query == null || !query.contains("unique_id=")) {
            status = 400;
            body = "{\"error\":\"unique_id missing\"}";
        } else {
            byte[] key = new byte[16];
            random.nextBytes(key);
            StringBuilder clientKey = new StringBuilder();
            for (byte b : key) {
                clientKey.append(String.format("%02x", b));
            }
            status = 200;
            body = "{\"tid\":\"" + UUID.randomUUID() + "\",\"client_key\":\"" + clientKey + "\"}";
            issued.incrementAndGet();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        TidServer server = new TidServer(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println("tid server on " + server.url() + " (run the app with -Dcoin.tid.server=" + server.url() + ")");
    }
}
