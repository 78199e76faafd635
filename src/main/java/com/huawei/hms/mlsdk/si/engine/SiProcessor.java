/*
 * Streams captured audio to a cloud speech service over a websocket and passes the replies to
 * registered listeners. start installs a callback on the WebSocketClient and connects. When the
 * socket opens, the callback sends a JSON config built from the engine config, and a server status
 * 1 message marks the session active and starts a worker thread. Callers feed audio through
 * setInput, which queues it in the AudioBlockSplitter, and through finishInput, which queues a
 * one-byte 'e' end marker. The worker takes blocks under the shared lock, waits on its condition
 * while inactive or while the queue is empty, and sends each block as a numbered data message.
 * Close codes, failures and error statuses end the session through onAbnormal or, for long
 * recognition, schedule a reconnect after 1000 ms.
 */
package com.huawei.hms.mlsdk.si.engine;

import android.os.Bundle;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.mlsdk.si.engine.cloud.vo.SiConfigRequest;
import com.huawei.hms.mlsdk.si.engine.cloud.vo.SiDataRequest;
import com.huawei.hms.mlsdk.si.engine.utils.AudioBlockSplitter;
import com.huawei.hms.mlsdk.si.engine.utils.NetworkStatus;
import com.huawei.hms.mlsdk.si.engine.utils.SmartLogger;
import com.huawei.hms.mlsdk.si.engine.utils.WebSocketClient;
import com.huawei.hms.mlsdk.si.engine.utils.ResponseCallback;
import com.huawei.hms.mlsdk.si.strings.StringUtils;
import com.huawei.hms.network.httpclient.Response;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLException;

/**
 * Drives one recognition session over a websocket. start connects and sends the config; once the
 * server reports status 1, a worker thread streams queued audio blocks. Every listener is cast to
 * SiEngine.ProcessorListener, so each added listener must implement it.
 */
public class SiProcessor {
    private final static String TAG = "SiProcessor";

    /** 同步锁 */
    private Lock lock = new ReentrantLock();

    /**
     * Signalled through notifyWaiters. The only await calls on it are in the worker, made while
     * holding lock: one while inactive, one while the queue is empty.
     */
    private Condition condition = lock.newCondition();

    /**
     * Filled through addListener; every notification loop visits entries in insertion order.
     */
    private List<ResultListener> listeners = new ArrayList<ResultListener>();

    /**
     * Loop condition of the worker. It is set just before a worker starts on status 1 and cleared
     * by destroy and onAbnormal.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * True from server status 1 until a close, an abnormal end or destroy. The worker sends a
     * block only while it is true.
     */
    private final AtomicBoolean active = new AtomicBoolean(false);

    /**
     * True only while the worker is inside an await. setInput, finishInput and setActive signal
     * only when it is set.
     */
    private final AtomicBoolean waiting = new AtomicBoolean(false);

    private AudioBlockSplitter audioBuffer;

    /**
     * Pre-incremented for each data message and for the end marker, so the first send carries 1.
     * Nothing here resets it, so numbers keep rising across reconnects.
     */
    private long messageSeqNo = 0;

    /**
     * Set by onAbnormal and by a long-recognition close. Once true, onFailure no longer reports
     * the 1003 service error.
     */
    private volatile boolean finished = false;

    /**
     * Status 1 starts a new worker only while this is null. It is cleared when a worker stops on
     * the duration limit.
     */
    private volatile Thread processThread;

    private WebSocketClient webSocketClient = null;

    private volatile boolean available = true;

    /**
     * Wall-clock time of a worker's first data send.
     */
    private long timeOfFirstSend = 0;

    private SiEngine engine;

    /**
     * Each incoming message replaces this with a fresh timer, so the duration limit counts from
     * the last server message, not from the first send.
     */
    private volatile AudioTimer timer;

    /**
     * Set by destroy; from then on, incoming messages are dropped before parsing.
     */
    private volatile boolean destroyed = false;

    /**
     * socket close code
     */
    private AtomicInteger closeCode = new AtomicInteger(-1);

