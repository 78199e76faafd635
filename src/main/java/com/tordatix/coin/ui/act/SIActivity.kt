/*
 * Runs live spoken interpretation between Chinese and English. The language control swaps the
 * source between zh and en, with the target always the other one, and the popup sets the result
 * type and the voice; both picks go back to the popup's first entries when the language changes.
 * The start control asks for permission and then starts the recognizer with listener. The listener
 * collects finished sentences in two builders and keeps the sentence in progress in current, and
 * show() joins both on screen. running ties the controls together: it blocks the language swap and
 * decides whether the start control stops or starts.
 */
package com.tordatix.coin.ui.act

import android.os.Bundle
import app.voice.ui.VoiceSelectPopup
import com.huawei.hms.mlsdk.common.MLApplication
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationConfig
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationConstants
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationListener
import com.huawei.hms.mlsdk.si.speech.MLSimultaneousInterpretationRecognizer
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActivitySiBinding
import com.tordatix.coin.entry.ResultBean
import com.tordatix.coin.vm.RealTranslateVM
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.utils.toast
import com.tordatix.viewmodel.DefaultVM

/**
 * 同声传译: speech in one language, its text and translation as they arrive, the translation
 * spoken in the chosen voice (result type 2).
 */
class SIActivity : BaseMVVMActivity<ActivitySiBinding, DefaultVM>() {

    /**
     * One recognizer instance is kept for the activity's life, and both stop and onDestroy release
     * it with destroy.
     */
    private val recognizer = MLSimultaneousInterpretationRecognizer.getInstance()
    private lateinit var popup: VoiceSelectPopup
    private var sourceLanguage = "zh"
    private var resultType = "0"
    private var modeName = ""
    private var person = ""
    private var voiceName = ""
    private var running = false
    private val finishedText = StringBuilder()
    private val finishedTranslation = StringBuilder()

    /**
     * The sentence in progress.
     */
    private val current = ResultBean()

    /**
     * The engine repeats a finished translation as in progress: that one is not shown twice.
     */
    private var lastTranslation: String? = null

    /**
     * The engine repeats the last partial text after a finished one: partials of that sentence
     * are not shown again.
     */
    private var finishedSn: Long? = null

    override fun getContentViewId(): Int = R.layout.activity_si

    override fun doDataBind() {
    }

    override fun onCreate() {
        ActionBarAdapter.setBack(binding.actionBar) { finish() }
        MLApplication.initialize(this).setAccessToken(System.getProperty("coin.si.token") ?: "")
        popup = VoiceSelectPopup(this)
        // popup.mode tells which list the pick came from: 0 is the mode list opened from tvMode,
        // any other value the voice list opened from tvVoice.
        popup.setListener { item ->
            if (popup.mode == 0) {
                resultType = item.id
                modeName = item.name
            } else {
                person = item.id
                voiceName = item.name
            }
            showChoices()
        }
        resetChoices()
        ViewBindingAdapter.setOnClickAnim(binding.tvLanguage) {
            // The config is built only in start(), so a language swap during a session is ignored
            // rather than applied late.
            if (running) return@setOnClickAnim
            sourceLanguage = if (sourceLanguage == "zh") "en" else "zh"
            // The popup gets the new target language before resetChoices reads its first entries.
            popup.setLanguage(targetLanguage())
            resetChoices()
        }
        ViewBindingAdapter.setOnClickAnim(binding.tvMode) {
            popup.setMode(0)
            popup.showAsrPopup()
        }
        ViewBindingAdapter.setOnClickAnim(binding.tvVoice) {
            popup.setMode(1)
            popup.showVoicePopup()
        }
        ViewBindingAdapter.setOnClickAnim(binding.tvStart) {
            if (running) {
                stop()
            } else {
                // start() runs only from the callback given to requestPermission.
                RealTranslateVM.requestPermission(this) { start() }
            }
        }
    }

    private fun targetLanguage() = if (sourceLanguage == "zh") "en" else "zh"

    /**
     * The popup's first choices: text only, not spoken.
     */
    private fun resetChoices() {
        // resetChoices needs at least one entry in each popup list, and showChoices also reads
        // asrItems[1] once a voice is chosen.
        resultType = popup.asrItems[0].id
        modeName = popup.asrItems[0].name
        person = popup.voiceItems[0].id
        voiceName = popup.voiceItems[0].name
        showChoices()
    }

