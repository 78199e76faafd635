/*
 * Adapts an ad object reached through a Bridge into an AdCallback. Queries such as view,
 * readiness, request id, ecpm and token become bridge.call requests with numeric codes. Calls
 * arriving on this object's own call method are forwarded as show, click, dismiss and skip events
 * to baseAd when it is an AdEventListener. The constructor registers this wrapper with the bridge,
 * then fills in ecpm or a request token depending on the bidding mode. When the loader's
 * needsWorkerThread is true, queries run on TaskExecutor and are waited on up to 500 ms, while
 * reports are queued without waiting.
 */
package com.bytedance.msdk.core.loader.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.api.slot.AdSlot;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import valueset.ValueSetBuilder;

public class AdBridgeWrapper extends AdCallback implements Bridge {
    /**
     * Every outgoing request goes through this bridge; each helper checks it for null first and
     * returns its own default (empty string, 0, null or not ready) instead of calling.
     */
    private Bridge bridge;
    private AdConfig adConfig;
    /**
     * Loader that created this wrapper; its needsWorkerThread result decides, per call, whether
     * bridge work runs on TaskExecutor or on the calling thread.
     */
    private BaseAdLoader callback;
    private AdSlot adSlot;
    /**
     * Volatile so a thread reading isReleased sees the flag set by release on another thread.
     */
    private volatile boolean released = false;

    public AdBridgeWrapper(BaseAdLoader adCallback, Bridge bridge) {
        this.bridge = bridge;
        this.callback = adCallback;
        this.adConfig = adCallback.adConfig;
        this.adSlot = adCallback.adSlot;
        // Registration comes first, so the bridge already holds this wrapper when the bidding
        // queries below reach it.
        registerBridge();
        if (adConfig != null) {
            // Only one bidding value is filled in: client bidding stores ecpm, server bidding
            // stores a request token; with neither mode, or a null config, both are left
            // untouched.
            if (adConfig.isClientBidding()) {
                setEcpm(getEcpmValue());
            } else if (adConfig.isServerBidding()) {
                this.setRequestToken(resolveRequestToken());
            }
        }
    }

    private String getPlatformName() {
        if (bridge == null) {
            return "";
        }
        // Code 40004 yields a String, and that result is what resolveRequestToken stores as the
        // request token.
        return bridge.call(40004, null, String.class);
    }

