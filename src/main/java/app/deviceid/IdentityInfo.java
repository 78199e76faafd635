/*
 * Subclass of TidInfo with the same tid, client key and timestamp, built by copying those three
 * fields from any TidInfo.
 */
package app.deviceid;

import app.account.TidInfo;

public class IdentityInfo extends TidInfo {

    public IdentityInfo(String tid, String clientKey, long timestamp) {
        super(tid, clientKey, timestamp);
    }

    public static IdentityInfo fromInfo(TidInfo info) {
        // A null source gives null rather than an empty instance.
        if (info == null) {
            return null;
        }
        return new IdentityInfo(info.getTid(), info.getClientKey(), info.getTimestamp());
    }

}