    private fun showChoices() {
        binding.tvLanguage.text = if (sourceLanguage == "zh") "中文 → 英文" else "英文 → 中文"
        // a chosen voice is sent as result type 2: text, translation and speech
        binding.tvMode.text = if (person.isEmpty()) modeName else popup.asrItems[1].name
        binding.tvVoice.text = voiceName
    }

    private fun start() {
        // Clears the last session's text so the new one starts blank. finishedSn is reset too, or
        // partials whose sn matched the old value would be dropped.
        finishedText.setLength(0)
        finishedTranslation.setLength(0)
        current.text = null
        current.translateText = null
        finishedSn = null
        show()
        // Example: with no voice picked and target en, the mode's result type is sent with the
        // default en-US-st-3 voice; with a voice picked, type 2 is sent with that voice.
        val config = MLSimultaneousInterpretationConfig.Factory()
            .setSourceLanguage(sourceLanguage)
            .setTargetLanguage(targetLanguage())
            // a chosen voice speaks the translation
            .setResultType(if (person.isEmpty()) resultType else "2")
            .setPerson(person.ifEmpty { if (targetLanguage() == "zh") "zh-Hans-st-3" else "en-US-st-3" })
            .create()
        // The listener is set before startRecognizing so this session's results reach it, and
        // running becomes true only after the start call returns.
        recognizer.setMLSimultaneousInterpretationListener(listener)
        recognizer.startRecognizing(config)
        running = true
        binding.tvStart.text = "停止同传"
    }

    private fun stop() {
        // destroy releases the recognizer. Clearing running lets the language toggle work again
        // and makes the start control start a session on its next tap.
        recognizer.destroy()
        running = false
        binding.tvStart.text = "开始同传"
    }

    private fun show() {
        // A null sentence in progress adds nothing, so between sentences only the finished lines
        // show.
        binding.tvSource.text = finishedText.toString() + (current.text ?: "")
        binding.tvTranslate.text = finishedTranslation.toString() + (current.translateText ?: "")
    }

    private val listener = object : MLSimultaneousInterpretationListener {
        override fun onRecognizingResults(partialResults: Bundle) {
            val sn = partialResults.getLong(MLSimultaneousInterpretationConstants.RESULTS_SN)
            // A partial whose sn equals finishedSn is dropped. Example: the sentence with sn 5
            // finishes and finishedSn becomes 5; a repeated partial with sn 5 is skipped, and one
            // with sn 6 is shown.
            partialResults.getString(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZING)?.takeIf { sn != finishedSn }?.let {
                current.text = it
                current.numText = sn
            }
            // A partial translation equal to the last finished one is dropped so it is not shown
            // twice. numTranslateText is stored with each translation that is accepted.
            partialResults.getString(MLSimultaneousInterpretationConstants.RESULTS_TRANS_RECOGNIZING)?.takeIf { it != lastTranslation }?.let {
                current.translateText = it
                current.numTranslateText = partialResults.getLong(MLSimultaneousInterpretationConstants.RESULTS_TRANS_SN)
            }
            show()
        }

        override fun onResults(results: Bundle) {
            results.getString(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZED)?.let {
                // finishedSn is taken from current.numText, the sn of the last accepted partial,
                // not from this bundle. Clearing current.text keeps show() from printing the
                // sentence twice.
                finishedText.append(it).append('\n')
                finishedSn = current.numText
                current.text = null
            }
            results.getString(MLSimultaneousInterpretationConstants.RESULTS_TRANS_RECOGNIZED)?.let {
                finishedTranslation.append(it).append('\n')
                lastTranslation = it
                current.translateText = null
            }
            show()
        }

        override fun onState(state: Int, params: Bundle) {}

        override fun onError(error: Int, message: String) {
            toast("同传出错:$error$message")
            // Stops only if a session is still running, so an error that arrives after a stop does
            // not call destroy again.
            if (running) {
                stop()
            }
        }

        override fun onStartListening() {
            binding.tvSource.hint = "请开始说话"
        }

        override fun onVoiceDataReceived(data: ByteArray) {}
    }

    override fun onDestroy() {
        // If stop() already ran, the recognizer was destroyed there, so it is destroyed here only
        // while a session is running.
        super.onDestroy()
        if (running) {
            recognizer.destroy()
        }
    }

    override fun createViewModel(): DefaultVM = DefaultVM()
}
