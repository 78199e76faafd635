// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.x.c.c.jk (the SDK is not served here): an ad's dislike dialog.
package com.bytedance.sdk.openadsdk.x.c.c;

public interface jk {
}
