/*
 * Wraps a WebSocketManager that the constructor builds from region-resolved service URLs, a TLS
 * socket factory and trust manager, and request headers drawn from the application settings.
 * Callers register a ResponseCallback with setListener, open the link with connectIfDisconnected
 * and push text with sendMessage. disconnect detaches the callback and forgets the listener. That
 * listener field is the state shared with scheduleReconnect, whose timer thread swaps in a newly
 * built manager and reattaches the listener, so setListener must come before a reconnect for it to
 * act.
 */
package com.huawei.hms.mlsdk.si.engine.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Pair;

import com.huawei.hms.ml.grs.GrsRegionUtils;
import com.huawei.hms.ml.grs.GrsUtils;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;
import com.huawei.hms.mlsdk.si.strings.StringUtils;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class WebSocketClient {
    /**
     * Set in the constructor and swapped for a freshly built instance on each reconnect that goes
     * ahead.
     */
    private WebSocketManager webSocketManager = null;
    /**
     * Kept so a rebuilt manager can receive the same callback; while it is null, a scheduled
     * reconnect does nothing.
     */
    private ResponseCallback listener = null;

    public WebSocketClient() {
        this.webSocketManager = createDefaultWebSocketManager();
    }

    private WebSocketManager createDefaultWebSocketManager() {
        SmartLogger.i("WebSocketClient", "getDefaultWebSocketManager: ");

        SmartLogger.i("WebSocketClient", "getGrsUrlList: ");
        List<String> urls = new ArrayList<>();
        String assetCountry = GrsRegionUtils.getGrsCountryCode();
        SmartLogger.i("WebSocketClient", "Grs-CountryCode:" + assetCountry);
        // When GrsRegionUtils yields a country code, URLs come from a client set up for that
        // country; otherwise the general URL lookup is used.
        List<String> returnUrls = assetCountry != null
                ? GrsUtils.getVisionSearchUrls(GrsUtils.initGrsVisionSearchClientWithCountry(
                        MLApplication.getInstance().getAppContext(), assetCountry))
                : GrsUtils.getUrls(MLApplication.getInstance().getAppContext(), false);
        for (String url : returnUrls) {
            SmartLogger.i("WebSocketClient", "url:" + url, true);

            if (!url.startsWith("ws://") && !url.startsWith("wss://")) {
                url = StringUtils.concat("wss://", url);
            }

            urls.add(url + "/v1/si");
        }

        MLApplication.getInstance().getAppContext();
        WebSocketManager.Builder webSocketManagerBuilder = new WebSocketManager.Builder();
        SecureSSLSocketFactory secureSslSocketFactory = null;
        SecureX509TrustManager secureX509TrustManager = null;
        // Each TLS piece is created on its own, and a failure only logs, leaving that argument
        // null when passed to setSslConfig.
        try {
            secureSslSocketFactory = SecureSSLSocketFactory.getInstance(MLApplication.getInstance().getAppContext());
        } catch (Exception e) {
            SmartLogger.e("WebSocketClient", e.getMessage());
        }
        try {
            secureX509TrustManager = new SecureX509TrustManager(MLApplication.getInstance().getAppContext());
        } catch (Exception e) {
            SmartLogger.e("WebSocketClient", e.getMessage());
        }
        webSocketManagerBuilder = webSocketManagerBuilder
                .setSslConfig(secureSslSocketFactory, secureX509TrustManager)
                .setUrls(urls);

        Map<String, String> headers = new HashMap<>();
        MLApplication mlApplication = MLApplication.getInstance();
        MLApplicationSetting mlApplicationSetting = mlApplication.getAppSetting();
        // Without an application setting the header map stays empty, so no Authorization, appId or
        // isHmsCore entries are sent.
        if (mlApplicationSetting != null) {
            // A new ID is drawn for every built manager, so each reconnect sends a different
            // X-Request-ID.
            String traceID = UUID.randomUUID().toString();
            headers.put("Content-Type", "application/json;charset=UTF-8");
            headers.put("X-Request-ID", traceID);
            SmartLogger.i("AsrProcessor", "X-Request-ID: " + traceID);

            headers.put("X-User-Agent", "X-User-Agent");
            headers.put("appId", mlApplicationSetting.getAppId());
            headers.put("HMS-APPLICATION-ID", mlApplicationSetting.getAppId());
            headers.put("X-Package-Name", mlApplicationSetting.getPackageName());
            CountryCodeProvider hwAccountManagerPro = new CountryCodeProvider(mlApplication.getAppContext(), false);
            String assetCode = hwAccountManagerPro.getCountryCode();
            headers.put("X-Country-Code", assetCode);
            headers.put("supplierId", "supplierId");
            headers.put("accept", "application/json");
            headers.put("certFingerprint", mlApplicationSetting.getCertFingerprint());
            headers.put("Authorization", "Bearer " + MLApplication.getInstance().getAuthorizationToken());
            headers.put("X-Mlkit-Version","3.11.0.302");
            SmartLogger.i("WebSocketClient", "X-Mlkit-Version: " + mlApplicationSetting.getMLSdkVersion());

            //check and set isHmsCore
            List<ResolveInfo> services = MLApplication.getInstance().getAppContext().getPackageManager().
                    queryIntentServices(new Intent("com.huawei.hms.core.aidlservice"), PackageManager.GET_META_DATA);

            // The first resolved service supplies the package to test; when none resolves, the
            // check falls back to the com.huawei.hwid package.
            Pair<String, ResolveInfo> hmsInstance = services.size() != 0
                    ? new Pair<String, ResolveInfo>(services.iterator().next().serviceInfo.applicationInfo.packageName, services.iterator().next())
                    : null;
            if (hmsInstance != null) {
                SmartLogger.i("WebSocketClient", "HMScore PackageName is :" + hmsInstance.first);

                // The value is 1 when that package carries the system flag, and 0 otherwise,
                // including when the package lookup throws.
                headers.put("isHmsCore", isSystemPackage(mlApplication.getAppContext(),
                        hmsInstance.first) ? "1" : "0");
            } else {
                headers.put("isHmsCore", isSystemPackage(mlApplication.getAppContext(),
                        "com.huawei.hwid") ? "1" : "0");
            }
        }

        return new WebSocketManager(webSocketManagerBuilder.setHeaders(headers));
    }

    // Returns whether the given package is installed as a system app
    private boolean isSystemPackage(Context context, String packageName) {
        // Stays false when getPackageInfo throws, for example with NameNotFoundException for a
        // package that is not installed.
        boolean flag = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (RuntimeException e) {
            SmartLogger.e("WebSocketClient", "isPackageInternal Exception e: " + e);
        } catch (Exception e) {
            SmartLogger.e("WebSocketClient", "isPackageInternal Exception e: " + e);
        }
        return flag;
    }

    /**
     * Synchronized so the connected check and connect cannot interleave with a reconnect that
     * replaces the manager.
     */
    public synchronized void connectIfDisconnected() {
        if (!isConnected()) {
            webSocketManager.connect();
        }
    }

    public synchronized void disconnect() {
        SmartLogger.i("WebSocketClient", "onStopConnect");
        if (webSocketManager != null) {
            // The callback is detached before closing, and the listener field is cleared, so a
            // reconnect scheduled earlier leaves the client disconnected.
            webSocketManager.setCallback(null);
        }
        if (webSocketManager != null) {
            webSocketManager.close();
            listener = null;
        }
    }

    public synchronized boolean isConnected() {
        return webSocketManager != null && webSocketManager.isConnected();
    }

    /**
     * Takes no lock, unlike isConnected, and defers entirely to the manager's own isActive.
     */
    public boolean isActive() {
        return webSocketManager != null && webSocketManager.isActive();
    }

    /**
     * A null listener is still stored, which stops later reconnects, but the manager keeps
     * whatever callback it had.
     */
    public synchronized void setListener(ResponseCallback listener) {
        this.listener = listener;
        if (listener != null) {
            webSocketManager.setCallback(listener);
        }
    }

    /**
     * Returns false without attempting a send when not connected; otherwise it returns the
     * manager's own send result.
     */
    public synchronized boolean sendMessage(String message) {
        return isConnected() && webSocketManager.send(message);
    }

    public synchronized void scheduleReconnect(final long delay) {
        // Each call starts a new Timer that runs the task once after delay milliseconds, then ends
        // its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                SmartLogger.i("WebSocketClient", new StringBuilder("reconnectServer after ")
                        .append(delay).append(" millisecond").toString());
                // Only when still disconnected, and not disconnected on purpose since, is the
                // manager rebuilt, with fresh URLs and headers, and the stored listener put back
                // on it before connecting; under the same lock as the other calls.
                synchronized (WebSocketClient.this) {
                    if (!isConnected() && listener != null) {
                        webSocketManager = createDefaultWebSocketManager();
                        // Both setListener and connectIfDisconnected are synchronized on this same
                        // client, which Java allows because the timer thread already holds that
                        // monitor.
                        setListener(listener);
                        connectIfDisconnected();
                    }
                }
            }
        }, delay);
    }
}
