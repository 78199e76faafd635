// Stand-in for HMS ML Kit's application setting (not served here): the app's id, package, signing
// fingerprint and the kit's version.
package com.huawei.hms.mlsdk.common;

public final class MLApplicationSetting {
    private final String packageName;

    MLApplicationSetting(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The app id the service knows the app by; the package name here.
     */
    public String getAppId() {
        return packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCertFingerprint() {
        return "";
    }

    public String getMLSdkVersion() {
        return "3.11.0.302";
    }
}
