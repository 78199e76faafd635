package com.bytedance.msdk.api.slot;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app asks of an ad slot: its id, how many ads, the reward and extra parameters.
 */
public class AdSlot {
    private final String slotId;
    private final int loadCount;
    private final String rewardName;
    private final int rewardAmount;
    private final Map<String, Object> extraParams = new HashMap<>();

    public AdSlot(String slotId, int loadCount, String rewardName, int rewardAmount) {
        this.slotId = slotId;
        this.loadCount = loadCount;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    /**
     * The extra parameters under their short name.
     */
    public Map<String, Object> o() {
        return extraParams;
    }

    /**
     * The slot id under its short name.
     */
    public String xz() {
        return slotId;
    }
}
