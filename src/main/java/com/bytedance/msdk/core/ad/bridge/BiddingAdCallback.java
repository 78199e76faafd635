package com.bytedance.msdk.core.ad.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.core.loader.bridge.AdBridgeWrapper;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;

/**
 * An ad won by bidding: AdBridgeWrapper reads its price or token.
 */
public class BiddingAdCallback extends AdBridgeWrapper {
    public BiddingAdCallback(BaseAdLoader owner, Bridge bridge) {
        super(owner, bridge);
    }
}
