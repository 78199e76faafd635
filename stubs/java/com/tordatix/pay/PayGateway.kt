// Stand-in for the billing services (WeChat Pay, Alipay; not here): every payment answers unpaid.
// Tests alone may put a channel of their own in its place. A paid answer records the signed-in user
// as a member, where BasicUtil reads the user's state.
package com.tordatix.pay

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.ktx.spPutBoolean
import com.tordatix.utils.runUIThread

object PayGateway {

    fun interface Channel {
        /**
         * True when the payment went through.
         */
        fun pay(activity: FragmentActivity, type: String, priceId: Int): Boolean
    }

    var channel: Channel = Channel { _, _, _ -> false }

    fun pay(activity: FragmentActivity, type: String, priceId: Int, actionSuccess: () -> Unit, actionFailed: () -> Unit) {
        val paid = channel.pay(activity, type, priceId)
        if (paid) spPutBoolean(BasicUtil.USER_VIP, true)
        runUIThread(0) { if (paid) actionSuccess() else actionFailed() }
    }
}
