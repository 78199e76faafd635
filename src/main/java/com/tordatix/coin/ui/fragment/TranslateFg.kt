/*
 * Runs a two-sided translator between the left and right language codes held in ShareVM. Tapping a
 * side's block opens the purchase screen unless BasicUtil.isPure() or FreeUtil.isFree() holds.
 * Otherwise zh and en take speech through the ASR launcher after a permission request, and other
 * languages take typed text from TranslateEditDialog. That text reaches translate with a flag
 * naming the side that spoke, which picks the direction. Each result or failure is saved as a
 * TranslateInfoDb row, and the history is then reloaded from LitePal into ryTranslateVM.
 */
package com.tordatix.coin.ui.fragment

import android.text.TextUtils
import com.huawei.hms.mlsdk.common.MLException
import com.huawei.hms.mlsdk.translate.MLTranslatorFactory
import com.huawei.hms.mlsdk.translate.cloud.MLRemoteTranslateSetting
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.constant.LanguageConstant
import com.tordatix.coin.databinding.ActTranslateBinding
import com.tordatix.coin.db.TranslateInfoDb
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.TranslateSelectAct
import com.tordatix.coin.ui.act.TranslateSettingAct
import com.tordatix.coin.ui.dialog.TranslateEditDialog
import com.tordatix.coin.utils.FreeUtil
import com.tordatix.coin.vm.RyTranslateVM
import com.tordatix.coin.vm.ShareVM
import com.tordatix.coin.vm.TranslateVM
import com.tordatix.databinding.view.setOnClickAnim
import com.tordatix.databinding.view.visible
import com.tordatix.huawei.audio.ktx.hwGetChangeLanguageList
import com.tordatix.huawei.audio.ktx.hwGetSpeaker
import com.tordatix.huawei.audio.launcher.HuaweiAsrOnlineLauncher
import com.tordatix.huawei.audio.request.AsrInput
import com.tordatix.log.KLog
import com.tordatix.utils.runUIThread
import com.tordatix.utils.startAct
import com.tordatix.utils.toast
import java.util.UUID
import org.litepal.LitePal

class TranslateFg : BaseMVVMFragment<ActTranslateBinding, TranslateVM>() {
    override fun createViewModel(): TranslateVM {
        return TranslateVM()
    }

    /**
     * Built when the fragment object is constructed, taking the fragment itself, so it already
     * exists before onViewCreated wires the click handlers.
     */
    private val asrLauncher =
        HuaweiAsrOnlineLauncher(false, this)

    /**
     * Bound to the layout in doDataBind; every reload in queryFromDb pushes its list into this
     * same instance.
     */
    private val ryTranslateVM = RyTranslateVM()


    /**
     * Only zh and en have a speech path, sent as zh-CN and en-US. Any other code, including the
     * empty string used when ShareVM holds no value, falls through to the typed-text dialog.
     */
    private fun asr(language: String, isLeft: Boolean) {
        if (language == "zh" || language == "en") {
            viewModel.requestPermission(requireActivity()) {
                asrLauncher.launch(AsrInput(lang = if (language == "zh") "zh-CN" else "en-US")) {
                    // An empty recognition result stops here with a toast, so no translation and
                    // no history row follow.
                    if (TextUtils.isEmpty(it)) {
                        toast("未检测到语音")
                        return@launch
                    }
                    translate(it, isLeft)
                }
            }
        } else {
            TranslateEditDialog().show(requireActivity()) {
                translate(it, isLeft)
            }
        }
    }

    private fun leftAsr() {
        binding.blockOri.setOnClickAnim {
            // The same gate guards rightAsr. A missing left code becomes the empty string, which
            // asr routes to the dialog.
            if (BasicUtil.isPure() || FreeUtil.isFree()) {
                asr(ShareVM.translateLeft.value ?: "", true)
            } else {
                startAct(BuyAct::class.java)
            }
        }
    }

    private fun leftLanguage() {
        binding.leftLanguageBtn.setOnClickListener {
            startAct(TranslateSelectAct::class.java) {
                // The boolean extra tells TranslateSelectAct which side is being chosen; true
                // marks the left side.
                putExtra("left", true)
            }
        }
    }

    /**
     * The newest 100 rows, shown oldest first so the latest sits at the bottom.
     */
    private fun queryFromDb() {
        //查询一百条
        val list =
            LitePal.order("id desc").limit(100).find(TranslateInfoDb::class.java).reversed()
        // After reversal the list runs oldest first, so with 100 rows the scroll target below is
        // index 99, the newest entry.
        ryTranslateVM.diffUpdateData(list)
        runUIThread(100) {
            binding.speak.scrollToPosition(list.size - 1)
        }
    }

    private fun rightAsr() {
        binding.blockTarget.setOnClickAnim {
            // Right-side input passes isLeft = false, which makes translate use the right language
            // as its source.
            if (BasicUtil.isPure() || FreeUtil.isFree()) {
                asr(ShareVM.translateRight.value ?: "", false)
            } else {
                startAct(BuyAct::class.java)
            }
        }
    }

    private fun rightLanguage() {
        binding.rightLanguageBtn.setOnClickListener {
            startAct(TranslateSelectAct::class.java) {
                putExtra("left", false)
            }
        }
    }

