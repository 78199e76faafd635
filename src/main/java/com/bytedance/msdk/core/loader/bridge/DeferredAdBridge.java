package com.bytedance.msdk.core.loader.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;

/**
 * A feed ad the network gets ready later; the loader reports it when 60017 says it is ready.
 */
public class DeferredAdBridge extends AdBridgeWrapper {
    public DeferredAdBridge(BaseAdLoader loader, Bridge bridge) {
        super(loader, bridge);
    }

    /**
     * Asks the network for the ad's state, which sets it getting the ad ready.
     */
    public void prepare() {
        getAdReadyStatus();
    }
}
