package com.bytedance.msdk.api.reward;

import java.util.Map;

/**
 * A reward the user earned by watching an ad.
 */
public interface RewardItem {
    boolean rewardVerify();

    String getRewardName();

    float getAmount();

    Map<String, Object> getCustomData();
}
