/*
 * Base for loaders that fetch ads through a network's bridge. Its state lives in public fields
 * with no setters, so they are assigned directly. The four thread queries all read async. The
 * seven report methods all funnel into onLoaded or onError, which pass the result to the listener.
 * load and init do nothing here, so the loading work comes from a subclass.
 */
package com.bytedance.msdk.core.mediation.adn.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.api.slot.AdSlot;
import com.bytedance.msdk.core.config.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads ads for a slot through an ad network's bridge and tells its listener what came of it.
 */
public abstract class BaseAdLoader {

    /**
     * Hears what a load came to.
     */
    public interface LoadListener {
        void onLoaded(List<AdCallback> ads);

        void onFailed(int code, String message);
    }

    /**
     * What is asked of the network: how many ads (bidding asks for bidAdCount), and the slot's
     * request parameters.
     */
    public static class AdData {
        private final int adCount;
        private final int bidAdCount;
        private final Map<String, Object> requestInfo;
        private final Object requestExtra;

        public AdData(int adCount, int bidAdCount, Map<String, Object> requestInfo, Object requestExtra) {
            this.adCount = adCount;
            this.bidAdCount = bidAdCount;
            this.requestInfo = requestInfo;
            this.requestExtra = requestExtra;
        }

        public int getAdCount() {
            return adCount;
        }

        /**
         * Widens the stored int to long and leaves the value unchanged.
         */
        public long getBidAdCount() {
            return bidAdCount;
        }

        /**
         * Returns the same map as getRequestInfo, since both names read requestInfo.
         */
        public Map<String, Object> getAdSlot() {
            return requestInfo;
        }

        public Map<String, Object> getRequestInfo() {
            return requestInfo;
        }

        public Object getRequestExtra() {
            return requestExtra;
        }
    }

    public AdConfig adConfig;
    public AdSlot adSlot;
    public AdData adData;
    public AdData adItem;
    /**
     * The ad network's adapter.
     */
    public Bridge bridge;
    public Bridge adnBridge;
    public LoadListener listener;
    /**
     * Loads on a worker thread.
     */
    public boolean async;
    /**
     * The network hands ads that are ready later.
     */
    public boolean deferredLoad;
    /**
     * Starts as the empty string, so getSlotType returns "" rather than null until another value
     * is assigned.
     */
    public String slotType = "";

    public void load(Context context) {
    }

    public void init(Context context) {
    }

    /**
     * False while adConfig is unset. Otherwise it is true if either bidding flag is set, which is
     * exactly when AdConfig.getBiddingType is not "none".
     */
    public boolean isBidding() {
        return adConfig != null && (adConfig.isClientBidding() || adConfig.isServerBidding());
    }

    public boolean isAsyncLoad() {
        return async;
    }

    public boolean isAsyncMode() {
        return async;
    }

    public boolean needSwitchThread() {
        return async;
    }

    public boolean needsWorkerThread() {
        return async;
    }

    public boolean isDeferredLoad() {
        return deferredLoad;
    }

    public String getSlotType() {
        return slotType;
    }

    /**
     * The slot's id as the request names it.
     */
    public String getRequestInfo() {
        // Unlike AdData.getRequestInfo, this returns the slot's id string, or null while adSlot is
        // unset.
        return adSlot == null ? null : adSlot.getSlotId();
    }

    public void onLoaded(List<? extends AdCallback> ads) {
        if (listener != null) {
            // Copies into a fresh ArrayList because the argument is a wildcard list while the
            // listener takes List<AdCallback>. The listener also gets its own list to keep. With
            // no listener set, the result goes nowhere.
            listener.onLoaded(new ArrayList<>(ads));
        }
    }

    public void onError(int code, String message) {
        if (listener != null) {
            listener.onFailed(code, message);
        }
    }

    /**
     * onAdLoaded and notifyAdLoaded are aliases of onLoaded, as the three failure names below are
     * of onError, so a subclass may report through any of them.
     */
    public void onAdLoaded(List<? extends AdCallback> ads) {
        onLoaded(ads);
    }

    public void notifyAdLoaded(List<? extends AdCallback> ads) {
        onLoaded(ads);
    }

    public void onAdFailed(int code, String message) {
        onError(code, message);
    }

    public void onAdLoadFailed(int code, String message) {
        onError(code, message);
    }

    public void notifyAdFailed(int code, String message) {
        onError(code, message);
    }
}
