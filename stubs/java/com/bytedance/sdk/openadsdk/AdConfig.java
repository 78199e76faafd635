// Stand-in for the ad SDK's AdConfig (the SDK is not served here): its values as public fields.
package com.bytedance.sdk.openadsdk;

public class AdConfig {
    public String appId;
    public String appName;
    public boolean paid;
    public String keywords;
    public String data;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public boolean debug;
    public int[] directDownloadNetworkType;
    public boolean useMediation;
    public boolean supportMultiProcess;
    public TTCustomController customController;
    public Integer pluginUpdateConfig;
    public Integer ageGroup;
    public Integer themeStatus;
    public Object mediationConfig;
    public java.util.Map<String, Object> initExtra;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getData() {
        return data;
    }

    public int getTitleBarTheme() {
        return titleBarTheme;
    }

    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    public boolean isDebug() {
        return debug;
    }

    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType;
    }

    public boolean isUseMediation() {
        return useMediation;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public Integer getPluginUpdateConfig() {
        return pluginUpdateConfig;
    }

    public Integer getAgeGroup() {
        return ageGroup;
    }

    public Integer getThemeStatus() {
        return themeStatus;
    }

    public Object getMediationConfig() {
        return mediationConfig;
    }

    public java.util.Map<String, Object> getInitExtra() {
        return initExtra;
    }
}