    override fun doDataBind() {
        binding.viewModel = ryTranslateVM
    }

    override fun getContentViewId(): Int {
        return R.layout.act_translate
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the labels follow ShareVM's current values
        // whenever the fragment returns to the foreground.
        setFirstTvInfo()
    }

    override fun onViewCreated() {

        // History loads before the click handlers are set, so stored rows appear before any new
        // input.
        queryFromDb()
        leftAsr()
        rightAsr()
        leftLanguage()
        rightLanguage()

        // The speaker and language lists from the audio helpers are only written to the log here.
        hwGetSpeaker(BasicUtil).forEach {
            KLog.i("变音的音调:${it}")
        }

        hwGetChangeLanguageList(BasicUtil).forEach {
            KLog.i("变音支持的语音:${it}")
        }

        binding.imgSetting.setOnClickAnim {
            startAct(TranslateSettingAct::class.java)
        }
    }

    private fun setFirstTvInfo() {
        // Scans the whole map for both sides; a code with no entry leaves that label as it was.
        // The speech icon shows only for zh and en, matching the codes asr sends to recognition.
        LanguageConstant.TRANSLATE_LANGUAGE_MAP.forEach {
            if (ShareVM.translateLeft.value == it.target) {
                binding.leftLangText.text = it.name
                binding.leftLangSubText.text = it.name
                binding.imgAsrLeft.visible(it.target == "zh" || it.target == "en")
            }
            if (ShareVM.translateRight.value == it.target) {
                binding.rightLangText.text = it.name
                binding.rightLangSubText.text = it.name
                binding.imgAsrRight.visible(it.target == "zh" || it.target == "en")
            }
        }
    }

    /**
     * Direction follows isLeft. With left zh and right en, left-side input is translated zh to en,
     * and right-side input en to zh.
     */
    private fun translate(src: String, isLeft: Boolean) {
        //识别的时候也要拿isLeft来识别
        val setting = MLRemoteTranslateSetting.Factory()
            // 设置源语言编码。
            .setSourceLangCode(if (isLeft) ShareVM.translateLeft.value else ShareVM.translateRight.value)
            // 设置目标语言编码。
            .setTargetLangCode(if (isLeft) ShareVM.translateRight.value else ShareVM.translateLeft.value)
            .create()

        // A new remote translator is made on each call and stopped in whichever listener fires.
        val mlRemoteTranslator =
            MLTranslatorFactory.getInstance().getRemoteTranslator(setting)

        mlRemoteTranslator.asyncTranslate(
            src
        )
            .addOnSuccessListener { s ->
                KLog.i("识别成功的处理逻辑：$s")
                mlRemoteTranslator.stop()
                //识别成功
                val db = TranslateInfoDb(
                    UUID.randomUUID().toString(),
                    ShareVM.translateLeft.value ?: "",
                    ShareVM.translateRight.value ?: "",
                    binding.leftLangText.text.toString(),
                    binding.rightLangText.text.toString(),
                    src,
                    s,
                    isLeft,
                    System.currentTimeMillis(),
                    true,
                    failed = ""
                )
                // The row takes both codes and both labels as they stand when the result arrives,
                // plus the source text, result, side flag and timestamp, with success true and an
                // empty failed field.
                db.save()
                //数据库中查询
                queryFromDb()
            }
            .addOnFailureListener {
                mlRemoteTranslator.stop()
                try {
                    // If the failure is not an MLException, this cast throws, and the catch below
                    // records the cast exception's message instead of an error code.
                    val e = it as MLException
                    val errCode = e.errCode
                    val errorMessage = e.message
                    KLog.i("errorCode:" + errCode)
                    KLog.i("errorMessage:" + errorMessage)
                    // A failed row holds the error text both as its result and in failed, with
                    // success false, so failed attempts still appear in the reloaded history.
                    val db = TranslateInfoDb(
                        UUID.randomUUID().toString(),
                        ShareVM.translateLeft.value ?: "",
                        ShareVM.translateRight.value ?: "",
                        binding.leftLangText.text.toString(),
                        binding.rightLangText.text.toString(),
                        src,
                        "识别失败:" + errCode + ":" + errorMessage,
                        isLeft,
                        System.currentTimeMillis(),
                        false,
                        failed = "识别失败:" + errCode + ":" + errorMessage
                    )
                    db.save()
                    //数据库中查询
                    queryFromDb()
                } catch (e: Exception) {
                    KLog.i("转换错误处理:" + e)
                    //保存到数据库中
                    val db = TranslateInfoDb(
                        UUID.randomUUID().toString(),
                        ShareVM.translateLeft.value ?: "",
                        ShareVM.translateRight.value ?: "",
                        binding.leftLangText.text.toString(),
                        binding.rightLangText.text.toString(),
                        src,
                        "识别失败:" + e.message,
                        isLeft,
                        System.currentTimeMillis(),
                        false,
                        failed = "识别失败:" + e.message
                    )
                    // Saving and reloading here as well means both failure branches end with the
                    // same refresh as a success.
                    db.save()
                    //数据库中查询
                    queryFromDb()
                }
            }
    }
}
