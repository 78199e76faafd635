/*
 * Runs the simultaneous-interpretation recognizer under Robolectric against local WebSocket
 * servers and checks what reaches its listener. Each callback is written into heard as a
 * "key=value", "state=", "error=" or "listening" string, and the tests poll that list with
 * TestHelp.waitFor. The server address travels through the coin.si.server system property, which
 * start or the test sets and tearDown clears. Before each test, setUp grants the microphone
 * permission, sets the token "right" and attaches the listener. SiServer runs the full protocol,
 * while the inner ScriptServer replays fixed replies so that stale partial results and close codes
 * can be staged.
 */
package com.huawei.hms.mlsdk.si;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationConfig;
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationConstants;
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationListener;
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationRecognizer;
import com.tordatix.coin.TestHelp;
import com.tordatix.stub.SiServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The interpretation SDK against its server stand-in: results and translations reach the
 * listener; the protocol's rules and errors.
 */
@RunWith(RobolectricTestRunner.class)
public class SiRecognizerTest {

    /**
     * What the listener heard, in order.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * The same recognizer object serves the whole test; tearDown calls destroy on it after each
     * test.
     */
    private final MLSimultaneousInterpretationRecognizer recognizer = MLSimultaneousInterpretationRecognizer.getInstance();

    private final MLSimultaneousInterpretationListener listener = new MLSimultaneousInterpretationListener() {
        @Override
        public void onRecognizingResults(Bundle partial) {
            // Only the two in-progress keys are kept from a partial bundle, so any other entries
            // it carries never show up in heard.
            for (String key : partial.keySet()) {
                if (key.equals(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZING)
                        || key.equals(MLSimultaneousInterpretationConstants.RESULTS_TRANS_RECOGNIZING)) {
                    heard.add(key + "=" + partial.getString(key));
                }
            }
        }

        @Override
        public void onState(int state, Bundle params) {
            heard.add("state=" + state);
        }

        @Override
        public void onResults(Bundle results) {
            // Final results keep every key, which is how the first test finds the
            // RESULTS_TRANS_RECOGNIZED entry.
            for (String key : results.keySet()) {
                heard.add(key + "=" + results.getString(key));
            }
        }

        @Override
        public void onError(int error, String message) {
            heard.add("error=" + error);
        }

        @Override
        public void onStartListening() {
            heard.add("listening");
        }

        @Override
        public void onVoiceDataReceived(byte[] data) {
        }
    };

    @Before
    public void setUp() {
        shadowOf(TestHelp.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // SiServer instances built with "right" accept this token; aBadTokenIsReported builds one
        // with "other" to force the token error.
        MLApplication.initialize(TestHelp.app()).setAccessToken("right");
        recognizer.setMLSimultaneousInterpretationListener(listener);
    }

    @After
    public void tearDown() {
        recognizer.destroy();
        System.clearProperty("coin.si.server");
    }

    /**
     * The result type is passed here as a string; the first test expects it in the config message
     * as the number 1.
     */
    private void start(String url, String source, String target, String resultType) {
        System.setProperty("coin.si.server", url);
        recognizer.startRecognizing(new MLSimultaneousInterpretationConfig.Factory().setSourceLanguage(source)
                .setTargetLanguage(target).setResultType(resultType).setPerson("en-US-st-3").create());
    }

    /**
     * Matching on a prefix, because recognized text carries a time and a level that vary from run
     * to run.
     */
    private boolean heardStartingWith(String prefix) {
        return heard.stream().anyMatch(h -> h.startsWith(prefix));
    }

    @Test
    public void speechBecomesTextAndTranslationFromTheServer() throws Exception {
        TestHelp.microphone(8000, 1000);
        try (SiServer server = new SiServer(0, "right", 60_000)) {
            start(server.url(), "zh", "en", "1");
            // The translated final result is awaited before the other checks, so the partial and
            // recognized entries are looked up only once it has arrived.
            TestHelp.waitFor(() -> heardStartingWith(MLSimultaneousInterpretationConstants.RESULTS_TRANS_RECOGNIZED), 8000);
            assertTrue(heard.contains("listening"));
            // The server's first message is the config, with the fields in this order and
            // resultType as the number 1 even though start passed "1".
            assertEquals("{\"sourceLanguage\":\"zh\",\"targetLanguage\":\"en\",\"person\":\"en-US-st-3\",\"resultType\":1}", server.received.get(0));
            // The message right after the config carries seq 1.
            assertTrue(JSON.parseObject(server.received.get(1)).getLong("seq") == 1);
            String partial = heard.stream().filter(h -> h.startsWith(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZING + "=")).findFirst().get();
            // The level digits are replaced by 8000 before comparing, so only sentence 1 and the
            // 0.20 second time are checked exactly.
            assertEquals(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZING + "=第1句,0.20秒,音量8000", partial.replaceAll("音量\\d+", "音量8000"));
            String text = heard.stream().filter(h -> h.startsWith(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZED + "=")).findFirst().get()
                    .substring(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZED.length() + 1);
            // The final text must be sentence 1 at a time from 1.00 to 1.99 seconds, with any
            // level.
            assertTrue(text, text.matches("第1句,1\\.\\d\\d秒,音量\\d+"));
            // The expected translation is the recognized text with the target language in brackets
            // in front of it, "[en] ".
            assertTrue(heard.contains(MLSimultaneousInterpretationConstants.RESULTS_TRANS_RECOGNIZED + "=[en] " + text));
        }
    }

    @Test
    public void theDurationLimitSendsTheEndAndTheSentenceFinishes() throws Exception {
        TestHelp.microphone(8000, 600_000);
        try (SiServer server = new SiServer(0, "right", 60_000)) {
            start(server.url(), "zh", "en", "1");
            TestHelp.waitFor(() -> heardStartingWith(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZING), 8000);
            // The clock moves 61 seconds inside the condition, so each poll pushes it further
            // until a recognized result turns up or the wait runs out.
            TestHelp.waitFor(() -> {
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(61));
                return heardStartingWith(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZED);
            }, 8000);
        }
    }

