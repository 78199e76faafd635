package com.bytedance.msdk.core.mediation.adn.bridge.ad.result;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * A load failure reported by the ad network.
 */
public class ErrorResult extends BridgeResult {

    public ErrorResult(Bridge bridge) {
        super(bridge);
    }
}
