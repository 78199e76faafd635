// Stand-in for the Alipay module (billing is not here): answers unpaid through PayGateway.
package com.tordatix.pay.alibaba.ktx

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.pay.PayGateway

fun BasicUtil.payAlibaba(activity: FragmentActivity, priceId: Int, actionSuccess: () -> Unit, actionFailed: () -> Unit) {
    PayGateway.pay(activity, "alipay", priceId, actionSuccess, actionFailed)
}
