// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.i.b.c.b.g (the SDK is not served here): a listener or controller handed over as a bridge.
package com.bytedance.sdk.openadsdk.i.b.c.b;

import com.bykv.vk.openvk.api.proto.Bridge;

public class g {
    private final Bridge bridge;

    public g(Bridge bridge) {
        this.bridge = bridge;
    }
}
