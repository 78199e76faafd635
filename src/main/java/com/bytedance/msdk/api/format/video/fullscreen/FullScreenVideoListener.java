package com.bytedance.msdk.api.format.video.fullscreen;

import com.bytedance.msdk.api.reward.RewardItem;

/**
 * What happens to a full-screen (or rewarded) video ad.
 */
public interface FullScreenVideoListener {
    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onVideoComplete();

    void onSkippedVideo();

    void onRewardVerify(RewardItem reward);
}
