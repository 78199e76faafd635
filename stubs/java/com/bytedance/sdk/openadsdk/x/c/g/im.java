// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.x.c.g.im (the SDK is not served here): a configuration handed over as values.
package com.bytedance.sdk.openadsdk.x.c.g;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class im {
    private final ValueSet values;

    public im(ValueSet values) {
        this.values = values;
    }
}
