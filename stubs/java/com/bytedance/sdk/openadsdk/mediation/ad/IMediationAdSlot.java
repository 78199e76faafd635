// Stand-in for the ad SDK's mediation slot type (the SDK is not served here).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
