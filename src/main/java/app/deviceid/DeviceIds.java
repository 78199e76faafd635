/*
 * Static facade over TidLoader: each method passes the Context straight to the matching TidLoader
 * call. The three info methods wrap whatever TidInfo their loader returns into an IdentityInfo
 * through fromInfo, so a null TidInfo stays null.
 */
package app.deviceid;

import android.content.Context;

import app.account.TidLoader;

public class DeviceIds extends TidLoader {

    public static String getUniqueId(Context context) {
        return TidLoader.getUniqueId(context);
    }

    public static void clearTid(Context context) {
        TidLoader.clearTid(context);
    }

    public static String getTid(Context context) {
        return TidLoader.getTid(context);
    }

    public static String getClientKey(Context context) {
        return TidLoader.getClientKey(context);
    }

    /**
     * Synchronized on the DeviceIds class, so it serializes only with getSimInfo, not with the
     * other forwarders.
     */
    public static synchronized String getTidOrEmpty(Context context) {
        return TidLoader.getTidOrEmpty(context);
    }

    public static String getDeviceId(Context context) {
        return TidLoader.getDeviceId(context);
    }

    public static IdentityInfo getDeviceInfo(Context context) {
        return IdentityInfo.fromInfo(TidLoader.getCachedTidInfo(context));
    }

    /**
     * Any exception thrown by TidLoader.resetTid reaches the caller unchanged.
     */
    public static boolean resetTid(Context context) throws Exception {
        return TidLoader.resetTid(context);
    }

    public static synchronized IdentityInfo getSimInfo(Context context) {
        return IdentityInfo.fromInfo(TidLoader.loadTidInfo(context));
    }

    public static IdentityInfo getNetworkInfo(Context context) {
        return IdentityInfo.fromInfo(TidLoader.loadCachedTidInfo(context));
    }

}
