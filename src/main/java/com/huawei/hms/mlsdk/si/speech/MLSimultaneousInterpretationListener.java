package com.huawei.hms.mlsdk.si.speech;

import android.os.Bundle;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

/**
 * The simultaneous interpretation listener, providing callbacks such as
 * onRecognizingResults and onStartListening.
 */
@KeepSI
public interface MLSimultaneousInterpretationListener {
    /**
     * update recognized results
     *
     * @param partialResults results while recognizing
     */
    void onRecognizingResults(Bundle partialResults);

    /**
     * This method is called when the state changes.
     *
     * @param state State information.
     * @param params State Parameter.
     */
    void onState(int state, Bundle params);

    /**
     * This method is called when recognition is complete.
     *
     * @param results Recognition result.
     */
    void onResults(Bundle results);

    /**
     * This method is called if an error occur in speech recognition.
     *
     * @param error Error code.
     * @param message Error message description.
     */
    void onError(int error, String message);

    /**
     * This method is called when recognition starts properly.
     */
    void onStartListening();

    /**
     * Updates data during recognition
     *
     * @param data collected audio data ,byte[]
     */
    void onVoiceDataReceived(byte[] data);
}
