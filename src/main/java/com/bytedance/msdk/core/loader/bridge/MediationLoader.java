/*
 * Loads an ad through a bridge-backed ad network and turns the network's callbacks into loader
 * results. load runs routeLoad either on TaskExecutor or inline, and routeLoad picks one of three
 * call sequences from adConfig: bidding, mediation or fallback. Each sequence sends bridge.call
 * requests carrying slot and request data and ends by handing over a new BridgeCallback. The
 * network later calls that callback, which wraps returned ad bridges in AdBridgeWrapper,
 * FeedAdBridge or DeferredAdBridge and reports onAdLoaded or onAdFailed. Codes 60008 and 60001
 * share one volatile flag, so only the first of them reaches the loader.
 */
package com.bytedance.msdk.core.loader.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.msdk.core.mediation.adn.bridge.ad.result.BridgeResult;
import com.bytedance.msdk.core.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSetBuilder;

public class MediationLoader extends BaseAdLoader {

    /**
     * Receives the network's result codes; each request sequence creates a fresh instance, so
     * handled and adBridge are kept per request.
     */
    public static class BridgeCallback implements Bridge {
        /**
         * Set only by code 60000 in deferred mode and read by 60017, so 60017 reports a load only
         * after an earlier 60000 has prepared this bridge; otherwise it fails with -999.
         */
        private DeferredAdBridge adBridge;
        /**
         * Shared by 60008 and 60001: whichever arrives first is handled, and any later call with
         * either code is ignored.
         */
        private volatile boolean handled = false;


        private BaseAdLoader loader;

        public BridgeCallback(BaseAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            if (i == 60008) {
                if (handled) {// 只处理第一次回调
                    return null;
                }
                handled = true;
                // The ad bridge under key 50005 is wrapped in AdBridgeWrapper, whose constructor
                // registers it and reads bidding values before onAdLoaded is called.
                Bridge bridgeAd = valueSet.objectValue(50005, Bridge.class);
                if (loader != null) {
                    if (bridgeAd != null) {
                        AdBridgeWrapper adBridgeWrapper = new AdBridgeWrapper(loader, bridgeAd);
                        List<AdCallback> AdCallbackList = new ArrayList<>(1);
                        AdCallbackList.add(adBridgeWrapper);
                        loader.onAdLoaded(AdCallbackList);
                    } else {
                        loader.onAdFailed(-999, "adn return data is null");
                    }
                }
            } else if (i == 60001) {
                if (handled) {// 只处理第一次回调
                    return null;
                }
                handled = true;
                if (loader != null) {
                    Bridge bridge = valueSet.objectValue(50006, Bridge.class);
                    // BridgeResult supplies the code and message from the failure bridge found
                    // under key 50006.
                    BridgeResult result = new BridgeResult(bridge);
                    loader.onAdFailed(result.getCode(), result.getMessage());
                }
            } else if (i == 60000) {
                // Code 60000 is not guarded by handled, so every call with this code produces its
                // own result.
                Bridge bridgeAd = valueSet.objectValue(50005, Bridge.class);
                if (bridgeAd != null) {
                    if (loader != null && loader.isDeferredLoad()) {
                        // In deferred mode the ad is prepared and stored but not reported;
                        // reporting waits for code 60017.
                        this.adBridge = new DeferredAdBridge(loader, bridgeAd);
                        adBridge.prepare();
                    } else if (loader != null) {
                        FeedAdBridge adnBridgeWrapper = new FeedAdBridge(loader, bridgeAd);
                        List<AdCallback> AdCallbackList = new ArrayList<>(1);
                        AdCallbackList.add(adnBridgeWrapper);
                        loader.onAdLoaded(AdCallbackList);
                    }
                } else if (loader != null) {
                    loader.onAdFailed(-999, "adn return data is null");
                }
            } else if (i == 60017) {
                if (loader != null) {
                    if (adBridge != null) {
                        List<AdCallback> AdCallbackList = new ArrayList<>(1);
                        AdCallbackList.add(adBridge);
                        loader.onAdLoaded(AdCallbackList);
                    } else {
                        loader.onAdFailed(-999, "adn return data is null");
                    }
                }
            }
            return null;
        }

        @Override
        public ValueSet values() {
            return null;
        }
    }

    public static void runLoad(MediationLoader mediationBaseLoader, Context context) {
        mediationBaseLoader.routeLoad(context);
    }

    private void reportAdStatus() {
        if (bridge != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // Sends the slot's load count under key 50014.
            builder.addInt(50014, adSlot.getLoadCount());
            bridge.call(40031, builder.build(), null);
        }
    }