    /**
     * 识别引擎是否建立过连接
     */
    private AtomicBoolean opened = new AtomicBoolean(false);

    /**
     * Creates the audio queue and checks the network once; the result of that check decides
     * whether start may connect.
     */
    public SiProcessor(SiEngine engine) {
        this.engine = engine;
        this.audioBuffer = new AudioBlockSplitter(1280);
        if (isNoNetwork()) {
            for (ResultListener listener : listeners) {
                SiError error = new SiError(SiConstants.State.NO_NETWORK, "No network", null);
                ((SiEngine.ProcessorListener) listener).onError(error);
            }
            // Once false, start reports error 7 and returns without connecting; nothing in this
            // class sets it back to true.
            available = false;
        }
    }

    /**
     * Measures milliseconds on the elapsedRealtime clock, which wall-clock changes don't affect,
     * from a start point, and compares them with the engine's maximum audio duration.
     */
    public class AudioTimer {
        private Long startTime = 0L;

        private int duration = 0;

        public void reset(Long startTime) {
            this.startTime = startTime;
            this.duration = 0;
        }

        public void measure() {
            // Example: start 10000 and now 70500 give a duration of 60500.
            this.duration = (int) (SystemClock.elapsedRealtime() - startTime);
        }

        public boolean isDurationExceeded() {
            // The comparison is strict: with a limit of 60000, a duration of exactly 60000 is not
            // exceeded, but 60001 is.
            if (duration > engine.getEngineConfig().getMaxAudioDuration()) {
                return true;
            }
            return false;
        }
    }

    /** 判断是否存在网络(异常中断) */
    private boolean isNoNetwork() {
        int status = NetworkStatus.getStatus();
        // NetworkStatus values 1 and 2 both count as no network here.
        return status == 1 || status == 2;
    }

    /** 判断网络是否受限 */
    private boolean isNetworkLimited() {
        int status = NetworkStatus.getStatus();
        return status == 3;
    }

    public void onMessage(String resultText) {
    }

