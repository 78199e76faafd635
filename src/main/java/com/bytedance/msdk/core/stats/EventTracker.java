package com.bytedance.msdk.core.stats;

import android.util.Log;

/**
 * Records ad events by slot id.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String slotId) {
        Log.i("EventTracker", "click " + slotId);
    }
}
