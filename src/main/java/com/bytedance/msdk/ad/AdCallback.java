package com.bytedance.msdk.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

/**
 * One loaded ad, as the mediation layer hands it to the app: its prices, its state, and what can
 * be done with it. Each kind of ad overrides what it supports.
 */
public abstract class AdCallback {
    /**
     * The app-facing ad that hears this ad's events, and the app's listener for them.
     */
    public Object baseAd;
    public Object adListener;

    private double ecpm;
    private double cpm;
    private double bidPrice;
    private String requestToken;
    private String adInfo;
    private int fillType;
    private int adSourceType;
    private volatile boolean released;

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    /**
     * The price the ad was bid at.
     */
    public void setBidPrice(double price) {
        this.bidPrice = price;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    /**
     * The event code reported for bidding ads: the ad's ecpm.
     */
    public double getEventCode() {
        return ecpm;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }

    public String getAdInfo() {
        return adInfo;
    }

    /**
     * Where the ad came from, as the network describes it.
     */
    public void showAdInternal(String sourceInfo) {
        this.adInfo = sourceInfo;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public int getFillType() {
        return fillType;
    }

    public void setAdSourceType(int adSourceType) {
        this.adSourceType = adSourceType;
    }

    public String getAdRequestId() {
        return requestToken;
    }

    public String getRequestKey() {
        return requestToken;
    }

    public MediationConstant.AdIsReadyStatus getAdReadyStatus() {
        return released ? MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public MediationConstant.AdIsReadyStatus getReadyStatus() {
        return getAdReadyStatus();
    }

    public boolean isValid() {
        return !released;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isBridgeAd() {
        return false;
    }

    public boolean hasShown() {
        return false;
    }

    public void showAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneDescription) {
    }

    public void showBannerAd(ViewGroup container) {
    }

    public View getView() {
        return null;
    }

    public void onAdStart() {
    }

    public void sendWinNotice(Map<String, Object> extra) {
    }

    public void sendLossNotice(Map<String, Object> extra) {
    }

    public void reportPrice(Map<String, Object> extras) {
    }

    public void reportExtras(Map<String, Object> extras) {
    }

    public void reportEvent(Map<String, Object> event) {
    }

    public void reportExtra(Map<String, Object> extra) {
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    public void onDestroy() {
        release();
    }
}