    @Test
    public void aBadTokenIsReported() throws Exception {
        TestHelp.microphone(0, 0);
        // This server was built with "other" while setUp set "right", so the listener must hear
        // ERR_INVALIDE_TOKEN.
        try (SiServer server = new SiServer(0, "other", 60_000)) {
            start(server.url(), "zh", "en", "1");
            TestHelp.waitFor(() -> heard.contains("error=" + MLSimultaneousInterpretationConstants.ERR_INVALIDE_TOKEN), 5000);
        }
    }

    @Test
    public void badParametersAreReported() throws Exception {
        TestHelp.microphone(0, 0);
        try (SiServer server = new SiServer(0, "right", 60_000)) {
            // The only difference from the passing run is the target language: zh to fr must be
            // answered with ERR_PARAM_ERROR.
            start(server.url(), "zh", "fr", "1");
            TestHelp.waitFor(() -> heard.contains("error=" + MLSimultaneousInterpretationConstants.ERR_PARAM_ERROR), 5000);
        }
    }

    /**
     * A server that answers the config message with a fixed script.
     */
    private static final class ScriptServer extends WebSocketServer {
        /**
         * Every config message received; its size counts how many times a session was set up,
         * which the close-code test uses to spot reconnects.
         */
        final List<String> configs = new CopyOnWriteArrayList<>();
        final String[] script;
        final java.util.concurrent.CountDownLatch ready = new java.util.concurrent.CountDownLatch(1);

        ScriptServer(String... script) throws InterruptedException {
            // Port 0 on the loopback address lets the system pick a free port, which the tests
            // read back with getPort.
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            this.script = script;
            setReuseAddr(true);
            // start runs the server on its own thread, and waiting on ready, which onStart counts
            // down, keeps the constructor from returning before the server listens.
            start();
            ready.await();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            // Only the config message, the one naming sourceLanguage, triggers the script, which
            // is sent in full and in order; other messages are ignored.
            if (message.contains("sourceLanguage")) {
                configs.add(message);
                for (String line : script) {
                    conn.send(line);
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            ready.countDown();
        }
    }

    @Test
    public void aStalePartialIsDropped() throws Exception {
        TestHelp.microphone(0, 0);
        // After status 1 come sn 1 pn 2 "new", then sn 1 pn 1 "stale", which is behind the pn
        // already shown for sn 1, then sn 2 pn 1 "next".
        ScriptServer server = new ScriptServer("{\"status\":1}",
                "{\"msgType\":\"text\",\"sn\":1,\"pn\":2,\"sentenceType\":0,\"text\":\"new\"}",
                "{\"msgType\":\"text\",\"sn\":1,\"pn\":1,\"sentenceType\":0,\"text\":\"stale\"}",
                "{\"msgType\":\"text\",\"sn\":2,\"pn\":1,\"sentenceType\":0,\"text\":\"next\"}");
        try {
            start("ws://127.0.0.1:" + server.getPort(), "en", "zh", "0");
            String key = MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZING + "=";
            // "next" is the last reply, so once it is heard the stale one has already come in and
            // should have been dropped.
            TestHelp.waitFor(() -> heard.contains(key + "next"), 5000);
            assertTrue(heard.contains(key + "new"));
            assertTrue(!heard.contains(key + "stale"));
        } finally {
            server.stop(1000);
        }
    }

    @Test
    public void closeCodesReconnectOrReport() throws Exception {
        TestHelp.microphone(0, 0);
        ScriptServer server = new ScriptServer("{\"status\":1}");
        try {
            start("ws://127.0.0.1:" + server.getPort(), "en", "zh", "0");
            TestHelp.waitFor(() -> server.configs.size() == 1, 5000);
            // Close code 3016 must make the client reconnect and send its config again, so configs
            // grows to 2 and the listener hears STATE_SERVICE_RECONNECTING.
            server.getConnections().forEach(c -> c.close(3016, "restart"));
            TestHelp.waitFor(() -> server.configs.size() == 2, 5000);
            assertTrue(heard.contains("state=" + MLSimultaneousInterpretationConstants.STATE_SERVICE_RECONNECTING));

            // Code 4000 must end the session instead, and the listener gets
            // ERR_SERVICE_UNAVAILABLE.
            server.getConnections().forEach(c -> c.close(4000, "gone"));
            TestHelp.waitFor(() -> heard.contains("error=" + MLSimultaneousInterpretationConstants.ERR_SERVICE_UNAVAILABLE), 5000);
            // The pause gives any late reconnect time to show up; configs staying at 2 shows that
            // none was made.
            Thread.sleep(1500);
            assertEquals(2, server.configs.size());
        } finally {
            server.stop(1000);
        }
    }

    @Test
    public void aReconnectDueAfterADisconnectStaysOff() throws Exception {
        ScriptServer server = new ScriptServer();
        try {
            System.setProperty("coin.si.server", "ws://127.0.0.1:" + server.getPort());
            // Uses the engine's client directly, with the property pointing at a server that has
            // an empty script.
            com.huawei.hms.mlsdk.si.engine.utils.WebSocketClient client = new com.huawei.hms.mlsdk.si.engine.utils.WebSocketClient();
            client.scheduleReconnect(100);
            // Disconnecting right after scheduling must cancel the pending reconnect: a second
            // later the server still has no connection.
            client.disconnect();
            Thread.sleep(1000);
            assertTrue(server.getConnections().isEmpty());
        } finally {
            server.stop(1000);
        }
    }
}
