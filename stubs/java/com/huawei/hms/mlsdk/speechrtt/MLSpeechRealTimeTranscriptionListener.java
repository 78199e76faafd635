// Stand-in for HMS ML Kit's real-time transcription listener (not served here). Every call comes
// on the main thread.
package com.huawei.hms.mlsdk.speechrtt;

import android.os.Bundle;

public interface MLSpeechRealTimeTranscriptionListener {

    void onStartListening();

    void onStartingOfSpeech();

    /**
     * A chunk of the recorded audio (16 kHz, mono, 16-bit PCM) and its energy (RMS).
     */
    void onVoiceDataReceived(byte[] data, float energy, Bundle bundle);

    /**
     * Text under RESULTS_RECOGNIZING; RESULTS_PARTIALFINAL true when the sentence is final.
     */
    void onRecognizingResults(Bundle partialResults);

    void onError(int error, String errorMessage);

    void onState(int state, Bundle params);
}
