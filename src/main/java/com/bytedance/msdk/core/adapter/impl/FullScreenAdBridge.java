/*
 * Wraps a full-screen ad that sits behind a generic Bridge so it works like an AdCallback.
 * Requests go out as numbered bridge.call commands, with arguments packed by ValueSetBuilder.
 * Events come back through this object's own call method, which the constructor registers with the
 * bridge. When the loader reports async mode, each operation moves onto TaskExecutor: queries wait
 * at most 500 ms on a Future and fall back to a default, while notices and the show request do not
 * wait for a result. Static helpers let those tasks reach the private raw methods.
 */
package com.bytedance.msdk.core.adapter.impl;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import valueset.ValueSetBuilder;

/**
 * Every bridge.call in this class is guarded by a null check on bridge, so a missing bridge turns
 * queries into defaults (0, false, "", not ready) and commands into no-ops.
 */
public class FullScreenAdBridge extends AdCallback implements Bridge {

    /**
     * Receives the numbered commands and is the source of every query answer; it may be null.
     */
    private Bridge bridge;
    private AdConfig adConfig;
    /**
     * Its isAsyncMode() is checked again on every call to choose between the direct path and
     * TaskExecutor; the constructor reads its fields directly, so it must be non-null there.
     */
    private BaseAdLoader adSource;
    /**
     * Supplies the reward name and amount; the reward item reads it at each getter call, not when
     * the item is built.
     */
    private com.bytedance.msdk.api.slot.AdSlot adWrapper;

    /**
     * Registers this object first, then stores a cpm under client bidding or an ad info string
     * under server bidding; with a null adConfig or neither flag set, nothing is fetched.
     */
    public FullScreenAdBridge(BaseAdLoader adSource, Bridge bridge) {

        this.bridge = bridge;
        this.adSource = adSource;
        this.adConfig = adSource.adConfig;
        this.adWrapper = adSource.adSlot;
        initBridge();

        if (this.adConfig != null) {
            if (this.adConfig.isClientBidding()) {
                // If both bidding flags are true, only this client-bidding branch runs because of
                // the else-if.
                setCpm(getPrice());
            } else if (this.adConfig.isServerBidding()) {
                setAdInfo(resolveAdInfo());
            }
        }

        // ad type 2: mark the source type and send both show lifecycle calls right away
        if (getAdType() == 2) {
            setAdSourceType(5);
            notifyPreShow();
            notifyPostShow();
        }


    }

    /**
     * Without a bridge this returns 0, which never matches the type-2 branch in the constructor.
     */
    private int getAdType() {
        int adType = 0;
        if (bridge != null) {
            adType = bridge.call(40021, null, Integer.class);
        }
        return adType;
    }

    /**
     * Maps each incoming event code to one listener method and ignores unknown codes; the result
     * is always null. Events that arrive while no listener is set are dropped.
     */
    @Override
    public <T> T call(int type, ValueSet value, Class<T> cls) {
        if (type == 60009) {
            if (getCallback() != null) getCallback().onAdClick();
        } else if (type == 60004) {
            if (getCallback() != null) getCallback().onAdShow();
        } else if (type == 60005) {
            if (getCallback() != null) getCallback().onAdClosed();
        } else if (type == 60006) {
            if (getCallback() != null) getCallback().onVideoComplete();
        } else if (type == 60010) {
            if (getCallback() != null) getCallback().onSkippedVideo();
        } else if (type == 60007){
            Map<String, Object> verity = value.objectValue(50010, Map.class);
            if (getCallback() != null) {
                // rewardVerify is fixed to true; extras copies the incoming map when the item is
                // created, so later changes to that map do not show; name and amount fall back to
                // "" and 0 when adWrapper is null.
                com.bytedance.msdk.api.reward.RewardItem rewardVerifyInfo = new com.bytedance.msdk.api.reward.RewardItem() {
                    private Map<String, Object> extras = new HashMap<>();

                    {
                        if (verity != null) {
                            extras.putAll(verity);
                        }
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public String getRewardName() {
                        return FullScreenAdBridge.this.adWrapper != null
                                ? FullScreenAdBridge.this.adWrapper.getRewardName() : "";
                    }

                    @Override
                    public float getAmount() {
                        return FullScreenAdBridge.this.adWrapper != null
                                ? FullScreenAdBridge.this.adWrapper.getRewardAmount() : 0;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return extras;
                    }
                };
                getCallback().onRewardVerify(rewardVerifyInfo);
            }
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Sent only under client bidding; the extra map is not used. The bid price is truncated to int
     * (12.9 becomes 12) and sent under key 50007 with command 40013.
     */
    @Override
    public void sendWinNotice(final Map<String, Object> extra) {


        if (adConfig == null) {
            return;
        }

        if (!adConfig.isClientBidding()) {
            return;
        }

        final int price = (int) getBidPrice();
        if (adSource != null && adSource.isAsyncMode()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callSendBidResult(FullScreenAdBridge.this, price);
                }
            });
        } else {
            sendBidResult(price);
        }

    }