    private String fetchTokenAsync() {
        // Blocks the caller for at most 500 ms; a timeout, an exception or a null result all give
        // "".
        Future<String> future = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getToken(AdBridgeWrapper.this);
            }
        });
        try {
            String result = future.get(500, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Static accessor so the worker-thread Callable can reach the private method.
     */
    public static String getToken(AdBridgeWrapper wrapper) {
        return wrapper.getPlatformName();
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public String getAdRequestId() {
        // With no loader, or one that does not need a worker thread, the id is read on the calling
        // thread.
        if (callback != null) {
            if (callback.needsWorkerThread()) {
                return fetchRequestIdAsync();
            }
        }
        return readRequestId();
    }

    public static MediationConstant.AdIsReadyStatus getReadyStatus(AdBridgeWrapper wrapper) {
        return wrapper.checkReady();
    }

    private com.bytedance.msdk.api.event.ad.listener.AdEventListener getBaseAd() {
        return (com.bytedance.msdk.api.event.ad.listener.AdEventListener) baseAd;
    }

    private int fetchEcpm() {
        if (bridge == null) {
            return 0;
        }
        // A -1 from the bridge is mapped to 0, so callers see 0 both for a missing bridge and for
        // that value; for example 1250 stays 1250 and -1 becomes 0.
        int value = bridge.call(40003, null, Integer.class);
        return value == -1 ? 0 : value;
    }

    private MediationConstant.AdIsReadyStatus fetchReadyStatusAsync() {
        // Same 500 ms wait as the other async helpers; a timeout, exception or null result reports
        // AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> future = TaskExecutor.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return getReadyStatus(AdBridgeWrapper.this);
            }
        });
        try {
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private void notifyClose() {
        if (bridge == null) {
            return;
        }
        // Sent from release through TaskExecutor.post; the result is discarded.
        bridge.call(40011, null, Void.class);
    }

    private void registerBridge() {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        // Hands this wrapper to the bridge under key 50009 so the bridge can later reach this
        // object's call method; the reply is ignored.
        builder.addObject(50009, this);
        bridge.call(40009, builder.build(), null);
    }

    private View getAdView() {
        if (bridge == null) {
            return null;
        }
        return bridge.call(40035, null, View.class);
    }

    private String readRequestId() {
        if (bridge == null) {
            return "";
        }
        // The bridge returns a Map whose "request_id" entry is turned into text; for example
        // {"request_id": 42} gives "42", while a null map or a missing entry gives "".
        Map map = bridge.call(40015, null, Map.class);
        if (map == null) {
            return "";
        }
        Object requestId = map.get("request_id");
        if (requestId != null) {
            return requestId.toString();
        }
        return "";
    }

    private double getEcpmValue() {
        // Without a bridge this returns 0.0 before any thread choice is made.
        if (bridge == null) {
            return 0.0;
        }
        if (callback != null) {
            if (callback.needsWorkerThread()) {
                return fetchEcpmAsync();
            }
        }
        return fetchEcpm();
    }

    public static int readEcpm(AdBridgeWrapper wrapper) {
        return wrapper.fetchEcpm();
    }

    private void sendEventCode(int event_code) {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The event code travels as an int under key 50007.
        builder.addInt(50007, event_code);
        bridge.call(40013, builder.build(), Void.class);
    }

    private MediationConstant.AdIsReadyStatus checkReady() {
        if (bridge == null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        // The Boolean reply is unboxed: true maps to AD_IS_READY, false to AD_IS_NOT_READY.
        return bridge.call(40010, null, Boolean.class) ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * 异步获取ecpm
     */
    private int fetchEcpmAsync() {
        // Waits up to 500 ms; a timeout, exception or null result gives 0, matching fetchEcpm's
        // default.
        Future<Integer> future = TaskExecutor.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return readEcpm(AdBridgeWrapper.this);
            }
        });
        try {
            Integer getEcpm = future.get(500, TimeUnit.MILLISECONDS);
            if (getEcpm != null) {
                return getEcpm;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static void dispatchEventCode(AdBridgeWrapper wrapper, int event_code) {
        wrapper.sendEventCode(event_code);
    }

    private void sendExtraInfo(Map<String, Object> extra) {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The extras map is passed to the bridge as given, under key 50010.
        builder.addObject(50010, extra);
        bridge.call(40014, builder.build(), Void.class);
    }

    /**
     * 异步获取request id
     */
    private String fetchRequestIdAsync() {
        // Unlike the other async helpers, a timeout or failure here returns null rather than "",
        // and the Throwable is swallowed without being printed.
        Future<String> future = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId(AdBridgeWrapper.this);
            }
        });
        try {
            String result = future.get(500, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
        } catch (Throwable e) {
        }
        return null;

    }

    /**
     * 需要工作线程时异步获取token，否则直接获取
     */
    private String resolveRequestToken() {
        if (callback != null) {
            if (callback.needsWorkerThread()) {
                return this.fetchTokenAsync();
            }
        }
        return this.getPlatformName();
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Each incoming code is forwarded only when baseAd implements AdEventListener; unknown
        // codes are ignored, and every path returns null.
        if (i == 60009) {
            if (baseAd instanceof com.bytedance.msdk.api.event.ad.listener.AdEventListener) {
                getBaseAd().onAdShow(null);
            }
        } else if (i == 60006) {
            if (baseAd instanceof com.bytedance.msdk.api.event.ad.listener.AdEventListener) {
                if (adSlot != null) {
                    // A click first records the slot id with EventTracker, which is skipped when
                    // there is no slot, and then notifies the listener.
                    com.bytedance.msdk.core.stats.EventTracker.track(adSlot.getSlotId());
                }
                getBaseAd().onAdClick();
            }
        } else if (i == 60004) {
            if (baseAd instanceof com.bytedance.msdk.api.event.ad.listener.AdEventListener) {
                getBaseAd().onAdDismiss(null);
            }
        } else if (i == 60012) {
            if (baseAd instanceof com.bytedance.msdk.api.event.ad.listener.AdEventListener) {
                getBaseAd().onAdSkip();
            }
        }
        return null;
    }

    @Override
    public void release() {
        // The base class is released first, then the flag is set, and only then is the close
        // request queued through TaskExecutor.post rather than sent inline.
        super.release();
        released = true;
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                AdBridgeWrapper.dispatchClose(AdBridgeWrapper.this);
            }
        });
    }

    public static void dispatchClose(AdBridgeWrapper wrapper) {
        wrapper.notifyClose();
    }

    @Override
    public void reportEvent(final Map<String, Object> map) {
        // Events are reported only in client bidding mode; otherwise, or with no config, nothing
        // is sent.
        if (adConfig == null) {
            return;
        }
        if (!adConfig.isClientBidding()) {
            return;
        }
        // getEventCode is cast to int, so any fractional part is dropped.
        final int event_code = (int) getEventCode();
        if (callback != null) {
            if (callback.needsWorkerThread()) {
                // Reports are fire-and-forget on TaskExecutor: unlike the queries, the caller does
                // not wait for them.
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        AdBridgeWrapper.dispatchEventCode(AdBridgeWrapper.this, event_code);
                    }
                });
            } else {
                sendEventCode(event_code);
            }
        } else {
            sendEventCode(event_code);
        }

    }

    public static String getRequestId(AdBridgeWrapper wrapper) {
        return wrapper.readRequestId();
    }

    @Override
    public void reportExtra(final Map<String, Object> paramExtra) {
        if (adConfig == null) {
            return;
        }
        if (!adConfig.isClientBidding()) {
            return;
        }
        // A null extras map is dropped before any thread work is scheduled.
        if (paramExtra == null) {
            return;
        }
        if (callback != null) {
            if (callback.needsWorkerThread()) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        AdBridgeWrapper.dispatchExtraInfo(AdBridgeWrapper.this, paramExtra);
                    }
                });
            } else {
                sendExtraInfo(paramExtra);
            }
        } else {
            sendExtraInfo(paramExtra);
        }

    }

    @Override
    public MediationConstant.AdIsReadyStatus getAdReadyStatus() {
        // Readiness uses the same thread rule as the other queries: a worker thread with a 500 ms
        // limit, or a direct call.
        if (callback != null) {
            if (callback.needsWorkerThread()) {
                return fetchReadyStatusAsync();
            }
        }
        return this.checkReady();
    }

    public static void dispatchExtraInfo(AdBridgeWrapper wrapper, Map map) {
        wrapper.sendExtraInfo(map);
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no value set.
        return null;
    }

    @Override
    public View getView() {
        // Returns the View the bridge gives for code 40035, or null when there is no bridge.
        return getAdView();
    }
}
