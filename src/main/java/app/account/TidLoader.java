/*
 * Obtains a tid and client key, first from AccountStore and, failing that, from a network request
 * whose JSON reply is saved back into the store. Most entry points first call init, which hands a
 * non-null Context to SdkCore before any store or cache is read. loadTidInfo and getTidOrEmpty are
 * synchronized on the class, so only one thread at a time can be checking the store and fetching.
 * Network fetches are refused on the main looper: loadTidInfo returns null there and resetTid
 * throws.
 */
package app.account;

import app.sdk.SdkConfig;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import app.net.ResponseData;

import app.common.Logger;

import app.common.TidCache;

import app.core.SdkCore;
import app.core.SdkSettings;

import app.storage.AccountStore;

import app.http.HttpClient;

import org.json.JSONObject;

public class TidLoader {
    public static String getUniqueId(Context context) {
        init(context);
        SdkConfig.getInstance();
        return SdkConfig.getUniqueId();
    }

    /**
     * Returns null when the store is null or reports no tid, so callers cannot tell a missing
     * store from an empty one; the context argument is not used.
     */
    public static TidInfo buildTidInfo(Context context, AccountStore store) {
        if (store != null && !store.isTidEmpty()) {
            return new TidInfo(store.getTid(), store.getClientKey(), store.getTimestamp());
        }
        return null;
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        SdkCore.getInstance().init(context);
    }

    /**
     * Any failure is swallowed and yields null, including a reply without client_key, which makes
     * getString throw, or a body that is not valid JSON.
     */
    public static TidInfo fetchTidInfo(Context context) throws Exception {
        try {
            HttpClient client = new HttpClient();
            ResponseData response = client.request(SdkSettings.getInstance(), context);
            if (response != null) {
                JSONObject json = new JSONObject(response.getBody());
                AccountStore store = AccountStore.getInstance(context);
                String tid = json.optString("tid");
                String clientKey = json.getString("client_key");
                // Only a reply with both values non-empty is saved; otherwise the result is built
                // from whatever the store already held, which may still be null.
                if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(clientKey)) {
                    store.save(tid, clientKey);
                }
                return buildTidInfo(context, store);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static void clearTid(Context context) {
        AccountStore.getInstance(context).clear();
    }

    public static String getTid(Context context) {
        init(context);
        return TidCache.getInstance(context).getTid();
    }

    public static String getClientKey(Context context) {
        init(context);
        return TidCache.getInstance(context).getClientKey();
    }

    /**
     * Calls loadTidInfo under the same class lock, which Java allows because the lock is
     * reentrant; a null or tid-less result becomes an empty string.
     */
    public static synchronized String getTidOrEmpty(Context context) {
        TidInfo tidInfo = loadTidInfo(context);
        return TidInfo.isInvalid(tidInfo) ? "" : tidInfo.getTid();
    }

    public static String getDeviceId(Context context) {
        init(context);
        SdkConfig.getInstance();
        return SdkConfig.getDeviceId();
    }

    /**
     * Unlike buildTidInfo this checks store.isEmpty rather than isTidEmpty, and it does not call
     * init first.
     */
    public static TidInfo getCachedTidInfo(Context context) {
        AccountStore store = AccountStore.getInstance(context);
        if (store.isEmpty()) {
            return null;
        }
        return new TidInfo(store.getTid(), store.getClientKey(), store.getTimestamp());
    }

    public static synchronized TidInfo loadTidInfo(Context context) {
        Logger.log("mspl", "load_create_tid");
        init(context);
        TidInfo tidInfo = loadCachedTidInfo(context);
        if (TidInfo.isInvalid(tidInfo)) {
            // Fetching a new tid is not allowed on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return null;
            }
            try {
                tidInfo = fetchTidInfo(context);
            } catch (Throwable ignored) {
            }
        }
        return tidInfo;
    }

    public static TidInfo loadCachedTidInfo(Context context) {
        init(context);
        TidInfo tidInfo = buildTidInfo(context, AccountStore.getInstance(context));
        if (tidInfo == null) {
            Logger.log("mspl", "load_tid null");
        }
        return tidInfo;
    }

    /**
     * The stored tid is cleared before fetching, so if the fetch fails the store stays cleared and
     * false is returned.
     */
    public static boolean resetTid(Context context) throws Exception {
        Logger.log("mspl", "reset_tid");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new Exception("Must be called on worker thread");
        }
        init(context);
        clearTid(context);
        TidInfo tidInfo = null;
        try {
            tidInfo = fetchTidInfo(context);
        } catch (Throwable ignored) {
        }
        return !TidInfo.isInvalid(tidInfo);
    }
}
