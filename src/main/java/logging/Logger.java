package logging;

import android.util.Log;

import app.throttle.UpdateThrottle;

/**
 * The update's log, and who hears the tid an update got.
 */
public final class Logger {
    private static volatile UpdateThrottle.Callback callback;

    public static void error(Exception e) {
        Log.e("update", "update failed", e);
    }

    public static void setCallback(UpdateThrottle.Callback callback) {
        Logger.callback = callback;
    }

    /**
     * Tells the callback the tid an update got ("" when none).
     */
    public static void result(String tid) {
        UpdateThrottle.Callback target = callback;
        if (target != null) {
            target.onResult(tid);
        }
    }
}
