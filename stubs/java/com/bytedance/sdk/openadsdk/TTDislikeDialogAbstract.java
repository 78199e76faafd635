// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract (the SDK is not served here): a custom dislike dialog.
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {
}
