// Stand-in for the ad SDK's location type (the SDK is not served here).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
