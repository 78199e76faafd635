/*
 * Turns taps on a profile screen into calls on BasicUtil, activity launches, toasts and two
 * confirmation dialogs. The dialogs need actionAct, a lateinit supplier the screen must assign
 * before clickLogOut or clickExit runs. Reading it unassigned throws.
 */
package com.tordatix.coin.vm

import android.graphics.Color

import androidx.fragment.app.FragmentActivity

import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dialog.CommonBottomDialog
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.login.ktx.startLogInAct
import com.tordatix.utils.startAct
import com.tordatix.utils.toast

class MeVM : BaseViewModel() {
    /**
     * Supplies the activity that hosts the bottom dialogs, so it must be assigned before either
     * dialog opens.
     */
    lateinit var actionAct: () -> FragmentActivity

    fun clickLogin() {
        // An already logged-in user gets no login screen and no message.
        if (BasicUtil.isLogin()) {
            return
        }
        BasicUtil.startLogInAct(false, "#ffffff", "#ffffff", isFull = true)
    }

    fun clickBuy(){
        startAct(BuyAct::class.java)
    }


    fun clickVersion(){
        toast("当前已是最新版本")
    }






    fun clickPrivacy() {
        BasicUtil.startPrivacy()
    }

    fun clickProtocol() {
        BasicUtil.startAgreement()
    }

    fun clickSendEmail() {
        BasicUtil.sendEmail()
    }

    fun clickLogOut() {
        // Cancel does nothing, and confirm calls BasicUtil.logout and then shows a toast.
        CommonBottomDialog().show(actionAct(), bindingYouOwn = {
            it.llBottom.setBackgroundColor(Color.WHITE)
            it.tvTitle.text = "退出登录"
            it.tvCancle.text = "退出"
            it.tvTitle.setTextColor(Color.BLACK)
            it.tvSubTitle.setTextColor(Color.BLACK)
            it.tvSubTitle.text = "是否确认退出登录?退出后重新登录,依然保留您的权益"
            it.tvConfirm.setBackgroundColor(Color.parseColor("#FF7CBFFD"))
        }, actionCancle = {

        }, actionConfirm = {
            BasicUtil.logout()
            toast("退出成功")
        })

    }

    /**
     * Makes the same BasicUtil.sendEmail call as clickSendEmail.
     */
    fun clickSendJUbao() {
        BasicUtil.sendEmail()
    }

    fun clickFeed() {
        BasicUtil.startFeed("#FFFFFF", "#F5F7FE", "#6C7EF4")
    }


    fun clickExit() {
        // Uses the same dialog as clickLogOut with different text, and its confirm also calls
        // BasicUtil.logout before its toast.
        CommonBottomDialog().show(actionAct(), bindingYouOwn = {
            it.llBottom.setBackgroundColor(Color.WHITE)
            it.tvTitle.text = "注销用户"
            it.tvTitle.setTextColor(Color.BLACK)
            it.tvCancle.text = "注销"
            it.tvSubTitle.setTextColor(Color.BLACK)
            it.tvSubTitle.text = "是否确认注销用户,注销后会删除您所有的用户信息,并且不可恢复！请谨慎处理！"
            it.tvConfirm.setBackgroundColor(Color.parseColor("#FF7CBFFD"))
        }, actionCancle = {

        }, actionConfirm = {
            BasicUtil.logout()
            toast("注销成功")
        })
    }
}
