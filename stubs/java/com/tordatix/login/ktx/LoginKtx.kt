// Stand-in for the sign-in module (no sign-in service here) and its WeChat Pay call (billing is not
// here: it answers unpaid through PayGateway).
package com.tordatix.login.ktx

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.login.LoginAct
import com.tordatix.pay.PayGateway
import com.tordatix.utils.startAct

/**
 * Opens the sign-in screen in the given status-bar and background colours.
 */
fun BasicUtil.startLogInAct(
    isDark: Boolean,
    statusColor: String,
    backgroundColor: String,
    isSplash: Boolean = false,
    isFull: Boolean = false,
    isFinish: Boolean = true
) {
    startAct(LoginAct::class.java) {
        putExtra(LoginAct.BACKGROUND, backgroundColor)
    }
}

fun BasicUtil.payWechat(activity: FragmentActivity, priceId: Int, actionSuccess: () -> Unit, actionFailed: () -> Unit) {
    PayGateway.pay(activity, "wechat", priceId, actionSuccess, actionFailed)
}
