// Stand-in for the simultaneous-interpretation server (not here), speaking the SDK's protocol on
// loopback: a bearer token, a config message ({"status":1} when valid, 7002 when not), audio blocks
// as base64 JSON, heartbeats, and results computed from the audio received: a run of loud audio is
// a sentence, described by its length and loudness, as partials (sentenceType 0) and a final
// (sentenceType 1) with its translation marked with the target language; result type 2 adds the
// translation's speech (base64 WAV). A bad token gets {"status":7001} and close code 3001.
// Start: mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.tordatix.stub.SiServer -Dexec.args="8091 TOKEN"
// and run the app with -Dcoin.si.server=ws://127.0.0.1:8091 -Dcoin.si.token=TOKEN
package com.tordatix.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SiServer extends WebSocketServer implements AutoCloseable {
    static final double VOICE_RMS = 500;
    /**
     * 40 ms audio blocks: this many silent ones after speech end a sentence.
     */
    static final int SILENT_BLOCKS_TO_END = 8;
    static final int BLOCKS_PER_PARTIAL = 5;
    static final List<String> LANGUAGES = Arrays.asList("zh", "en");
    static final List<String> PERSONS = Arrays.asList("zh-Hans-st-3", "zh-Hans-st-4", "en-US-st-3", "en-US-st-4");

    private final String token;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService beats = Executors.newSingleThreadScheduledExecutor();
    /**
     * Every text message received, in order.
     */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private static final class Session {
        JSONObject config;
        int sn = 1;
        int pn = 1;
        int voicedBlocks;
        int silentBlocks;
        double energySum;
    }

    public SiServer(int port, String token, long beatMs) throws InterruptedException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.token = token;
        setReuseAddr(true);
        start();
        started.await(5, TimeUnit.SECONDS);
        beats.scheduleAtFixedRate(() -> broadcast("{\"beat\":true}"), beatMs, beatMs, TimeUnit.MILLISECONDS);
    }

    /**
     * The address to point the app at (the system property coin.si.server).
     */
    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!("Bearer " + token).equals(handshake.getFieldValue("Authorization"))) {
            conn.send("{\"status\":7001}");
            conn.close(3001, "Authentication failed.");
            return;
        }
        conn.setAttachment(new Session());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
        Session session = conn.getAttachment();
        if (session == null) {
            return;
        }
        JSONObject json = JSON.parseObject(message);
        if (session.config == null) {
            if (!LANGUAGES.contains(json.getString("sourceLanguage")) || !LANGUAGES.contains(json.getString("targetLanguage"))
                    || !PERSONS.contains(json.getString("person")) || !Arrays.asList(0, 1, 2).contains(json.getInteger("resultType"))) {
                conn.send("{\"status\":7002}");
                return;
            }
            session.config = json;
            conn.send("{\"status\":1}");
            return;
        }
        byte[] audio = Base64.getDecoder().decode(json.getString("audioData"));
        if (audio.length == 1 && audio[0] == 'e') {
            if (session.voicedBlocks > 0) {
                finish(conn, session);
            }
            return;
        }
        double energy = rms(audio);
        if (energy >= VOICE_RMS) {
            session.voicedBlocks++;
            session.silentBlocks = 0;
            session.energySum += energy;
            if (session.voicedBlocks % BLOCKS_PER_PARTIAL == 0) {
                JSONObject partial = result(session, 0);
                partial.put("text", describe(session));
                conn.send(partial.toJSONString());
                session.pn++;
            }
        } else if (session.voicedBlocks > 0 && ++session.silentBlocks >= SILENT_BLOCKS_TO_END) {
            finish(conn, session);
        }
    }

    private void finish(WebSocket conn, Session session) {
        String text = describe(session);
        String translation = "[" + session.config.getString("targetLanguage") + "] " + text;
        JSONObject result = result(session, 1);
        result.put("text", text);
        int resultType = session.config.getInteger("resultType");
        if (resultType > 0) {
            result.put("translate", translation);
        }
        conn.send(result.toJSONString());
        if (resultType == 2) {
            JSONObject speech = new JSONObject();
            speech.put("msgType", "audio");
            speech.put("sn", session.sn);
            speech.put("audio", Base64.getEncoder().encodeToString(speech(translation)));
            conn.send(speech.toJSONString());
        }
        session.sn++;
        session.pn = 1;
        session.voicedBlocks = 0;
        session.silentBlocks = 0;
        session.energySum = 0;
    }

    private static JSONObject result(Session session, int sentenceType) {
        JSONObject result = new JSONObject();
        result.put("msgType", "text");
        result.put("sn", session.sn);
        result.put("pn", session.pn);
        result.put("sentenceType", sentenceType);
        return result;
    }

    private static String describe(Session session) {
        double seconds = session.voicedBlocks * 0.04;
        long loudness = Math.round(session.energySum / session.voicedBlocks);
        return "en".equals(session.config.getString("sourceLanguage"))
                ? String.format(Locale.US, "Sentence %d, %.2f s, loudness %d", session.sn, seconds, loudness)
                : String.format(Locale.US, "第%d句,%.2f秒,音量%d", session.sn, seconds, loudness);
    }

    /**
     * The translation "spoken": a 16 kHz WAV with 100 ms of tone a character.
     */
    private static byte[] speech(String text) {
        int samples = 1600 * text.length();
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * (200 + text.charAt(i / 1600) % 50 * 4) * i / 16000)));
        }
        return wav.array();
    }

    static double rms(byte[] pcm) {
        ByteBuffer samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        int count = pcm.length / 2;
        if (count == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            double value = samples.getShort();
            sum += value * value;
        }
        return Math.sqrt(sum / count);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void close() throws InterruptedException {
        beats.shutdownNow();
        stop(1000);
    }

    public static void main(String[] args) throws InterruptedException {
        SiServer server = new SiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091, args.length > 1 ? args[1] : "local-token", 10_000);
        System.out.println("interpretation server on " + server.url());
    }
}
