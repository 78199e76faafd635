package com.bytedance.msdk.core.loader.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;

/**
 * A feed ad the network hands at once: the same wrapper as AdBridgeWrapper.
 */
public class FeedAdBridge extends AdBridgeWrapper {
    public FeedAdBridge(BaseAdLoader loader, Bridge bridge) {
        super(loader, bridge);
    }
}
