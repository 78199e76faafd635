package update;

import android.content.Context;

import app.account.TidInfo;
import app.account.TidLoader;
import logging.Logger;

/**
 * Fetches the device's tid again on a worker thread and reports it.
 */
public final class Updater {

    public static void update(final Context context) {
        new Thread(() -> {
            try {
                TidInfo info = TidLoader.fetchTidInfo(context);
                Logger.result(TidInfo.isInvalid(info) ? "" : info.getTid());
            } catch (Exception e) {
                Logger.error(e);
            }
        }, "tid-update").start();
    }
}
