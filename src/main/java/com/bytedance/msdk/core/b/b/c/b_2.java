package com.bytedance.msdk.core.b.b.c;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.api.slot.AdSlot;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;

import java.util.Collections;
import java.util.List;

/**
 * The loader base under its short names: g is the network's bridge, c the slot's config and b_4
 * the slot, the objects handed to BaseAdLoader as bridge, adConfig and adSlot.
 */
public abstract class b_2 extends BaseAdLoader {
    public Bridge g;
    public AdConfig c;
    public AdSlot b_4;

    public abstract void b(Context context);

    /**
     * Whether the work runs on a worker thread. Asked first by b(context), so the short names take
     * the loader's objects here.
     */
    public boolean g() {
        g = bridge;
        c = adConfig;
        b_4 = adSlot;
        return needSwitchThread();
    }

    public void b(List<AdCallback> ads) {
        notifyAdLoaded(ads);
    }

    public void b(int code, String message) {
        notifyAdFailed(code, message);
    }

    /**
     * One ad reported on its own; extra is what the network sent with it.
     */
    public void b(AdCallback ad, Object extra) {
        notifyAdLoaded(Collections.singletonList(ad));
    }
}
