package com.bytedance.msdk.core.bridge.loader;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.core.loader.bridge.AdBridgeWrapper;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.msdk.model.BaseAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Collections;
import java.util.Map;

/**
 * One ad of the non-bidding loader; its queries go through an AdBridgeWrapper of the ad's bridge.
 */
public class AdItem extends BaseAd {
    private final AdBridgeWrapper ad;

    public AdItem(Context context, BaseAdLoader owner, Bridge bridge) {
        this.ad = new AdBridgeWrapper(owner, bridge);
    }

    /**
     * The parameters every network is started with; this build sets none.
     */
    public static Map<String, Object> getInitParams() {
        return Collections.emptyMap();
    }

    @Override
    public double getEcpm() {
        return ad.getEcpm();
    }

    @Override
    public MediationConstant.AdIsReadyStatus getAdReadyStatus() {
        return ad.getAdReadyStatus();
    }

    @Override
    public View getView() {
        return ad.getView();
    }

    @Override
    public void release() {
        ad.release();
    }

    @Override
    public boolean isReleased() {
        return ad.isReleased();
    }
}
