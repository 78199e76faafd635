/*
 * Runs one online transcription session for each launch call, shown in a dialog. Sentences the
 * engine flags as final are appended to finished, while the latest unfinished text replaces
 * partial, and the view shows the two joined. Any dismissal of the dialog runs finish, whether by
 * the button, by autoStop or otherwise. finish destroys the engine and posts the joined, trimmed
 * text to result on the main thread.
 */
package com.tordatix.huawei.audio.launcher

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscription
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscriptionConfig
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscriptionConstants
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscriptionListener
import com.tordatix.huawei.audio.request.AsrInput

/**
 * Online speech recognition for a screen: a listening dialog shows the text as it comes; "完成"
 * (or, with autoStop, the first finished sentence) ends it and hands the text on.
 */
class HuaweiAsrOnlineLauncher(private val autoStop: Boolean, private val fragment: Fragment) {

    fun launch(input: AsrInput, result: (String) -> Unit) {
        val finished = StringBuilder()
        var partial = ""
        val textView = TextView(fragment.requireContext()).apply {
            setPadding(48, 48, 48, 48)
            text = "请说话..."
        }
        val engine = MLSpeechRealTimeTranscription.getInstance()
        // The listener refers to dialog before it is assigned. startRecognizing runs last, only
        // after the dialog exists.
        lateinit var dialog: AlertDialog
        // Makes finish act at most once per launch, so the engine is destroyed once and result
        // gets one call.
        var done = false
        val finish = {
            if (!done) {
                done = true
                engine.destroy()
                // the last sentence arrives after destroy: hand the text on after it
                Handler(Looper.getMainLooper()).post { result((finished.toString() + partial).trim()) }
            }
        }
        engine.setRealTimeTranscriptionListener(object : MLSpeechRealTimeTranscriptionListener {
            override fun onStartListening() {}

            override fun onStartingOfSpeech() {}

            override fun onVoiceDataReceived(data: ByteArray, energy: Float, bundle: Bundle?) {}

            override fun onRecognizingResults(partialResults: Bundle) {
                val text = partialResults.getString(MLSpeechRealTimeTranscriptionConstants.RESULTS_RECOGNIZING) ?: ""
                // Suppose finished holds "Hello." and an unflagged "how ar" arrives. The view
                // shows "Hello.how ar", and a flagged result moves the sentence into finished.
                if (partialResults.getBoolean(MLSpeechRealTimeTranscriptionConstants.RESULTS_PARTIALFINAL)) {
                    finished.append(text)
                    partial = ""
                } else {
                    partial = text
                }
                textView.text = finished.toString() + partial
                // With autoStop, the dialog closes as soon as a final result leaves nothing
                // pending.
                if (autoStop && partial.isEmpty() && finished.isNotEmpty()) {
                    dialog.dismiss()
                }
            }

            override fun onError(error: Int, errorMessage: String) {
                textView.text = errorMessage
            }

            override fun onState(state: Int, params: Bundle?) {}
        })
        dialog = AlertDialog.Builder(fragment.requireContext())
            .setTitle("语音识别")
            .setView(textView)
            .setPositiveButton("完成", null)
            .setOnDismissListener { finish() }
            .create()
        dialog.show()
        // The button closes through dismiss, so it ends by the same path as any other close.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { dialog.dismiss() }
        engine.startRecognizing(
            MLSpeechRealTimeTranscriptionConfig.Factory().setLanguage(input.lang).enablePunctuation(input.punctuation).create()
        )
    }
}
