/*
 * Reads the stored tid and client key through AccountStore. Each getter opens the store again from
 * the saved context, so it sees the latest save.
 */
package app.common;

import android.content.Context;

import app.storage.AccountStore;

/**
 * The tid and client key as stored ("" when none).
 */
public final class TidCache {
    private final Context context;

    private TidCache(Context context) {
        this.context = context;
    }

    public static TidCache getInstance(Context context) {
        // Makes a new instance on every call; instances share only the preferences beneath them.
        return new TidCache(context);
    }

    public String getTid() {
        return AccountStore.getInstance(context).getTid();
    }

    public String getClientKey() {
        return AccountStore.getInstance(context).getClientKey();
    }
}
