// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.x.c.c.im (the SDK is not served here): an ad's interaction type.
package com.bytedance.sdk.openadsdk.x.c.c;

public interface im {
}