    private void routeLoad(Context context) {
        // A null config does nothing. For example, LOAD_TYPE_MEDIATION with WATERFALL_BIDDING goes
        // to the bidding flow; the same load type with any other strategy value, or any other load
        // type, goes to the fallback.
        if (adConfig == null) {
            return;
        }
        if (adConfig.getLoadType() == AdConfig.LOAD_TYPE_MEDIATION) {
            int strategy = adConfig.getWaterfallStrategy();
            if (strategy == AdConfig.WATERFALL_BIDDING) {
                startBiddingFlow(context);
            } else if (strategy == AdConfig.WATERFALL_MEDIATION) {
                startMediationFlow(context);
            } else {
                runFallbackLoad(context);
            }
        } else {
            runFallbackLoad(context);
        }
    }

    private void startBiddingFlow(Context context) {
        if (adConfig == null) {
            return;
        }
        // Six steps run in this order, and the last one hands over the BridgeCallback with code
        // 40068; each step checks bridge itself, so a null bridge makes every step do nothing.
        reportAdStatus();
        reportLoadRequest(context);
        reportPriceInfo();
        reportBidResult();
        reportEcpm();
        sendStartListener();
    }

    private void startMediationFlow(Context context) {
        if (adConfig == null) {
            return;
        }
        // Unlike the bidding flow, this flow skips the load-count and ecpm reports and registers
        // its callback with code 40037.
        reportMediationRequest(context);
        reportPriceInfo();
        reportBidResult();
        sendRegisterCallback();
    }

    private void sendRegisterCallback() {
        if (bridge == null) {
            return;
        }
        if (adSlot == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The callback is sent together with key 10013 set to 1.
        builder.addObject(10004, new BridgeCallback(this));
        builder.addInt(10013, 1);
        bridge.call(40037, builder.build(), null);
    }

    private void reportPriceInfo() {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        // This method, reportEcpm and reportBidResult each send the slot's extra params under key
        // 50010, differing only in request code (40019, 40018 and 40020).
        builder.addObject(50010, adSlot.getExtraParams());
        bridge.call(40019, builder.build(), null);
    }

    private void reportDisplayStatus() {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.addInt(50022, 0);
        bridge.call(40067, builder.build(), null);
    }

    private void reportEcpm() {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.addObject(50010, adSlot.getExtraParams());
        bridge.call(40018, builder.build(), null);
    }

    private void reportListenerRegistration() {
        if (bridge == null) {
            return;
        }
        if (adConfig == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The fallback flow registers its callback with code 40002 and without the 10013 flag that
        // the other two flows add.
        builder.addObject(10004, new BridgeCallback(this));
        bridge.call(40002, builder.build(), null);
    }

    private void reportBidResult() {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.addObject(50010, adSlot.getExtraParams());
        bridge.call(40020, builder.build(), null);
    }


    @Override
    public void load(final Context context) {
        // When a worker thread is needed, the whole routing runs on TaskExecutor and load returns
        // at once; otherwise it runs on the caller's thread.
        if (needsWorkerThread()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    runLoad(MediationLoader.this, context);
                }
            });
        } else {
            routeLoad(context);
        }
    }


    private void reportLoadRequest(Context context) {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.addString(50000, adConfig.getAdnSlotId());
        builder.addObject(10000, context);
        // Same slot id and context as reportLoadStart, plus getRequestInfo under key 50002.
        builder.addString(50002, getRequestInfo());
        bridge.call(40030, builder.build(), null);
    }

    private void reportLoadStart(Context context) {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.addString(50000, adConfig.getAdnSlotId());
        builder.addObject(10000, context);
        bridge.call(40066, builder.build(), null);
    }

    private void runFallbackLoad(Context context) {
        // The fallback order sends no extra-param reports; callback registration is skipped if
        // adConfig is null.
        reportLoadStart(context);
        reportDisplayStatus();
        reportListenerRegistration();
    }

    private void reportMediationRequest(Context context) {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.addString(50000, adConfig.getAdnSlotId());
        builder.addObject(10000, context);
        builder.addString(50002, getRequestInfo());
        // Same payload as reportLoadRequest, sent with request code 40036 instead.
        bridge.call(40036, builder.build(), null);
    }

    private void sendStartListener() {
        if (bridge == null) {
            return;
        }
        if (adSlot == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        // Ends the bidding flow; it is skipped when either the bridge or the slot is null.
        builder.addObject(10004, new BridgeCallback(this));
        builder.addInt(10013, 1);
        bridge.call(40068, builder.build(), null);
    }
}
