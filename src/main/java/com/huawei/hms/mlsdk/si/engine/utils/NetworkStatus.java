/*
 * Classifies the active network through ConnectivityManager, checking in this order: no network
 * info, not connected, connected but lacking the internet capability, and otherwise connected. The
 * context comes from MLApplication's app context.
 */
package com.huawei.hms.mlsdk.si.engine.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.huawei.hms.mlsdk.common.MLApplication;

/**
 * The device's network: 0 connected, 1 no network, 2 a network that is not connected, 3 connected
 * without internet access.
 */
public final class NetworkStatus {
    public static final int CONNECTED = 0;
    public static final int NONE = 1;
    public static final int DISCONNECTED = 2;
    public static final int LIMITED = 3;

    private NetworkStatus() {
    }

    public static int getStatus() {
        Context context = MLApplication.getInstance().getAppContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null) {
            return NONE;
        }
        if (!info.isConnected()) {
            return DISCONNECTED;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities count as CONNECTED. Only an explicit lack of INTERNET gives LIMITED.
        if (capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return LIMITED;
        }
        return CONNECTED;
    }
}
