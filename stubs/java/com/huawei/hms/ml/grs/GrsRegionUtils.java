// Stand-in for Huawei's GRS region lookup (not served here): the GRS country, from the setting
// coin.si.country (unset: none, so GrsUtils.getUrls is used).
package com.huawei.hms.ml.grs;

public final class GrsRegionUtils {

    public static String getGrsCountryCode() {
        return System.getProperty("coin.si.country");
    }
}
