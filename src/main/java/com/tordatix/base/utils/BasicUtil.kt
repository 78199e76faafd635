package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import app.config.AppConfig
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spPutBoolean
import com.tordatix.utils.appContext
import com.tordatix.utils.runUIThread
import com.tordatix.utils.startWebAct

/**
 * The signed-in user and the app's config record, as the sign-in module keeps them in preferences:
 * signed out, no member, not pure and not audited until it says otherwise.
 */
object BasicUtil {

    const val USER_LOGIN = "user.login"
    const val USER_VIP = "user.vip"
    const val USER_NAME = "user.name"
    const val APP_PURE = "app.pure"
    const val APP_AUDIT = "app.audit"
    const val APP_FREE_WITH_GOOD = "app.free_with_good"

    fun isLogin(): Boolean = spGetBoolean(USER_LOGIN) == true

    fun isVIP(): Boolean = isLogin() && spGetBoolean(USER_VIP) == true

    fun isPure(): Boolean = spGetBoolean(APP_PURE) == true

    fun isAudit(): Boolean = spGetBoolean(APP_AUDIT) == true

    fun isFreeWithGood(): Boolean = spGetBoolean(APP_FREE_WITH_GOOD) == true

    /**
     * Reloads the user record into CommonUserVM.
     */
    suspend fun notifyUserInfo() {
        runUIThread(0) { CommonUserVM.refresh() }
    }

    fun logout() {
        spPutBoolean(USER_LOGIN, false)
        spPutBoolean(USER_VIP, false)
        CommonUserVM.refresh()
    }

    fun startPrivacy() {
        startWebAct(AppConfig.PRIVACY_URL)
    }

    fun startAgreement() {
        startWebAct(AppConfig.PROTOCOL_URL)
    }

    fun sendEmail() {
        mail("举报与反馈")
    }

    /**
     * Feedback goes by mail; the colours are the feedback page's background, card and accent.
     */
    fun startFeed(background: String, card: String, accent: String) {
        mail("意见反馈")
    }

    private fun mail(subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
