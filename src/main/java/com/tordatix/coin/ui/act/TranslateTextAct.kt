/*
 * Translates typed text with the Huawei ML Kit remote translator. Tapping either language label
 * opens TranslateSelectAct, with IS_LEFT telling which side is being picked. On every resume the
 * two labels are refreshed from ShareVM's translateLeft and translateRight codes, and the
 * translate button's handler is installed. Each translation reads both codes from ShareVM at the
 * moment it runs.
 */
package com.tordatix.coin.ui.act

import android.text.TextUtils
import com.huawei.hms.mlsdk.common.MLException
import com.huawei.hms.mlsdk.translate.MLTranslatorFactory
import com.huawei.hms.mlsdk.translate.cloud.MLRemoteTranslateSetting
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.constant.LanguageConstant
import com.tordatix.coin.databinding.ActTranslateTextBinding
import com.tordatix.coin.vm.ShareVM
import com.tordatix.coin.vm.TranslateVM
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.utils.startAct
import com.tordatix.utils.toast

/**
 * 文字翻译 - 界面
 */
class TranslateTextAct : BaseMVVMActivity<ActTranslateTextBinding, TranslateVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_translate_text
    }

    override fun doDataBind() {
    }

    override fun onCreate() {
        leftLanguage()
        rightLanguage()

    }

    /**
     * 选择翻译文字的语言
     */
    private fun leftLanguage() {
        // A click on rightLayout opens the picker with IS_LEFT true; translate takes its source
        // code from translateLeft.
        binding.rightLayout.setOnClickListener {
            startAct(TranslateSelectAct::class.java) {
                putExtra(TranslateSelectAct.IS_LEFT, true)
            }
        }
    }

    /**
     * 选择翻译目标的语言
     */
    private fun rightLanguage() {
        // A click on centerLayout opens the same picker with IS_LEFT false; translate takes its
        // target code from translateRight.
        binding.centerLayout.setOnClickListener {
            startAct(TranslateSelectAct::class.java) {
                putExtra(TranslateSelectAct.IS_LEFT, false)
            }
        }
    }

    /**
     * 设置翻译的语言信息
     */
    private fun setFirstTvInfo() {
        // Scans every entry and compares its target code against both selections. A code with no
        // match leaves its label's text unchanged, and if several entries match, the last one
        // wins.
        for (translateEntity in LanguageConstant.TRANSLATE_LANGUAGE_MAP) {
            if (ShareVM.translateLeft.value == translateEntity.target) {
                binding.titleText.text = translateEntity.name
            }

            if (ShareVM.translateRight.value == translateEntity.target) {
                binding.label.text = translateEntity.name
            }
        }
    }

    /**
     * 开始翻译
     */
    private fun startTranslate() {
        ViewBindingAdapter.setOnClickAnim(binding.secondaryText) {
            val origin = binding.inputEdit.text.toString()
            // Empty input shows a toast and returns before any translator is created, so no remote
            // request is sent.
            if (TextUtils.isEmpty(origin)) {
                toast("请先输入需要翻译的文本")
                return@setOnClickAnim
            }
            translate(origin)
        }
    }

    /**
     * 开始翻译
     */
    private fun translate(src: String) {
        // For example, translateLeft "zh" and translateRight "en" give a Chinese-to-English
        // translation.
        val setting = MLRemoteTranslateSetting.Factory()
            .setSourceLangCode(ShareVM.translateLeft.value)
            .setTargetLangCode(ShareVM.translateRight.value)
            .create()
        val mlFastRemoteTranslator = MLTranslatorFactory.getInstance().getRemoteTranslator(setting)
        // A new translator is created for each call, and both listeners stop it before writing the
        // result or the error to primaryText.
        mlFastRemoteTranslator.asyncTranslate(src).addOnSuccessListener {
            //翻译成功。
            KLog.i("识别成功的处理逻辑：$it")
            mlFastRemoteTranslator.stop()
            binding.primaryText.text = it
        }.addOnFailureListener { e ->
            //翻译失败。
            mlFastRemoteTranslator.stop()
            try {
                // If the failure is not an MLException, this cast throws, and the catch below
                // shows the exception's own text instead of the error code and message.
                val exception = e as MLException
                //获取错误码。
                val errorCode = exception.errCode
                //获取错误信息。
                val errorMessage = exception.message
                KLog.i("errorCode:$errorCode")
                KLog.i("errorMessage:$errorMessage")
                binding.primaryText.text = "识别失败:$errorCode,$errorMessage"
            } catch (r: Exception) {
                KLog.i("转换错误处理:$r")
                binding.primaryText.text = "识别失败:$r"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on resume so the labels show a choice just made in TranslateSelectAct once it
        // finishes.
        setFirstTvInfo()
        startTranslate()
    }

    override fun createViewModel(): TranslateVM {
        return TranslateVM()
    }
}
