/*
 * Handles a purchase screen: the chosen pay method lives in buyType, and clickBuy sends the price
 * id to WeChat pay or to payAlibaba, or opens login when signed out. A successful payment
 * refreshes user info and then calls back.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.login.ktx.payWechat
import com.tordatix.login.ktx.startLogInAct
import com.tordatix.pay.alibaba.ktx.payAlibaba
import com.tordatix.utils.startWebAct
import com.tordatix.utils.toast
import kotlinx.coroutines.launch

class BuyVM : BaseViewModel() {
    val buyType: MutableLiveData<Int> = MutableLiveData(0)
    lateinit var back: () -> Unit
    /**
     * Both callbacks must be set before clickBuy; actionAct supplies the activity that each
     * payment call needs.
     */
    lateinit var actionAct: () -> FragmentActivity

    private fun paySuccess() {
        toast("支付成功")
        // back runs inside the coroutine after notifyUserInfo, so the screen closes only once that
        // refresh has returned.
        viewModelScope.launch {
            BasicUtil.notifyUserInfo()
            back.invoke()
        }
    }

    fun clickBuy(priceId: Int) {
        if (!BasicUtil.isLogin()) {
            BasicUtil.startLogInAct(false, "#FEFCF4", "#FEFCF4", isFinish = false)
            return
        }
        val it = buyType.value
        // 0 selects WeChat, and any other value, including null, falls through to payAlibaba.
        if (0 == it) {
            BasicUtil.payWechat(
                actionAct.invoke(),
                priceId,
                actionSuccess = { paySuccess() },
                actionFailed = { toast("支付失败") })
        } else {
            BasicUtil.payAlibaba(
                actionAct.invoke(),
                priceId,
                actionSuccess = { paySuccess() },
                actionFailed = { toast("支付失败") })
        }
    }

    fun clickType(type: Int) {
        buyType.value = type
    }

    fun clickUrl() {
        startWebAct(AppConfig.MEMBER_URL)
    }
}
