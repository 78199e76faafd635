package app.throttle;

import update.Updater;

import android.content.Context;
import android.os.SystemClock;

import logging.Logger;

import app.core.SdkCore;

public class UpdateThrottle {

    public static long lastUpdateTime = -600;

    public static boolean tryUpdate(Context context) {
        try {
            SdkCore.getInstance().init(context);

            // Runs at most once per 600 seconds of uptime
            long curTime = SystemClock.elapsedRealtime() / 1000;
            // The initial lastUpdateTime of -600 lets the first call run, however short the uptime.
            if (curTime - lastUpdateTime < 600) {
                return false;
            }
            // This is set before the update runs, so a failed update also blocks retries for 600
            // s.
            lastUpdateTime = curTime;

            Updater.update(context);
            return true;

        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    public static void registerCallback(Callback callback) {
        Logger.setCallback(callback);
    }

    public interface Callback {
        public void onResult(String tid);
    }

}
