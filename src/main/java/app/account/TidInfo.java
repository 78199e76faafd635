/*
 * Immutable holder for a tid, its client key and a timestamp; isInvalid treats a null holder or an
 * empty tid as unusable, whatever the client key holds.
 */
package app.account;

import android.text.TextUtils;

public class TidInfo {

    public final String tid;

    public final String clientKey;

    public final long timestamp;

    public TidInfo(String tid, String clientKey, long timestamp) {
        this.tid = tid;
        this.clientKey = clientKey;
        this.timestamp = timestamp;
    }

    /**
     * TextUtils.isEmpty covers both a null and a zero-length tid, so either case counts as
     * invalid.
     */
    public static boolean isInvalid(TidInfo tidInfo) {
        return tidInfo == null || TextUtils.isEmpty(tidInfo.tid);
    }

    public String getTid() {
        return tid;
    }

    public String getClientKey() {
        return clientKey;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
