// Stand-in for HMS ML Kit's application holder (not served here): the app context, its setting
// and the bearer token the cloud services are called with.
package com.huawei.hms.mlsdk.common;

import android.content.Context;

public final class MLApplication {
    private static final MLApplication INSTANCE = new MLApplication();

    private Context appContext;
    private MLApplicationSetting appSetting;
    private String authorizationToken;

    public static MLApplication getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context and builds the setting from it.
     */
    public static MLApplication initialize(Context context) {
        INSTANCE.appContext = context.getApplicationContext();
        INSTANCE.appSetting = new MLApplicationSetting(context.getPackageName());
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public MLApplicationSetting getAppSetting() {
        return appSetting;
    }

    public void setAccessToken(String token) {
        this.authorizationToken = token;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }
}
