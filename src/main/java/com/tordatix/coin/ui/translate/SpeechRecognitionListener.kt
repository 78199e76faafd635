/*
 * Receives callbacks from a real-time transcription session. The raw audio goes to a new .pcm file
 * in filesDir, and recognized text is reported through onText. Partial-final results are appended
 * to sb, while other partials are shown after it but not kept, so each onText call gets all
 * finished text plus the current guess.
 */
package com.tordatix.coin.ui.translate

import android.os.Bundle
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscriptionConstants
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscriptionListener
import com.tordatix.log.KLog
import com.tordatix.utils.appContext
import com.tordatix.utils.toast
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps the recorded audio in outputFile (PCM) and the text: finished sentences go into sb, and
 * onText gets them with the sentence in progress.
 */
class SpeechRecognitionListener(private val sb: StringBuffer, private val onText: (String) -> Unit) :
    MLSpeechRealTimeTranscriptionListener {

    var outputFile: File? = null
        private set
    private var output: FileOutputStream? = null

    override fun onStartListening() {
        // Each onStartListening opens a new timestamped file and replaces outputFile.
        val file = File(appContext.filesDir, "rtt_${System.currentTimeMillis()}.pcm")
        outputFile = file
        output = FileOutputStream(file)
    }

    override fun onStartingOfSpeech() {}

    override fun onVoiceDataReceived(data: ByteArray, energy: Float, bundle: Bundle?) {
        output?.write(data)
    }

    override fun onRecognizingResults(partialResults: Bundle) {
        val text = partialResults.getString(MLSpeechRealTimeTranscriptionConstants.RESULTS_RECOGNIZING) ?: return
        // Example: sb holds "Hi. " and a partial "how" reports "Hi. how". A partial-final "how are
        // you." is appended, giving "Hi. how are you.".
        if (partialResults.getBoolean(MLSpeechRealTimeTranscriptionConstants.RESULTS_PARTIALFINAL)) {
            sb.append(text)
            onText(sb.toString())
        } else {
            onText(sb.toString() + text)
        }
    }

    override fun onError(error: Int, errorMessage: String) {
        KLog.i("转写错误:$error $errorMessage")
        toast(errorMessage)
    }

    override fun onState(state: Int, params: Bundle?) {}
}
