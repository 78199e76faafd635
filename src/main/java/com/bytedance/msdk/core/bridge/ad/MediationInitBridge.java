/*
 * Initializes an ad network through its bridge and turns the network's load result into the
 * loader's notifyAdLoaded or notifyAdFailed calls. init either runs the setup directly or hands it
 * to TaskExecutor when needSwitchThread() is true. The setup sends five calls in a fixed order:
 * the context with the slot id, then the slot's extra params three times under codes 40018, 40019
 * and 40020, and finally a ProxyCallback. The ProxyCallback receives the network's answer and
 * wraps a returned ad bridge in an AdStateBridge.
 */
package com.bytedance.msdk.core.bridge.ad;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.msdk.core.mediation.adn.bridge.ad.result.BridgeResult;
import com.bytedance.msdk.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSetBuilder;

public class MediationInitBridge extends BaseAdLoader {

    /**
     * Static entry point that the Runnable in init uses to reach the private setup.
     */
    public static void startInitOf(MediationInitBridge loader, Context context) {
        loader.startInit(context);
    }

    @Override
    public void init(Context context) {
        // When the work is offloaded, init returns before any setup call has been made.
        if (needSwitchThread()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    MediationInitBridge.startInitOf(MediationInitBridge.this, context);
                }
            });
            return;
        }
        startInit(context);
    }

    private void startInit(Context context) {
        reportContext(context);
        reportDeviceInfo();
        reportPlatformInfo();
        reportAdPolicy();
        reportCallbacks();
    }

    /**
     * Sends the slot id under key 50000 and the context under key 10000 with code 40017.
     */
    private void reportContext(Context context) {
        if (adnBridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putString(50000, adConfig.getSlotId());
            pluginData.putObject(10000, context);
            adnBridge.call(40017, pluginData.build(), null);
        }
    }

    /**
     * These three steps send the same map from adSlot.getExtraParams() under key 50010 and differ
     * only in the call code.
     */
    private void reportDeviceInfo() {
        if (adnBridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putObject(50010, adSlot.getExtraParams());
            adnBridge.call(40018, pluginData.build(), null);
        }
    }

    private void reportPlatformInfo() {
        if (adnBridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putObject(50010, adSlot.getExtraParams());
            adnBridge.call(40019, pluginData.build(), null);
        }
    }

    private void reportAdPolicy() {
        if (adnBridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            pluginData.putObject(50010, adSlot.getExtraParams());
            adnBridge.call(40020, pluginData.build(), null);
        }
    }

    /**
     * Runs last, so the callback is registered only after the other setup calls have gone out.
     */
    private void reportCallbacks() {
        if (adnBridge != null) {
            ValueSetBuilder pluginData = ValueSetBuilder.create();
            // the adn reports load success or failure back through this bridge
            pluginData.putObject(10004, new ProxyCallback(this));
            adnBridge.call(40002, pluginData.build(), null);
        }
    }


    /**
     * Receives load results from the network's bridge and forwards them to the owning loader,
     * holding at most one AdStateBridge.
     */
    public static class ProxyCallback implements Bridge {
        private BaseAdLoader owner;
        private AdStateBridge stateBridge;

        public ProxyCallback(BaseAdLoader adLoader) {
            this.owner = adLoader;
        }

        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            // Code 60008 carries the ad bridge under key 50005; when it is present it is wrapped
            // and reported as a one-element loaded list, otherwise the load fails with code -999.
            if (i == 60008) {
                Bridge bridge = valueSet.objectValue(50005, Bridge.class);
                if (owner != null) {
                    if (bridge != null) {
                        bindBridge(bridge);
                        List<AdCallback> arrayList = new ArrayList<>(1);
                        arrayList.add(stateBridge);
                        owner.notifyAdLoaded(arrayList);
                    } else {
                        owner.notifyAdFailed(-999, "adn return data is null");
                    }
                }

            } else if (i == 60001) {
                if (owner != null) {
                    Bridge bridge = valueSet.objectValue(50006, Bridge.class);
                    BridgeResult result = new BridgeResult(bridge);
                    owner.notifyAdFailed(result.getCode(), result.getMessage());
                }
            }
            // Other codes are ignored, and null is always returned.
            return null;
        }

        private void bindBridge(Bridge bridge) {
            // Only the first non-null bridge creates an AdStateBridge; a later 60008 reuses it, so
            // the same AdStateBridge is reported again even if a different bridge arrives.
            if (stateBridge == null && bridge != null) {
                stateBridge = new AdStateBridge(owner, bridge);
            }
        }

        @Override
        public ValueSet values() {
            return null;
        }
    }
}
