/*
 * Shows the translation speaker settings and lets the user hear a sample. The layout is bound to a
 * new RySpeakerVM and to the shared ShareVM object, and an interstitial ad is requested when the
 * screen starts. Tapping the content area speaks a fixed Chinese sample sentence through
 * hwAudioCreate, using the speaker name, voice size and speaker size currently held in ShareVM.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActTranslateSettingBinding
import com.tordatix.coin.vm.RySpeakerVM
import com.tordatix.coin.vm.ShareVM
import com.tordatix.databinding.recyclerview.decoration.GridSpacingItemDecoration
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.huawei.audio.OnHwAudioEditListener
import com.tordatix.huawei.audio.ktx.hwAudioCreate
import com.tordatix.ktx.adInterstitial
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.viewmodel.DefaultVM

class TranslateSettingAct : BaseMVVMActivity<ActTranslateSettingBinding, DefaultVM>() {
    override fun getContentViewId(): Int {
        return R.layout.act_translate_setting
    }

    override fun doDataBind() {
        binding.speakerVM = RySpeakerVM()
        // ShareVM is a shared object rather than a new instance, so values set through it outlive
        // this screen and are the ones extracted reads.
        binding.shareVM = ShareVM
    }

    override fun onCreate() {
        BasicUtil.adInterstitial(this, "ad_insert_main")

        ActionBarAdapter.setBack(binding.actionBar) {
            finish()
        }

        binding.speakerList.addItemDecoration(GridSpacingItemDecoration(4, 40))
        ViewBindingAdapter.setOnClickAnim(binding.contentLayout) {
            extracted("你好啊,很高兴见到你")
        }
    }

    private fun extracted(data: String) {
        // Unset ShareVM values fall back to the speaker name 温柔男声 and 50 for both sizes, so the
        // sample still plays before anything is picked; the start, failure and finish callbacks
        // take no action.
        BasicUtil.hwAudioCreate(data,
            ShareVM.translateSpeakerName.value ?: "温柔男声",
            ShareVM.translateVoiceSize.value ?: 50,
            ShareVM.translateSpeakerSize.value ?: 50, true,
            object : OnHwAudioEditListener {
                override fun onHwAudioStart() {

                }

                override fun onHwAudioFailed(throwable: Throwable) {

                }

                override fun onHwAudioFinish(path: String) {

                }
            })
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }
}
