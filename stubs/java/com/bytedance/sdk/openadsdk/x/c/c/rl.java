// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.x.c.c.rl (the SDK is not served here): the base of ad bridges.
package com.bytedance.sdk.openadsdk.x.c.c;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import valueset.ValueSetBuilder;

public abstract class rl implements Bridge {

    /**
     * Calls the ad does not take itself: nothing happens, and nothing is answered.
     */
    public void b(int id, ValueSet params, Class type) {
    }

    @Override
    public <T> T call(int id, ValueSet params, Class<T> type) {
        b(id, params, type);
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUE_SET;
    }
}
