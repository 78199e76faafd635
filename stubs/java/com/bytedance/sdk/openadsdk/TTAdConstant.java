// Stand-in for the ad SDK's constants (the SDK is not served here).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public enum RitScenes {
        HOME_OPEN_BONUS, CUSTOMIZE_SCENES
    }
}
