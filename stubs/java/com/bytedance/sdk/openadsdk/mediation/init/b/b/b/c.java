// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.mediation.init.b.b.b.c (the SDK is not served here): converts a mediation configuration to values.
package com.bytedance.sdk.openadsdk.mediation.init.b.b.b;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class c {

    /**
     * The configuration's values; a ValueSet is taken as it is, anything else gives none.
     */
    public static ValueSet b(Object config) {
        return config instanceof ValueSet ? (ValueSet) config : null;
    }
}
