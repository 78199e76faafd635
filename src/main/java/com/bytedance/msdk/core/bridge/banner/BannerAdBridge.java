/*
 * Connects a banner ad behind a generic Bridge to the AdCallback model, using the same
 * numbered-command pattern as the full-screen bridge. The constructor registers this object
 * through command 40009 and then fetches a price or an ad info string, depending on the bidding
 * mode. In async mode, queries run on TaskExecutor with a 500 ms wait and a default, and notices
 * and view attachment run there without waiting. Showing the banner clears the container, hands it
 * to the bridge by one of two commands chosen by the config's banner mode, and, for a detached
 * container in an Activity, briefly attaches it to the content view.
 */
package com.bytedance.msdk.core.bridge.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import valueset.ValueSetBuilder;

/**
 * Every bridge.call here is guarded by a null check on bridge, so without a bridge, queries return
 * defaults and commands do nothing.
 */
public class BannerAdBridge extends AdCallback implements Bridge {

    private Bridge bridge;
    private AdConfig adConfig;
    /**
     * Its isAsyncMode() is checked on every operation to choose TaskExecutor; the constructor
     * reads adSource.adConfig directly, so it must be non-null there.
     */
    private BaseAdLoader adSource;

    /**
     * Registration runs before the bidding fetch. With both bidding flags set, only the
     * client-bidding branch runs; with a null adConfig, nothing is fetched.
     */
    public BannerAdBridge(BaseAdLoader adSource, Bridge bridge) {
        this.bridge = bridge;
        this.adSource = adSource;
        this.adConfig = adSource.adConfig;
        initBridge();

        if (this.adConfig != null) {
            if (this.adConfig.isClientBidding()) {
                setCpm(getPrice());
            } else if (this.adConfig.isServerBidding()) {
                setAdInfo(resolveAdInfo());
            }
        }

    }


    /**
     * A reply of -1 from command 40003 becomes 0, the same value returned without a bridge; other
     * values pass through.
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
     * Entry point for the task started by sendLossNotice.
     */
    public static void callSendExtras(BannerAdBridge fullScreenAdBridge, Map<String, Object> extraInfo) {
        fullScreenAdBridge.sendExtras(extraInfo);
    }

    @Override
    public boolean isBridgeAd() {
        return true;
    }

