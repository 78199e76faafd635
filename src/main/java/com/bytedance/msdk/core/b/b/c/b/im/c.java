package com.bytedance.msdk.core.b.b.c.b.im;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.core.b.b.c.b_2;
import com.bytedance.msdk.core.bridge.ad.AdStateBridge;

/**
 * The ad that b's loader hands on: the same wrapper as AdStateBridge.
 */
public class c extends AdStateBridge {
    public c(b_2 loader, Bridge bridge) {
        super(loader, bridge);
    }
}
