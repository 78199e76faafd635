package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tordatix.store.AppStore
import com.tordatix.utils.appContext
import com.tordatix.utils.toast

/**
 * Review unlock: opens the app's store page; when the user comes back, onDone runs only if the
 * store reports a review.
 */
class GoodUtil(private val onDone: () -> Unit) : DefaultLifecycleObserver {

    private var opened = false

    override fun onResume(owner: LifecycleOwner) {
        if (!opened) {
            opened = true
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { appContext.startActivity(intent) }.onFailure { toast("未找到应用市场") }
            return
        }
        owner.lifecycle.removeObserver(this)
        if (AppStore.hasReviewed(appContext.packageName)) {
            onDone()
        } else {
            toast("未检测到好评")
        }
    }
}
