// Stand-in for the ad SDK module (splash, interstitial and rewarded ads): the ad network is not
// here, so every request ends with no fill and no reward is ever granted.
package com.tordatix.ktx

import android.app.Activity
import android.view.ViewGroup
import com.tordatix.base.utils.BasicUtil
import com.tordatix.log.KLog
import com.tordatix.utils.toast

/**
 * No fill: the splash ends at once.
 */
fun BasicUtil.adSplash(activity: Activity, container: ViewGroup, onDone: () -> Unit) {
    KLog.i("splash ad: no fill")
    onDone()
}

fun BasicUtil.adInterstitial(activity: Activity, key: String) {
    KLog.i("interstitial ad $key: no fill")
}

/**
 * onReward runs only when an ad was watched to its end; with no fill it never does.
 */
fun BasicUtil.adReward(activity: Activity, onReward: () -> Unit) {
    toast("暂无广告,请稍后再试")
}
