/*
 * Builds an AdBridgeWrapper from the loader and bridge with the same super call BiddingAdCallback
 * makes; only the extra Context parameter differs.
 */
package com.bytedance.msdk.core.ad.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.core.loader.bridge.AdBridgeWrapper;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;

/**
 * An ad of the waterfall.
 */
public class DefaultAdCallback extends AdBridgeWrapper {
    public DefaultAdCallback(Context context, BaseAdLoader owner, Bridge bridge) {
        super(owner, bridge);
    }
}
