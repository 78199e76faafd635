/*
 * Wraps one ad that an ad network bridge returns as an AdCallback, turning the SDK's calls into
 * numbered bridge calls and the bridge's numbered events back into AdEventListener callbacks. The
 * constructor registers this object with the bridge, so the network's events arrive in call(), and
 * then records a price or a source depending on the bidding mode in the loader's AdConfig. Each
 * query and command checks the loader's needSwitchThread(): when it is true, queries are submitted
 * to TaskExecutor and awaited for at most 500 ms, and commands are handed off without waiting;
 * otherwise the bridge is called directly. A null bridge makes each query return its default.
 */
package com.bytedance.msdk.core.bridge.ad;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.api.event.ad.listener.AdEventListener;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import valueset.ValueSetBuilder;

public class AdStateBridge extends AdCallback implements Bridge {

    /**
     * Network-side bridge for this one ad; every method checks it for null, so a null bridge
     * yields defaults rather than exceptions.
     */
    private Bridge bridge;
    /**
     * Owning loader, which supplies adConfig and the needSwitchThread() decision used throughout
     * this class.
     */
    private BaseAdLoader callback;
    private AdConfig adConfig;

    public AdStateBridge(BaseAdLoader callback, Bridge bridge) {
        this.bridge = bridge;
        this.callback = callback;
        // Read straight from the loader; a null adConfig skips the bidding setup below and turns
        // reportPrice and reportExtras into no-ops.
        this.adConfig = this.callback.adConfig;
        registerSelf();
        if (adConfig != null) {
            // Client bidding stores the network's price as the bid price, with a reported -1
            // becoming 0; server bidding passes the source string to showAdInternal; any other
            // mode does neither.
            if (adConfig.isClientBidding()) {
                setBidPrice(getPriceValue());
            } else if (adConfig.isServerBidding()) {
                showAdInternal(getSourceInfo());
            }
        }
        // Channel 2 maps to fill type 5, and every other value, including 0 from a null bridge,
        // maps to fill type 3.
        int channel = getChannel();
        if (channel == 2) {
            setFillType(5);
        } else {
            setFillType(3);
        }

    }

    // registers this object as the receiver of the adn's ad events
    private void registerSelf() {
        if (bridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putObject(50009, this);
            bridge.call(40009, pluginData.build(), null);
        }

    }