    /**
     * Maps a reply of -1 to 0, so callers cannot tell it apart from a missing bridge; other
     * values, including other negatives, pass through unchanged.
     */
    private int getEcpmRaw() {

        if (bridge == null) {
            return 0;
        }

        int ecpm = bridge.call(40003, null, Integer.class);
        if (ecpm == -1) {
            ecpm = 0;
        }
        return ecpm;
    }

    /**
     * Returns the int ecpm widened to double; the async path blocks the caller for up to 500 ms.
     */
    private double getPrice() {
        if (bridge == null) {
            return 0;
        }

        int ecpm;
        if (adSource != null && adSource.isAsyncMode()) {
            ecpm = getEcpmAsync();
        } else {
            ecpm = getEcpmRaw();
        }
        return ecpm;
    }

    /**
     * After the superclass teardown, sends command 40011: posted through notifyShow in async mode,
     * which only forwards to notifyClose, and sent directly otherwise.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adSource != null && adSource.isAsyncMode()) {
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    notifyShow(FullScreenAdBridge.this);
                }
            });
        } else {
            notifyClose();
        }
    }

    /**
     * A loss notice goes out only under client bidding with a non-null map, which is passed under
     * key 50010 with command 40014.
     */
    @Override
    public void sendLossNotice(final Map<String, Object> extraInfo) {
        if (adConfig == null) {
            return;
        }

        if (!adConfig.isClientBidding()) {
            return;
        }
        if (extraInfo == null) {
            return;
        }

        if (this.adSource != null && this.adSource.isAsyncMode()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callSendExtras(FullScreenAdBridge.this, extraInfo);
                }
            });
        } else {
            sendExtras(extraInfo);
        }


    }

    /**
     * The sync path returns "" when no id is found, but the async path returns null on timeout or
     * failure.
     */
    @Override
    public String getAdRequestId() {

        if (this.adSource != null && this.adSource.isAsyncMode()) {
            return getRequestIdAsync();
        } else {
            return getRequestIdRaw();
        }

    }


    /**
     * Returns false without a bridge; otherwise it returns the bridge's answer to command 40012.
     */
    @Override
    public boolean hasShown() {
        boolean hasShown = false;
        if (bridge != null) {
            hasShown = bridge.call(40012, null, Boolean.class);
        }
        return hasShown;
    }

    @Override
    public MediationConstant.AdIsReadyStatus getAdReadyStatus() {

        if (this.adSource != null && this.adSource.isAsyncMode()) {
            return getReadyStatusAsync();
        } else {
            return getReadyStatusRaw();
        }

    }


    /**
     * scenes and sceneDescription are not forwarded; only the activity reaches the bridge.
     */
    @Override
    public void showAd(final Activity context, TTAdConstant.RitScenes scenes, String sceneDescription) {
        if (this.adSource != null && this.adSource.isAsyncMode()) {
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    callShowAd(FullScreenAdBridge.this, context);
                }
            });
        } else {
            showAdWithActivity(context);
        }


    }

    private void showAdWithActivity(Activity context) {
        callShowActivity(context);
    }

    /**
     * Entry point for the task submitted by getReadyStatusAsync.
     */
    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static MediationConstant.AdIsReadyStatus getReadyStatus(FullScreenAdBridge bridge) {
        return bridge.getReadyStatusRaw();
    }



    /**
     * Turns the boolean answer to command 40010 into the ready or not-ready enum.
     */
    private MediationConstant.AdIsReadyStatus getReadyStatusRaw() {
        boolean isReady = false;
        if (bridge != null) {
            isReady = bridge.call(40010, null, Boolean.class);
        }
        MediationConstant.AdIsReadyStatus result = isReady
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        return result;
    }


    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static String getRequestId(FullScreenAdBridge bridge) {
        return bridge.getRequestIdRaw();
    }


    /**
     * Entry point for the task posted by showAd.
     */
    public static void callShowAd(FullScreenAdBridge bridge, Activity activity) {
        bridge.showAdWithActivity(activity);
    }

    public static void notifyShow(FullScreenAdBridge bridge) {
        bridge.notifyClose();
    }


    /**
     * Reached from onDestroy, either directly or through notifyShow.
     */
    private void notifyClose() {
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
        }
    }



    /**
     * Returns "" only when there is no bridge; otherwise it passes through whatever command 40004
     * returns, including null, which only the async path replaces with "".
     */
    private String getAdInfoRaw() {
        final String empty = "";
        if (bridge == null) {
            return empty;
        }

        return bridge.call(40004, null, String.class);

    }

    private String resolveAdInfo() {
        if (adSource != null && adSource.isAsyncMode()) {
            return getAdInfoAsync();
        } else {
            return getAdInfoRaw();
        }
    }

    /**
     * Takes the "request_id" entry from the map returned by command 40015 and converts it with
     * toString, so a Long 123 becomes "123"; a missing map or entry leaves "".
     */
    private String getRequestIdRaw() {

        String requestId = "";
        if (bridge != null) {
            Map<String, Object> map = bridge.call(40015, null, Map.class);
            if (map != null) {
                Object requestIdObj = map.get("request_id");
                if (requestIdObj != null) {
                    requestId = requestIdObj.toString();
                }
            }
        }

        return requestId;

    }

    /**
     * Runs before notifyPostShow, and only from the constructor for ad type 2.
     */
    private void notifyPreShow() {
        if (bridge != null) {
            bridge.call(40022, null, Void.class);
        }
    }

    private void notifyPostShow() {
        if (bridge != null) {
            bridge.call(40023, null, Void.class);
        }
    }

    /**
     * Passes this object under key 50009 with command 40009, so the bridge can deliver events to
     * call.
     */
    private void initBridge() {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.addObject(50009, this);
            bridge.call(40009, valueSet.build(), null);
        }
    }

    private void sendExtras(Map<String, Object> extraInfo) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.addObject(50010, extraInfo);
            bridge.call(40014, valueSet.build(), Void.class);
        }
    }

    private void sendBidResult(int price) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.addInt(50007, price);
            bridge.call(40013, valueSet.build(), Void.class);
        }
    }

    /**
     * Sends the activity under key 50008 with command 40008.
     */
    private void callShowActivity(Activity activity) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.addObject(50008, activity);
            bridge.call(40008, valueSet.build(), null);
        }
    }

    /**
     * Waits at most 500 ms; a timeout, an interrupt or an exception in the task prints the trace
     * and yields 0. A timed-out task is not cancelled and may still run later.
     */
    private int getEcpmAsync() {
        Future<Integer> result = TaskExecutor.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return queryEcpm(FullScreenAdBridge.this);
            }
        });
        try {
            Integer realResultValue = result.get(500, TimeUnit.MILLISECONDS);
            return realResultValue != null ? realResultValue : 0;

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int queryEcpm(final FullScreenAdBridge bridge) {
        return bridge.getEcpmRaw();

    }

    /**
     * Same 500 ms wait as getEcpmAsync; a failure or a null result yields AD_IS_NOT_READY.
     */
    private MediationConstant.AdIsReadyStatus getReadyStatusAsync() {
        Future<MediationConstant.AdIsReadyStatus> result = TaskExecutor.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return getReadyStatus(FullScreenAdBridge.this);
            }
        });
        try {
            MediationConstant.AdIsReadyStatus realResultValue = result.get(500, TimeUnit.MILLISECONDS);
            return realResultValue != null ? realResultValue : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;

        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * The null check does not change the value, so a timeout or any Throwable yields null.
     */
    private String getRequestIdAsync() {
        Future<String> result = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId(FullScreenAdBridge.this);
            }
        });
        try {
            String realResultValue = result.get(500, TimeUnit.MILLISECONDS);
            return realResultValue != null ? realResultValue : null;

        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A timeout, a failure or a null result yields "", so server bidding always stores a non-null
     * string on this path.
     */
    private String getAdInfoAsync() {
        Future<String> result = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getAdInfo(FullScreenAdBridge.this);
            }
        });
        try {
            String realResultValue = result.get(500, TimeUnit.MILLISECONDS);
            return realResultValue != null ? realResultValue : "";

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void callSendBidResult(FullScreenAdBridge fullScreenAdBridge, int ecpm) {
        fullScreenAdBridge.sendBidResult(ecpm);
    }

    public static void callSendExtras(FullScreenAdBridge fullScreenAdBridge, Map<String, Object> extraInfo) {
        fullScreenAdBridge.sendExtras(extraInfo);
    }



    public static String getAdInfo(FullScreenAdBridge bridge) {
        return bridge.getAdInfoRaw();
    }

    public static com.bytedance.msdk.api.slot.AdSlot getAdWrapper(FullScreenAdBridge bridge) {
        return bridge.adWrapper;
    }

    @Override
    public boolean isBridgeAd() {
        return true;
    }

    /**
     * Expects adListener to be a FullScreenVideoListener or null; a null result is skipped by
     * every event branch.
     */
    private com.bytedance.msdk.api.format.video.fullscreen.FullScreenVideoListener getCallback() {
        return (com.bytedance.msdk.api.format.video.fullscreen.FullScreenVideoListener) adListener;
    }

}
