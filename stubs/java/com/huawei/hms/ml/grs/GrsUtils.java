// Stand-in for Huawei's GRS service discovery (not served here): the interpretation server's
// address comes from the setting coin.si.server (e.g. ws://127.0.0.1:8091); unset, there is none.
package com.huawei.hms.ml.grs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GrsUtils {

    /**
     * The server addresses; useCache is the discovery cache, which this stand-in does not need.
     */
    public static List<String> getUrls(Context context, boolean useCache) {
        List<String> urls = new ArrayList<>();
        String server = System.getProperty("coin.si.server");
        if (server != null && !server.isEmpty()) {
            urls.add(server);
        }
        return urls;
    }

    /**
     * A discovery client for the country; here, the country alone.
     */
    public static String initGrsVisionSearchClientWithCountry(Context context, String country) {
        return country;
    }

    public static List<String> getVisionSearchUrls(String client) {
        return getUrls(null, false);
    }
}
