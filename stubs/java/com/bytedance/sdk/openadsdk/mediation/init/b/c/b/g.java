// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.mediation.init.b.c.b.g (the SDK is not served here): a configuration handed over as values.
package com.bytedance.sdk.openadsdk.mediation.init.b.c.b;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class g {
    private final ValueSet values;

    public g(ValueSet values) {
        this.values = values;
    }
}
