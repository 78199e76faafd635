// Stand-in for the ad SDK's AdSlot (the SDK is not served here): its values as public fields.
package com.bytedance.sdk.openadsdk;

/**
 * The SDK's AdSlot is made through its AdSlot.Builder and gives its values only through getters;
 * this stub has no builder, so callers set these fields directly.
 */
public class AdSlot {
    public String adId;
    public String creativeId;
    public String ext;
    public String codeId;
    public boolean autoPlay;
    public int imgAcceptedWidth;
    public int imgAcceptedHeight;
    public float expressViewAcceptedWidth;
    public float expressViewAcceptedHeight;
    public boolean supportDeepLink;
    public boolean supportRenderConrol;
    public int adCount;
    public String mediaExtra;
    public String userID;
    public int orientation;
    public int nativeAdType;
    public int[] externalABVid;
    public int adloadSeq;
    public String primeRit;
    public int adType;
    public String bidAdm;
    public String userData;
    public Object adLoadType;
    public String rewardName;
    public Integer rewardAmount;
    public Boolean supportIconStyle;
    public com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot mediationAdSlot;

    public String getAdId() {
        return adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getExt() {
        return ext;
    }

    public String getCodeId() {
        return codeId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public boolean isSupportRenderConrol() {
        return supportRenderConrol;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getUserID() {
        return userID;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public int[] getExternalABVid() {
        return externalABVid;
    }

    public int getAdloadSeq() {
        return adloadSeq;
    }

    public String getPrimeRit() {
        return primeRit;
    }

    public int getAdType() {
        return adType;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    public String getUserData() {
        return userData;
    }

    public Object getAdLoadType() {
        return adLoadType;
    }

    public String getRewardName() {
        return rewardName;
    }

    public Integer getRewardAmount() {
        return rewardAmount;
    }

    public Boolean isSupportIconStyle() {
        return supportIconStyle;
    }

    public com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }
}
