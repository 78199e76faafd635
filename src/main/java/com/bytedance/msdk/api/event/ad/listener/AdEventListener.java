package com.bytedance.msdk.api.event.ad.listener;

/**
 * What happens to a shown ad. Every method does nothing unless overridden.
 */
public interface AdEventListener {
    default void onAdShow() {
    }

    default void onAdShow(Object info) {
        onAdShow();
    }

    default void onAdClick() {
    }

    default void onAdDismiss(Object info) {
    }

    default void onAdSkip() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoComplete() {
    }
}
