/*
 * Holds one process-wide context for the identity code. init keeps the application context when
 * there is one, so an activity passed in is not retained.
 */
package app.core;

import android.content.Context;

/**
 * Holds the application context the identity parts work with.
 */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    private volatile Context context;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // A null argument leaves the earlier context in place. Until init runs, getContext returns
        // null.
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return context;
    }
}
