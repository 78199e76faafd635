/*
 * Supplies the two device identifiers the tid request sends: a random UUID made on first call and
 * kept in the app_identity preferences, and the Android id. Both read the context SdkCore holds,
 * so SdkCore.init must run first, or getContext returns null.
 */
package app.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import app.core.SdkCore;

/**
 * This install's ids: a unique id made once and kept, and the device's Android id.
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Class-wide locking, so two first calls cannot each make and store a different UUID. apply
     * updates the in-memory value at once, so the next call finds it.
     */
    public static synchronized String getUniqueId() {
        SharedPreferences preferences = SdkCore.getInstance().getContext().getSharedPreferences("app_identity", Context.MODE_PRIVATE);
        String id = preferences.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(SdkCore.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes "", so the query parameter always has a value.
        return id == null ? "" : id;
    }
}
