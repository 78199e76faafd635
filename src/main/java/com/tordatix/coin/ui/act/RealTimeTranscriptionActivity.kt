/*
 * Live speech transcription screen whose view model drives the UI through callbacks that the
 * activity installs in onCreate: the activity itself, a start hook, a stop hook and a
 * remaining-time hook. Start and stop switch between the recording animation, the empty layout and
 * the transcript text. The time hook rewrites the non-member notice and stops recording when free
 * time runs out.
 */
package com.tordatix.coin.ui.act

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActAsrRealtimeBinding
import com.tordatix.coin.vm.RealTranslateVM
import com.tordatix.databinding.textView.TextViewBindingAdapter.append
import com.tordatix.databinding.view.ViewBindingAdapter.gone
import com.tordatix.databinding.view.ViewBindingAdapter.goneAlphaWithHeightAnimation
import com.tordatix.databinding.view.ViewBindingAdapter.visible
import com.tordatix.databinding.view.ViewBindingAdapter.visibleAlphaWithHeightAnimation
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.utils.dp2px

open class RealTimeTranscriptionActivity: BaseMVVMActivity<ActAsrRealtimeBinding, RealTranslateVM>(){

    override fun getContentViewId(): Int = R.layout.act_asr_realtime

    override fun doDataBind() {
        binding.setVm(viewModel)
    }

    override fun onCreate() {
        viewModel.actionAct = {
            this
        }

        //初始化actionBar
        ActionBarAdapter.setBack(binding.actionBar) {
            finish()
        }

        //初始化录音时间
        binding.tvVipTime.text = ""
        // The text is cleared first because append adds to what is already there; the two calls
        // give a black prefix and a gold duration.
        binding.tvVipTime.append("非会员录音不能超过",Color.parseColor("#000000"))
        binding.tvVipTime.append("60秒",Color.parseColor("#ECBB50"))

        binding.tvRecord.visible(false)
        binding.tvSave.visible(false)

        ///检查转写信息
        checkTranslateInfoStatus()

        setAnim()

        vipTime()
    }

    private fun checkTranslateInfoStatus() {
        binding.tvTranslateInfo.movementMethod = ScrollingMovementMethod.getInstance()
        //开始转写
        viewModel.actionStart = {
            binding.tvRecord.visible(false)
            binding.tvSave.visible(false)
            binding.animationView.visibleAlphaWithHeightAnimation(dp2px(45))
            binding.llEmpty.gone(true)
            binding.tvTranslateInfo.gone(false)
        }

        //结束录制
        viewModel.actionStop = {
            binding.animationView.goneAlphaWithHeightAnimation()
            if (viewModel.translateInfo.value?.isEmpty() == true){
                //显示空布局
                binding.llEmpty.gone(false)
                binding.tvTranslateInfo.gone(true)
            }
            else{
                // A null translateInfo value fails the == true check and lands here, so the
                // buttons and text are shown as if a transcript existed.
                binding.tvRecord.visible(true)
                binding.tvSave.visible(true)
                binding.llEmpty.gone(true)
                binding.tvTranslateInfo.gone(false)
            }
        }
    }

    private fun setAnim(){
        val drawable = LottieDrawable()
        // Image assets referenced by the animation JSON are looked up in this folder.
        drawable.setImagesAssetsFolder("yinbo/images/")

        // The composition loads asynchronously; the drawable is attached to animationView and
        // started only when the listener fires.
        LottieCompositionFactory.fromAsset(this, "yinbo/yinbo.json")
            .addListener { composition: LottieComposition? ->
                drawable.setComposition(composition)
                binding.animationView.setImageDrawable(drawable)
                drawable.playAnimation()
            }
    }

    private fun vipTime(){
        viewModel.actionVipTime = {
            binding.tvVipTime.text = ""
            binding.tvVipTime.append("非会员转写体验中.剩余",Color.parseColor("#000000"))
            binding.tvVipTime.append("${it}秒",Color.parseColor("#ECBB50"))

            //非纯净模式、非会员且剩余时间小于等于0时，停止采集
            if (!BasicUtil.isPure() && !BasicUtil.isVIP() && it <= 0){
                // Runs when the callback reports zero or fewer seconds, e.g. it = 0 for a non-VIP
                // user outside pure mode; VIP users and pure mode keep recording.
                viewModel.clickStopRecord()
            }
        }
    }


    override fun createViewModel(): RealTranslateVM = RealTranslateVM()
}
