package com.bytedance.msdk.model;

import com.bytedance.msdk.ad.AdCallback;

/**
 * A loaded ad of the non-bidding loader.
 */
public abstract class BaseAd extends AdCallback {
}