    /**
     * Expects adListener to be a BannerAdListener or null; every event branch skips a null
     * listener.
     */
    private com.bytedance.msdk.base.listener.BannerAdListener getCallback() {
        return (com.bytedance.msdk.base.listener.BannerAdListener) adListener;
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static String getRequestId(BannerAdBridge bridge) {
        return bridge.getRequestIdRaw();
    }

    /**
     * The async path blocks the caller for up to 500 ms before falling back to 0.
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
     * Unlike the full-screen bridge, this always sends command 40011 on the calling thread,
     * whatever the async mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        notifyShown();

    }

    /**
     * Sent only under client bidding; extra is ignored. The bid price is truncated toward zero
     * (7.8 becomes 7) before it goes out under key 50007.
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
                    callSendBidResult(BannerAdBridge.this, price);
                }
            });
        } else {
            sendBidResult(price);
        }

    }

    /**
     * Sent only under client bidding and only with a non-null map, which goes under key 50010 with
     * command 40014.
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
                    callSendExtras(BannerAdBridge.this, extraInfo);
                }
            });
        } else {
            sendExtras(extraInfo);
        }


    }

    /**
     * Reads "request_id" from the map returned by command 40015 and converts it with toString; a
     * missing map or entry yields "".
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
     * The ternary keeps null as null, so a timeout or any Throwable makes getAdRequestId return
     * null rather than "".
     */
    private String getRequestIdAsync() {
        Future<String> result = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId(BannerAdBridge.this);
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

    @Override
    public String getAdRequestId() {

        if (this.adSource != null && this.adSource.isAsyncMode()) {
            return getRequestIdAsync();
        } else {
            return getRequestIdRaw();
        }

    }

    private void notifyShown() {
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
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

    public static int queryEcpm(final BannerAdBridge bridge) {
        return bridge.getEcpmRaw();

    }


    /**
     * Returns "" without a bridge; otherwise it returns the bridge's answer to command 40004
     * unchanged, even when that is null.
     */
    private String getAdInfoRaw() {
        final String empty = "";
        if (bridge == null) {
            return empty;
        }

        return bridge.call(40004, null, String.class);

    }

    public static String getAdInfo(BannerAdBridge bridge) {
        return bridge.getAdInfoRaw();
    }

    private String resolveAdInfo() {
        if (adSource != null && adSource.isAsyncMode()) {
            return getAdInfoAsync();
        } else {
            return getAdInfoRaw();
        }
    }

    /**
     * A 500 ms timeout, a failure or a null result yields "".
     */
    private String getAdInfoAsync() {
        Future<String> result = TaskExecutor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getAdInfo(BannerAdBridge.this);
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


    /**
     * A timeout, an interrupt or a task exception prints the trace and yields 0; a timed-out task
     * is not cancelled.
     */
    private int getEcpmAsync() {
        Future<Integer> result = TaskExecutor.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {

                return queryEcpm(BannerAdBridge.this);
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

    public static MediationConstant.AdIsReadyStatus getReadyStatus(BannerAdBridge bridge) {
        return bridge.getReadyStatusRaw();
    }

    /**
     * The async path waits up to 500 ms and reports AD_IS_NOT_READY on timeout.
     */
    @Override
    public MediationConstant.AdIsReadyStatus getAdReadyStatus() {

        if (this.adSource != null && this.adSource.isAsyncMode()) {
            return getReadyStatusAsync();
        } else {
            return getReadyStatusRaw();
        }

    }

    /**
     * Turns the boolean answer to command 40010 into the ready or not-ready enum; no bridge means
     * not ready.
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

    private MediationConstant.AdIsReadyStatus getReadyStatusAsync() {
        Future<MediationConstant.AdIsReadyStatus> result = TaskExecutor.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return getReadyStatus(BannerAdBridge.this);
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
     * Does nothing when no listener is set; a null result still fires onAdShowFail, with code 0
     * and an empty message.
     */
    public void notifyShowFail(com.bytedance.msdk.core.mediation.adn.bridge.ad.result.BridgeResult callBackResult) {
        int errorCode = 0;
        String errorMsg = "";
        if (getCallback() != null) {
            if (callBackResult != null) {
                errorCode = callBackResult.getCode();
                errorMsg = callBackResult.getMessage();
            }
            getCallback().onAdShowFail(new AdError(errorCode, errorMsg));
        }
    }

    /**
     * Codes 60013, 60014 and 60015 are banner-only; 60009 and 60004 are shared with the
     * full-screen bridge. Unknown codes are ignored, and the result is always null.
     */
    @Override
    public <T> T call(int type, ValueSet value, Class<T> cls) {

        if (type == 60013) {
            if (getCallback() != null) getCallback().onAdDismissed(2);
        } else if (type == 60014) {
            if (getCallback() != null) getCallback().onAdOpened();
        } else if (type == 60015) {
            if (getCallback() != null) getCallback().onAdLeftApplication();
        } else if (type == 60009) {
            if (getCallback() != null) getCallback().onAdClick();
        } else if (type == 60004) {
            if (getCallback() != null) getCallback().onAdShow();
        }
        return null;

    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Sends the truncated bid price under key 50007 with command 40013.
     */
    private void sendBidResult(int ecpm) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.addInt(50007, ecpm);
            bridge.call(40013, valueSet.build(), Void.class);
        }
    }

    private void sendExtras(Map<String, Object> extraInfo) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.addObject(50010, extraInfo);
            bridge.call(40014, valueSet.build(), Void.class);
        }
    }

    /**
     * Attaches the banner view to the given container.
     *
     * @param adContainer container of banner
     */
    @Override
    public void showBannerAd(ViewGroup adContainer) {

        // In async mode the attach is posted and showBannerAd returns before the container is
        // filled.
        final ViewGroup father = adContainer;

        if (adSource != null && adSource.isAsyncMode()) {
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {

                    callAttachBannerView(BannerAdBridge.this, father);
                }
            });
        } else {
            attachBannerView(father);
        }
    }

    /**
     * A null container does nothing. Otherwise its children are removed first, and a container
     * that already has a parent, or whose context is not an Activity, is dispatched as is.
     */
    private void attachBannerView(ViewGroup adContainer) {
        if (adContainer != null) {
            adContainer.removeAllViews();

            Context context = adContainer.getContext();

            if (context instanceof Activity) {
                ViewGroup decor = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                if (adContainer.getParent() != null) {
                    dispatchBannerView(adContainer);
                } else {
                    // a detached container is added invisibly to the content view while it is handed over
                    if (decor != null) {
                        adContainer.setAlpha(0.0f);
                        decor.addView(adContainer);
                    }
                    // If there is no content view, the container is dispatched while still
                    // detached.
                    dispatchBannerView(adContainer);
                    // Removing it afterward restores the detached state the caller passed in, with
                    // full opacity.
                    if (decor != null) {
                        decor.removeView(adContainer);
                        adContainer.setAlpha(1.0f);
                    }
                }
            } else {
                dispatchBannerView(adContainer);
            }

        }

    }

    /**
     * Mode 2 sends command 40008, and modes 0 and 1 send command 40029; any other mode, such as 3,
     * or a null config sends nothing.
     */
    private void dispatchBannerView(ViewGroup adContainer) {
        if (adConfig != null) {
            int mode = adConfig.getBannerMode();
            if (mode == 2) {
                callAttachViewGroup(adContainer);
            } else if (mode == 0 || mode == 1) {
                notifyViewGroup(adContainer);
            }
        }
    }

    /**
     * Sends the container under key 50013 with command 40029.
     */
    private void notifyViewGroup(ViewGroup adContainer) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            int Banner_ADCONTAINER_VIEW = 50013;
            valueSet.addObject(Banner_ADCONTAINER_VIEW, adContainer);
            bridge.call(40029, valueSet.build(), null);
        }
    }

    /**
     * Sends the same key 50013 as notifyViewGroup, but with command 40008.
     */
    private void callAttachViewGroup(ViewGroup adContainer) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            int Banner_ADCONTAINER_VIEW = 50013;
            valueSet.addObject(Banner_ADCONTAINER_VIEW, adContainer);            bridge.call(40008, valueSet.build(), null);
        }
    }

    public static void callSendBidResult(BannerAdBridge fullScreenAdBridge, int ecpm) {
        fullScreenAdBridge.sendBidResult(ecpm);
    }

    /**
     * Entry point for the task posted by showBannerAd.
     */
    public static void callAttachBannerView(BannerAdBridge bridge, ViewGroup viewGroup) {
        bridge.attachBannerView(viewGroup);
    }
}
