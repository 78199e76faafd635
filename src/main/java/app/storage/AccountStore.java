/*
 * Wraps the app_account preferences holding the tid, the client key and their save time. Each
 * getInstance opens the preferences again. Getters return "" or 0 for missing keys, and the
 * emptiness checks depend on that.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The stored tid, client key and when they were saved, in preferences.
 */
public final class AccountStore {
    private final SharedPreferences preferences;

    private AccountStore(Context context) {
        preferences = context.getSharedPreferences("app_account", Context.MODE_PRIVATE);
    }

    public static AccountStore getInstance(Context context) {
        return new AccountStore(context);
    }

    public boolean isTidEmpty() {
        return TextUtils.isEmpty(getTid());
    }

    /**
     * Nothing stored: neither tid nor client key.
     */
    public boolean isEmpty() {
        return isTidEmpty() && TextUtils.isEmpty(getClientKey());
    }

    public String getTid() {
        return preferences.getString("tid", "");
    }

    public String getClientKey() {
        return preferences.getString("client_key", "");
    }

    public long getTimestamp() {
        return preferences.getLong("timestamp", 0);
    }

    /**
     * All three keys go in one edit, so they change together. commit writes before returning,
     * unlike apply. The timestamp is milliseconds since the epoch.
     */
    public void save(String tid, String clientKey) {
        preferences.edit().putString("tid", tid).putString("client_key", clientKey)
                .putLong("timestamp", System.currentTimeMillis()).commit();
    }

    public void clear() {
        // Removes every key, the timestamp included, so getTimestamp returns 0 afterwards.
        preferences.edit().clear().commit();
    }
}
