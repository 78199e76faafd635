/*
 * The purchase screen binds a price view model, its own BuyVM and the shared CommonUserVM, and
 * gives BuyVM lambdas for reaching this activity and closing it. Back closes it at once when
 * BasicUtil.isPure() holds, and otherwise it offers a bottom dialog with another way to unlock: a
 * review or a rewarded ad, chosen by isFreeWithGood(). Either path stores a future timestamp under
 * FREE_SIZE and then closes the screen.
 */
package com.tordatix.coin.ui.act

import android.graphics.Color
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.GoodUtil
import com.tordatix.base.view.dialog.CommonBottomDialog
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActBuyBinding
import com.tordatix.coin.vm.BuyVM
import com.tordatix.coin.vm.RyPriceVM
import com.tordatix.ktx.adReward
import com.tordatix.ktx.spPutLong
import com.tordatix.utils.toast

class BuyAct : BaseMVVMActivity<ActBuyBinding, BuyVM>() {
    override fun getContentViewId(): Int = R.layout.act_buy

    override fun doDataBind() {
        binding.ryPriceVm = RyPriceVM()
        binding.vm = viewModel
        binding.commonUserVm = CommonUserVM
    }

    override fun onCreate() {
        // BuyVM reaches the activity through this lambda and closes the screen through back.
        viewModel.actionAct = {
            this
        }
        viewModel.back = {
            finish()
        }

    }

    override fun createViewModel(): BuyVM = BuyVM()


    override fun onBackPressed() {
        if (BasicUtil.isPure()) {
            finish()
            return
        }
        // The first block styles the dialog, the second finishes the activity, and the trailing
        // block runs the chosen unlock path.
        CommonBottomDialog().show(this, {
            it.layoutRoot.setBackgroundColor(Color.WHITE)
            it.tvTitle.setText("更多解锁方式")
            it.tvConfirm.setText("解锁")
            it.tvTitle.setTextColor(Color.BLACK)
            it.tvContent.setTextColor(Color.BLACK)
            it.tvContent.setText(if (BasicUtil.isFreeWithGood())"无心好评解锁使用"else"看广告解锁")
            it.layoutConfirm.setBackgroundColor(Color.parseColor("#FF7CBFFD"))
        }, {
            finish()
        }) {
            if (BasicUtil.isFreeWithGood()) {
                GoodUtil {
                    //评价成功
                    toast("解锁成功")
                    // After a review, FREE_SIZE becomes now plus 180000 ms, which is three
                    // minutes, while the ad path below grants 120000 ms.
                    spPutLong("FREE_SIZE", System.currentTimeMillis() + 1000 * 180)
                    finish()
                }.run {
                    // GoodUtil is registered as an observer of this activity's lifecycle, and the
                    // block given to it stores the unlock and finishes.
                    lifecycle.addObserver(this)
                }
            } else {
                BasicUtil.adReward(this@BuyAct) {
                    toast("解锁成功")
                    spPutLong("FREE_SIZE", System.currentTimeMillis() + 1000 * 120)
                    finish()
                }
            }
        }
    }
}