    /**
     * Static entry point that the anonymous Callable in fetchReadyStatus uses to reach the private
     * query.
     */
    public static MediationConstant.AdIsReadyStatus readyStatusOf(AdStateBridge adState) {
        return adState.queryReadyStatus();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * The ad counts as ready only when the bridge answers code 40010 with true; a null bridge
     * gives not ready.
     */
    private MediationConstant.AdIsReadyStatus queryReadyStatus() {
        if (bridge != null && bridge.call(40010, null, Boolean.class)) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public MediationConstant.AdIsReadyStatus getReadyStatus() {
        if (callback != null && callback.needSwitchThread()) {
            return fetchReadyStatus();
        }

        return queryReadyStatus();
    }

    /**
     * Runs queryReadyStatus as a TaskExecutor task and waits at most 500 ms; a timeout,
     * interruption, task failure or null result all give AD_IS_NOT_READY, so no exception reaches
     * the caller.
     */
    private MediationConstant.AdIsReadyStatus fetchReadyStatus() {
        Future<MediationConstant.AdIsReadyStatus> futureTask = TaskExecutor.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return readyStatusOf(AdStateBridge.this);
            }
        });
        try {
            MediationConstant.AdIsReadyStatus status = futureTask.get(500, TimeUnit.MILLISECONDS);
            return status != null ? status : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public boolean isValid() {
        if (bridge != null) {
            // Validity is whatever the bridge returns for code 40012, so without a bridge the ad
            // is never valid.
            return bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, TTAdConstant.RitScenes ritScenes, String s) {
        // A missing or finishing activity drops the show request before any thread decision is
        // made.
        if (activity == null || activity.isFinishing()) return;

        // With needSwitchThread() the show is posted to TaskExecutor and this method returns
        // without waiting; otherwise the activity is sent on the calling thread.
        if (callback != null && callback.needSwitchThread()) {
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    showActivity(AdStateBridge.this, activity);
                }
            });
            return;
        }
        dispatchActivity(activity);
    }

    /**
     * Sends code 40011 with no payload; onAdStart is the only caller.
     */
    private void notifyAdEvent() {
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
        }
    }

    public static void showActivity(AdStateBridge adState, Activity activity) {
        adState.dispatchActivity(activity);
    }

    private void dispatchActivity(Activity activity) {
        notifyActivity(activity);
    }

    /**
     * The activity travels under key 50008 in a code 40008 call, and the result is ignored.
     */
    private void notifyActivity(Activity activity) {
        if (bridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putObject(50008, activity);
            bridge.call(40008, pluginData.build(), null);
        }
    }

    @Override
    public String getRequestKey() {
        if (callback != null && callback.needSwitchThread()) {
            return fetchRequestId();
        }

        return getRequestId();
    }

    public static String requestIdOf(AdStateBridge adState) {
        return adState.getRequestId();
    }

    /**
     * Waits at most 500 ms for getRequestId on TaskExecutor; on a timeout or any Throwable it
     * returns null, while the direct path returns an empty string when nothing is found.
     */
    private String fetchRequestId() {
        Future<String> futureTask = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return requestIdOf(AdStateBridge.this);
            }
        });
        String requestId = null;
        try {
            requestId = futureTask.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return requestId;
    }

    /**
     * Reads the "request_id" entry of the map returned for code 40015 and converts it with
     * toString, so a numeric id 123 becomes "123"; a null bridge, null map or missing entry gives
     * an empty string.
     */
    private String getRequestId() {
        if (bridge != null) {
            Map map = bridge.call(40015, null, Map.class);
            if (map != null) {
                Object obj = map.get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
            }
        }

        return "";
    }

    @Override
    public void reportPrice(Map<String, Object> extras) {
        // Only client-bidding ads send a price; the extras argument plays no part in this method.
        if (adConfig == null) {
            return;
        }

        if (!adConfig.isClientBidding()) {
            return;
        }
        // The stored bid price is truncated to int, so 12.9 is sent as 12.
        final int price = (int) getBidPrice();
        if (callback != null && callback.needSwitchThread()) {
            // The task runs without being awaited, and because price is final it sends the value
            // read here, not a later one.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    sendPriceOf(AdStateBridge.this, price);
                }
            });
            return;
        }
        sendPrice(price);
    }

    @Override
    public void reportExtras(final Map<String, Object> extras) {
        if (adConfig == null) {
            return;
        }

        if (!adConfig.isClientBidding()) {
            return;
        }

        // Follows the same client-bidding rule as reportPrice, and a null map sends nothing.
        if (extras == null) {
            return;
        }

        if (callback != null && callback.needSwitchThread()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    sendExtrasOf(AdStateBridge.this, extras);
                }
            });
            return;
        }
        sendExtras(extras);
    }

    /**
     * Static entry points that the anonymous tasks in this class use to reach the private methods.
     */
    public static int priceOf(AdStateBridge adState) {
        return adState.getPrice();
    }

    public static void sendPriceOf(AdStateBridge adState, int price) {
        adState.sendPrice(price);
    }

    public static void sendExtrasOf(AdStateBridge adState, Map extras) {
        adState.sendExtras(extras);
    }

    public static String sourceOf(AdStateBridge adState) {
        return adState.fetchSource();
    }

    private int getChannel() {
        if (bridge != null) {
            return bridge.call(40021, null, Integer.class);
        }
        return 0;
    }

    /**
     * Reads the price via code 40003; a null bridge gives 0.
     */
    private int getPrice() {
        if (bridge == null) {
            return 0;
        }

        int price = bridge.call(40003, null, Integer.class);
        // -1 means the adn has no price
        return price == -1 ? 0 : price;
    }

    /**
     * Uses either the 500 ms TaskExecutor wait or a direct call; only the constructor calls this,
     * for server bidding.
     */
    private String getSourceInfo() {
        if (callback != null && callback.needSwitchThread()) {
            return fetchSourceSync();
        }

        return fetchSource();
    }

    /**
     * An exception during the wait returns the empty string, and a null result is also turned into
     * an empty string, so this path never returns null.
     */
    private String fetchSourceSync() {
        Future<String> futureTask = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return sourceOf(AdStateBridge.this);
            }
        });
        String adSource = "";
        try {
            adSource = futureTask.get(500, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return adSource;
        }
        return adSource != null ? adSource : "";
    }

    private String fetchSource() {
        if (bridge == null) return "";

        return bridge.call(40004, null, String.class);
    }

    /**
     * The price goes under key 50007 with code 40013; sendExtras uses key 50010 with code 40014 in
     * the same way.
     */
    private void sendPrice(int price) {
        if (bridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putInt(50007, price);
            bridge.call(40013, pluginData.build(), Void.class);
        }
    }

    private void sendExtras(Map<String, Object> extras) {
        if (bridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putObject(50010, extras);
            bridge.call(40014, pluginData.build(), Void.class);
        }
    }

    /**
     * Returns 0 without a bridge before making any thread decision; otherwise the int price is
     * widened to double for setBidPrice.
     */
    private double getPriceValue() {
        if (bridge == null) {
            return 0;
        }
        if (callback != null && callback.needSwitchThread()) {
            return getPriceSync();
        }
        return getPrice();
    }

    /**
     * As with the other waits, a timeout or failure after 500 ms leaves the price at 0, and so
     * does a null result.
     */
    private int getPriceSync() {
        Future<Integer> futureTask = TaskExecutor.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return priceOf(AdStateBridge.this);
            }
        });
        int price = 0;
        try {
            Integer priceCallable = futureTask.get(500, TimeUnit.MILLISECONDS);
            price = priceCallable != null ? priceCallable : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return price;
        }
        return price;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Maps event codes from the network to listener callbacks: 60011 show, 60009 click, 60004
        // close, 60012 video complete and 60006 skip; other codes and a missing listener are
        // ignored, and null is always returned.
        if (i == 60011) {
            if (getAdListener() != null) {
                getAdListener().onAdShow();
            }
        } else if (i == 60009) {
            if (getAdListener() != null) {
                getAdListener().onAdClick();
            }
        } else if (i == 60004) {
            if (getAdListener() != null) {
                getAdListener().onAdClosed();
            }
        } else if (i == 60012) {
            if (getAdListener() != null) {
                getAdListener().onVideoComplete();
            }
        } else if (i == 60006) {
            if (getAdListener() != null) {
                getAdListener().onSkippedVideo();
            }
        }
        return null;
    }

    /**
     * Casts the listener inherited from AdCallback, so that listener must be an AdEventListener or
     * this cast throws ClassCastException.
     */
    private AdEventListener getAdListener() {
        return (AdEventListener) adListener;
    }

    @Override
    public void onAdStart() {
        // The superclass onAdStart runs first; the bridge is then told through notifyAdEvent,
        // which is posted to TaskExecutor when needSwitchThread() is true.
        super.onAdStart();
        if (callback != null && callback.needSwitchThread()) {
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    triggerEvent(AdStateBridge.this);
                }
            });

            return;
        }

        notifyAdEvent();
    }

    public static void triggerEvent(AdStateBridge adState) {
        adState.notifyAdEvent();
    }
}
