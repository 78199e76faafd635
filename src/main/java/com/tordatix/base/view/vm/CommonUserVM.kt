package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.base.utils.BasicUtil
import com.tordatix.ktx.spGetString

/**
 * The signed-in user as the screens show it.
 */
object CommonUserVM {

    val isLogin = MutableLiveData(false)
    val isVip = MutableLiveData(false)
    val userName = MutableLiveData("")

    init {
        refresh()
    }

    /**
     * Must run on the main thread.
     */
    fun refresh() {
        isLogin.value = BasicUtil.isLogin()
        isVip.value = BasicUtil.isVIP()
        userName.value = if (BasicUtil.isLogin()) BasicUtil.USER_NAME.spGetString("") else "点击登录"
    }
}
