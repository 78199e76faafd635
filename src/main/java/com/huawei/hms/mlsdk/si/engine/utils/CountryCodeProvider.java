/*
 * Returns an upper-case country code. It asks TelephonyManager only when localeOnly is false, and
 * accepts a SIM or network value only if it has exactly two characters. Otherwise it falls back to
 * the default locale.
 */
package com.huawei.hms.mlsdk.si.engine.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The country the device is in: the SIM's, else the network's, else the locale's (upper case).
 */
public class CountryCodeProvider {
    private final Context context;
    private final boolean localeOnly;

    public CountryCodeProvider(Context context, boolean localeOnly) {
        this.context = context;
        this.localeOnly = localeOnly;
    }

    public String getCountryCode() {
        if (!localeOnly) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                String sim = telephony.getSimCountryIso();
                // For example "us" becomes "US". An empty or null ISO code falls through to the
                // next source.
                if (sim != null && sim.length() == 2) {
                    return sim.toUpperCase(Locale.ROOT);
                }
                String network = telephony.getNetworkCountryIso();
                if (network != null && network.length() == 2) {
                    return network.toUpperCase(Locale.ROOT);
                }
            }
        }
        // Can be empty when the default locale has no country, such as a language-only locale.
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }
}
