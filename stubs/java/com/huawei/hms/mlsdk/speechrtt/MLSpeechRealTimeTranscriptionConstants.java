// Stand-in for HMS ML Kit's real-time transcription constants (not served here).
package com.huawei.hms.mlsdk.speechrtt;

public final class MLSpeechRealTimeTranscriptionConstants {
    public static final String RESULTS_RECOGNIZING = "RESULTS_RECOGNIZING";
    public static final String RESULTS_PARTIALFINAL = "RESULTS_PARTIALFINAL";
    public static final int ERR_NO_AUDIO = 40;
}
