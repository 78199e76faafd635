/*
 * Callbacks a banner ad reports to the app; none has a default body, so an implementation must
 * supply all six.
 */
package com.bytedance.msdk.base.listener;

import com.bytedance.msdk.api.AdError;

/**
 * What happens to a banner ad.
 */
public interface BannerAdListener {
    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdClick();

    void onAdOpened();

    void onAdLeftApplication();

    void onAdDismissed(int reason);
}
