// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.b.c.b.dj (the SDK is not served here): the mediation manager of an ad.
package com.bytedance.sdk.openadsdk.mediation.manager.b.c.b;

public interface dj {
}
