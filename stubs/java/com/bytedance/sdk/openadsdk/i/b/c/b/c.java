// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.i.b.c.b.c (the SDK is not served here): a listener or controller handed over as a bridge.
package com.bytedance.sdk.openadsdk.i.b.c.b;

import com.bykv.vk.openvk.api.proto.Bridge;

public class c {
    private final Bridge bridge;

    public c(Bridge bridge) {
        this.bridge = bridge;
    }
}
