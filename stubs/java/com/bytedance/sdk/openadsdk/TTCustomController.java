// Stand-in for the ad SDK's privacy controller (the SDK is not served here): what the app allows,
// overridden by the app; everything is allowed and empty by default.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public Boolean isCanUseLocation() {
        return true;
    }

    public LocationProvider getTTLocation() {
        return null;
    }

    public Boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public Boolean isCanUseWifiState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public Boolean isCanUseWriteExternal() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public Boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public Boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public Object getMediationPrivacyConfig() {
        return null;
    }

    public Boolean alist() {
        return true;
    }

    public java.util.Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