    /**
     * Condition.signal requires the caller to hold the lock, so the lock is taken first. signal
     * wakes at most one thread.
     */
    private void notifyWaiters() {
        lock.lock();
        try {
            condition.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clears queued audio, then clears active and running and signals. A worker in either wait
     * wakes, finds an empty queue and running false, and leaves its loop. The socket is
     * disconnected last.
     */
    public void destroy() {
        synchronized (this) {
            destroyed = true;
            if (audioBuffer != null) {
                audioBuffer.clearQueue();
            }
            setActive(false);
            running.set(false);
            notifyWaiters();
            if (webSocketClient != null) {
                webSocketClient.disconnect();
            }
        }
    }

    public boolean isAvailable() {
        return this.available;
    }

    /**
     * 建立websocket连接并注册回调
     */
    public synchronized void start() {
        // Every start call made while unavailable reports NO_NETWORK to each listener again.
        if (!available) {
            for (ResultListener listener : listeners) {
                // 无网络
                SiError error = new SiError(SiConstants.State.NO_NETWORK, "No network", null);
                ((SiEngine.ProcessorListener) listener).onError(error);
            }
            return;
        }
        // The client is created once and kept across start calls; each call installs a new
        // callback object on it.
        if (webSocketClient == null) {
            SmartLogger.i(TAG, "create WebSocketClient");
            webSocketClient = new WebSocketClient();
        }
        webSocketClient.setListener(new ResponseCallback() {
            @Override
            public void onData(byte[] data) {
            }

            @Override
            public void onError(int code, String message) {
                SmartLogger.i(TAG, "onClosed: code: " + code + "reason: " + message);
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                // The checks run in order: a reconnect for connection-level failures, a skip when
                // a reconnect close code is recorded, then no-network, then general service
                // errors.
                SmartLogger.e(TAG, StringUtils.startBuilder("onFailure socket error: ").append(t.getMessage()).append(", ").append(t.getClass().getSimpleName()).toString());
                // 识别引擎已经断开websocket
                if (engine.isRecognizerLong() && webSocketClient != null && !webSocketClient.isActive()) {
                    // In long recognition these host-lookup, TLS and connect failures lead to a
                    // reconnect. Listeners first get an empty final RECOGNIZING result and the
                    // SERVICE_RECONNECTING state.
                    if (t instanceof UnknownHostException || t instanceof SSLException || t instanceof ConnectException) {
                        // 发送状态码
                        for (ResultListener listener : listeners) {
                            SiResult result = new SiResult(SiConstants.State.RECOGNIZING, null, "", true);
                            ((SiEngine.ProcessorListener) listener).onResult(result);
                            ((SiEngine.ProcessorListener) listener).onState(SiConstants.State.SERVICE_RECONNECTING);
                        }
                        webSocketClient.scheduleReconnect(1000L);
                        return;
                    }
                }

                // Skips further reporting when the last recorded close code is one of the
                // reconnect codes while long recognition is still active.
                if (engine.isRecognizerLong() && active.get() && isReconnectCode(closeCode.get())) {
                    SmartLogger.i(TAG, "onFailure socket already reconnect in onClosing");
                    return;
                }
                if (t instanceof IOException) {
                    if (isNoNetwork()) {
                        notifyAbnormal(SiConstants.State.NO_NETWORK, "No network", null);
                        return;
                    }
                }
                // Error 1003 is raised only while the session is not finished. A 502 response also
                // raises 1005, so one failure can deliver both errors.
                if (!finished) {
                    SmartLogger.i(TAG, t.getMessage() + " isFinished=" + finished);
                    notifyAbnormal(SiConstants.State.SERVICE_UNAVAILABLE, "Service unavailable", 1003);
                }
                if (response != null && 502 == response.getCode()) {
                    notifyAbnormal(SiConstants.State.SERVICE_UNAVAILABLE, "Service unavailable", 1005);
                }
            }

            // Handles a server close. In long recognition the session is marked finished and
            // inactive. Then either a reconnect is scheduled, or listeners get a final OK_FINISHED
            // result followed by an error: INVALIDATE_TOKEN for 3001, SERVICE_UNAVAILABLE
            // otherwise, each with the status as subErrorCode.
            @Override
            public void onStatus(int status, String reason) {
                // 记录 code 码
                closeCode.set(status);
                SmartLogger.i(TAG, "closing:" + status + "," + reason);
                // 如果是长语音识别 识别引擎断开 处理重连
                if (engine.isRecognizerLong()) {
                    finished = true;
                    setActive(false);
                    // isReconnectCode also requires the client to report inactive. A reconnect
                    // code on a client that still reports active therefore takes the error branch.
                    if (isReconnectCode(status)) {
                        // 发送状态码
                        for (ResultListener listener : listeners) {
                            SiResult result = new SiResult(SiConstants.State.RECOGNIZING, null, "", true);
                            ((SiEngine.ProcessorListener) listener).onResult(result);
                            ((SiEngine.ProcessorListener) listener).onState(SiConstants.State.SERVICE_RECONNECTING);
                        }
                        webSocketClient.scheduleReconnect(1000L);
                    } else {
                        for (ResultListener listener : listeners) {
                            SiResult result = new SiResult(SiConstants.State.OK_FINISHED, null, "", true);
                            ((SiEngine.ProcessorListener) listener).onResult(result);
                        }
                        Bundle bundle = new Bundle();
                        if (3001 == status) {
                            bundle.putInt("subErrorCode", 3001);
                            for (ResultListener listener : listeners) {
                                SiError error = new SiError(SiConstants.State.INVALIDATE_TOKEN, reason, bundle);
                                ((SiEngine.ProcessorListener) listener).onError(error);
                            }
                        } else {
                            bundle.putInt("subErrorCode", status);
                            for (ResultListener listener : listeners) {
                                SiError error = new SiError(SiConstants.State.SERVICE_UNAVAILABLE, reason, bundle);
                                ((SiEngine.ProcessorListener) listener).onError(error);
                            }
                        }
                    }
                } else {
                    // Status 0 reports nothing. Any other status ends the session through
                    // onAbnormal, and 3001 gets an authentication message.
                    if (status != 0) {
                        String info = "Service unavailable";
                        if (3001 == status) {
                            info = "Authentication failed.";
                        }
                        notifyAbnormal(SiConstants.State.SERVICE_UNAVAILABLE, info, status);
                    }
                }
            }

            @Override
            public void onResponse(Response response) {
                // Runs when the socket opens, reconnects included. It resets the close code so
                // that an old reconnect code no longer affects onFailure, then sends the start
                // config.
                SmartLogger.i(TAG, "onOpen");
                // 重置closeCode
                closeCode.set(-1);
                // 标识建立过连接
                if (!opened.get()) {
                    opened.set(true);
                }
                // 发送start消息
                SiConfigRequest start = new SiConfigRequest();
                start.setSourceLanguage(engine.getEngineConfig().getSourceLanguage());
                start.setTargetLanguage(engine.getEngineConfig().getTargetLanguage());
                start.setResultType(Integer.valueOf(engine.getEngineConfig().getResultType()));
                start.setPerson(engine.getEngineConfig().getPerson());
                StringBuilder startBuilder = new StringBuilder(701);
                // Example: source zh, target en, person p and resultType 1 give
                // {"sourceLanguage":"zh","targetLanguage":"en","person":"p","resultType":1}.
                startBuilder.append("{\"sourceLanguage\":\"").append(start.getSourceLanguage()).append("\",");
                startBuilder.append("\"targetLanguage\":\"").append(start.getTargetLanguage()).append("\",");
                startBuilder.append("\"person\":\"").append(start.getPerson()).append("\",");
                startBuilder.append("\"resultType\":").append(start.getResultType()).append("}");
                String message = startBuilder.toString();
                SmartLogger.i(TAG, "send start ");
                SmartLogger.d(TAG, "onOpen: message->" + message);
                if (webSocketClient != null) {
                    webSocketClient.sendMessage(message);
                }
            }

            @Override
            public void onMessage(String txtMsg) {
                SmartLogger.i(TAG, "onMessage:");
                // Destroy()函数被调用
                if (destroyed) {
                    SmartLogger.i(TAG, "although receive message, but Destroy() is called");
                    return;
                }
                SmartLogger.d(TAG, txtMsg);
                // A message with beat true is a heartbeat and is ignored. One with a status key is
                // a control message. Anything else is a result or is passed on as text.
                JSONObject jobj = JSON.parseObject(txtMsg);
                if (jobj.getBoolean("beat") != null && jobj.getBoolean("beat")) {
                    // 这是一条心跳数据
                    // nothing to do
                } else if (jobj.containsKey("status")) {
                    // maybe start
                    int status = jobj.getInteger("status");
                    // Status 1 activates the session. processThread is cleared only when the
                    // worker ends on the duration limit, so otherwise later status 1 messages only
                    // wake the existing worker.
                    if (status == 1) {
                        // 1 服务器已经准备好
                        setActive(true);
                        if (processThread == null) {
                            running.set(true);
                            processThread = new Thread(new InnerProcessRunnable(), "InnerProcessRunnable");
                            processThread.start();
                        }
                    } else if (status == 7002) {
                        // Status 7002 maps to RET_PARAM_ERROR, and 7001 is reported with code 7001
                        // itself. Both end the session.
                        notifyAbnormal(SiConstants.State.RET_PARAM_ERROR, "Parameter error", status);
                    } else if (status == 7001) {
                        notifyAbnormal(7001, "Invalidate token", status);
                    }
                } else {
                    // 存放识别结果
                    if ("text".equals(JSON.parseObject(txtMsg).getString("msgType"))) {
                        SiResult result = JSON.parseObject(txtMsg, SiResult.class);
                        for (ResultListener listener : listeners) {
                            ((SiEngine.ProcessorListener) listener).onResult(result);
                        }
                    } else {
                        for (ResultListener listener : listeners) {
                            ((SiEngine.ProcessorListener) listener).onMessage(txtMsg);
                        }
                    }
                }
                // Every message that reaches this point, heartbeats included, restarts the
                // duration timer. Each pass of the listener loop stores the same timestamp in
                // engine.processStartTime.
                long currentTimestamp = SystemClock.elapsedRealtime();
                for (ResultListener listener : listeners) {
                    engine.processStartTime = currentTimestamp;
                }
                // A new timer is published through the volatile field rather than resetting the
                // shared one, so the worker reads either the old timer or the new one as a whole.
                AudioTimer restarted = new AudioTimer();
                restarted.reset(currentTimestamp);
                timer = restarted;
            }

            @Override
            public void onComplete() {
                SmartLogger.i(TAG, "reconnect");
            }
        });
        // Connects only when not already connected, so calling start on a live session only
        // installs a new callback.
        if (!webSocketClient.isConnected()) {
            SmartLogger.i(TAG, "begin to start connect ");
            webSocketClient.connectIfDisconnected();
        }
    }

    private void notifyAbnormal(int code, String info, Integer internCode) {
        onAbnormal(code, info, internCode);
    }

    /**
     * Ends the session: finished, inactive and not running, so the worker leaves its loop.
     * Internal code 3015, the duration-limit case, is reported to listeners as a normal
     * OK_FINISHED result. Any other code becomes an SiError, with the internal code, when given,
     * under subErrorCode.
     */
    private synchronized void onAbnormal(int code, String info, Integer internCode) {
        SmartLogger.i(TAG, "onAbnormal");
        finished = true;
        setActive(false);
        running.set(false);
        if (internCode != null && internCode == 3015) {
            // 通知用户识别结束
            for (ResultListener listener : listeners) {
                SmartLogger.i(TAG, "one minute timeout");
                SiResult result = new SiResult(SiConstants.State.OK_FINISHED);
                ((SiEngine.ProcessorListener) listener).onResult(result);
            }
            return;
        }
        Bundle bundle = new Bundle();
        if (internCode != null) {
            bundle.putInt("subErrorCode", internCode);
        }
        for (ResultListener listener : listeners) {
            SiError error = new SiError(code, info, bundle);
            ((SiEngine.ProcessorListener) listener).onError(error);
        }
    }

    public void addListener(ResultListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Wakes the worker only when it is waiting and the queue holds at least one block after the
     * split.
     */
    public void setInput(byte[] input) {
        audioBuffer.split(input);
        if (waiting.get() && audioBuffer.getQueueSize() > 0) {
            SmartLogger.d(TAG, "setInput(byte[] input):notify InnerProcessRunnable");
            notifyWaiters();
        }
    }

    public void finishInput() {
        // The one-byte 'e' block travels as an ordinary data block. It is the same payload the
        // worker sends when the duration limit is reached.
        byte[] data = new byte[] {'e'};
        audioBuffer.enqueueBlock(data);
        // Wakes a worker waiting on an empty queue, so the end marker is sent.
        if (waiting.get()) {
            notifyWaiters();
        }
    }

    /**
     * Takes the same lock as the worker, so the flag never changes in the middle of a worker pass.
     * Because the lock is reentrant, notifyWaiters can take it again inside.
     */
    public void setActive(boolean active) {
        lock.lock();
        try {
            this.active.set(active);
            if (waiting.get()) {
                notifyWaiters();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Each pass holds the lock. It waits while inactive, checks the duration limit, and takes one
     * block, waiting up to 100 ms at a time while the queue is empty. It sends the block only if
     * the session is still running and active, then releases the lock.
     */
    public class InnerProcessRunnable implements Runnable {
        private boolean firstSend = true;

        @Override
        public void run() {
            while (running.get()) {
                lock.lock();
                try {
                    // A single await, not a loop: after any wake-up the pass goes on, and the send
                    // condition below checks active again.
                    if (!active.get()) {
                        try {
                            waiting.set(true);
                            SmartLogger.d(TAG, "InnerProcessRunnable begin waiting because of isActive is false");
                            condition.await();
                            SmartLogger.d(TAG, "InnerProcessRunnable awake from isActive is false");
                        } catch (InterruptedException e) {
                            SmartLogger.e(TAG, "await failed" + e.getMessage());
                        } finally {
                            waiting.set(false);
                        }
                    }

                    // onMessage normally sets the timer; this starts one when no message has
                    // replaced it yet.
                    if (timer == null) {
                        AudioTimer started = new AudioTimer();
                        started.reset(SystemClock.elapsedRealtime());
                        timer = started;
                    }
                    timer.measure();
                    if (timer.isDurationExceeded()) {
                        // 超过最大音频时长
                        SmartLogger.i(TAG, "one minutes later after receiving start, and send finish");
                        if (webSocketClient != null) {
                            // The end marker takes the next sequence number, like any data block.
                            webSocketClient.sendMessage(JSON.toJSONString(new SiDataRequest("0", "0", ++messageSeqNo, new byte[] {'e'})));
                        }
                        // Ends the session as the server's one-minute timeout does; a later status
                        // 1 starts a new worker.
                        notifyAbnormal(SiConstants.State.SERVICE_UNAVAILABLE, "Service unavailable", 3015);
                        processThread = null;
                        break;
                    }
                    byte[] block = audioBuffer.takeBlock();
                    // An empty block means no queued audio. The worker waits for setInput,
                    // setActive or destroy, or 100 ms, then takes again, until running is false.
                    while (running.get() && block.length == 0) {
                        try {
                            waiting.set(true);
                            SmartLogger.d(TAG, "InnerProcessRunnable waiting: isRunning.get(): " + running.get() + "block.length: " + block.length);
                            // Audio queued after the take above, before waiting was set, sends no
                            // signal; the wait ends after 100 ms at most, so it is taken then.
                            condition.await(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                            SmartLogger.d(TAG, "InnerProcessRunnable awake from isRunning.get()");
                            block = audioBuffer.takeBlock();
                        } catch (InterruptedException e) {
                            SmartLogger.e(TAG, "await failed" + e.getMessage());
                        } finally {
                            waiting.set(false);
                        }
                    }

                    // running and active are checked again here, because destroy, a close or
                    // onAbnormal may have changed them during the waits.
                    if (block.length > 0 && running.get() && active.get()) {
                        SiDataRequest msg = new SiDataRequest("0", "0", ++messageSeqNo, block);
                        String dataMsg = null;
                        try {
                            dataMsg = JSON.toJSONString(msg);
                        } catch (Exception e) {
                            SmartLogger.i(TAG, "fastjson: Exception");
                        }
                        SmartLogger.i(TAG, "send data in thread, messageSeqNo: " + messageSeqNo);
                        if (webSocketClient != null) {
                            webSocketClient.sendMessage(dataMsg);
                            try {
                                // A 30 ms pause after each send, with the lock held, limits
                                // sending to at most about 33 blocks per second.
                                Thread.sleep(30);
                            } catch (InterruptedException e) {
                                SmartLogger.e(TAG, "Thread.sleep failed");
                            }
                            SmartLogger.d(TAG, "run: dataMsg:" + dataMsg);
                        }
                        // Only a worker's first send records the time. On a limited network it
                        // also reports the WAITING state to listeners.
                        if (firstSend) {
                            firstSend = false;
                            timeOfFirstSend = System.currentTimeMillis();
                            SmartLogger.i(TAG, "mTimeOfSendFirstData is " + timeOfFirstSend);
                            if (isNetworkLimited()) {
                                for (ResultListener listener : listeners) {
                                    ((SiEngine.ProcessorListener) listener).onState(SiConstants.State.WAITING);
                                }
                            }
                        }
                    }
                } finally {
                    lock.unlock();
                }
            }

            SmartLogger.i(TAG, "InnerProcessRunnable is over");
        }
    }

    /** 上一次closecode是否为reconnect状态码 */
    private boolean isReconnectCode(int closeCode) {
        // The reconnect codes are 3016, 3017 and 3018. They count only when the client exists and
        // reports inactive.
        return webSocketClient != null && !webSocketClient.isActive() && (3018 == closeCode
                || 3017 == closeCode || 3016 == closeCode);
    }

    /**
     * Has no methods of its own; listeners are notified through SiEngine.ProcessorListener.
     */
    public interface ResultListener {
    }
}
