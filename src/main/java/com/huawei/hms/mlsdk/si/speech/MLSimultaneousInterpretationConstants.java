/*
 * Collects the values that callers of the recognizer exchange with it. Language codes, voice names
 * and result types go into MLSimultaneousInterpretationConfig. Result text arrives in Bundles
 * under the RESULTS_ keys. State codes arrive through onState and error codes through onError,
 * after the recognizer maps the engine's own codes onto them.
 */
package com.huawei.hms.mlsdk.si.speech;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

/**
 * Constants, result keys, states and error codes of simultaneous interpretation.
 */
@KeepSI
public class MLSimultaneousInterpretationConstants {
    // language
    public static final String LAN_EN_US = "en";

    public static final String LAN_ZH_CN = "zh";

    // voices
    public static final String ZH_FEMALE_VOICE = "zh-Hans-st-3";

    public static final String ZH_MALE_VOICE = "zh-Hans-st-4";

    public static final String EN_FEMALE_VOICE = "en-US-st-3";

    public static final String EN_MALE_VOICE = "en-US-st-4";

    // result type
    public static final String RESULT_TYPE_TEXT = "0";

    /**
     * Result type values are strings, not ints, because they pass unchanged through
     * Factory.setResultType into the engine configuration.
     */
    public static final String RESULT_TYPE_TEXT_TRANSLATED = "1";

    public static final String RESULT_TYPE_TEXT_TRANSLATED_VOICE = "2";

    public static final String WAVE_PAINE_BIT_WIDTH = "BIT_WIDTH";

    public static final String WAVE_PAINE_ENCODING = "ENCODING";

    public static final String WAVE_PAINE_SAMPLE_RATE = "SAMPLE_RATE";

    public static final String WAVE_PAINE_CHANNEL_COUNT = "CHANNEL_COUNT";

    /**
     * Bundle key for the in-progress source text, filled from the first ASR entry when the
     * sentence flag is 0.
     */
    public static final String RESULTS_RECOGNIZING = "results_recognizing";

    /**
     * Long sequence number put next to RESULTS_RECOGNIZING, taken from the first element of the
     * result's sequence number array.
     */
    public static final String RESULTS_SN = "results_recognizing_sn";

    /**
     * Bundle key for the final source text, given to onResults from the second ASR entry.
     */
    public static final String RESULTS_RECOGNIZED = "results_recognized";

    public static final String RESULTS_TRANS_RECOGNIZED = "results_trans_recognized";

    public static final String RESULTS_TRANS_RECOGNIZING = "results_trans_recognizing";

    /**
     * Paired with RESULTS_TRANS_RECOGNIZING and taken from the second sequence number element,
     * only when that array holds more than one entry.
     */
    public static final String RESULTS_TRANS_SN = "results_recognizing_sn_trans";

    public static final String RESULTS_PARTIALFINAL = "RESULTS_PARTIALFINAL";

    // Listening has started.
    public static final int STATE_LISTENING = 1;

    /**
     * Although named as a state, this value is returned by translateErrorCode, so it reaches the
     * listener through onError.
     */
    public static final int STATE_NO_UNDERSTAND = 6;

    /**
     * Sent through onState just before onError whenever an error maps to ERR_NO_NETWORK.
     */
    public static final int STATE_NO_NETWORK = 7;

    public static final int STATE_SERVICE_RECONNECTING = 42;

    public static final int STATE_SERVICE_RECONNECTED = 43;

    // Invalid token.
    public static final int ERR_INVALIDE_TOKEN = 13219;

    // No network connection.
    public static final int ERR_NO_NETWORK = 13202;

    /**
     * Reported both for the engine's SERVICE_UNAVAILABLE code and for sub-error 1005.
     */
    public static final int ERR_SERVICE_UNAVAILABLE = 13203;

    // Parameter error.
    public static final int ERR_PARAM_ERROR = 13217;

    // Insufficient credit.
    public static final int ERR_SERVICE_CREDIT = 13222;

    // The service is not subscribed.
    public static final int ERR_SERVICE_UNSUBSCRIBED = 13223;

    // Free quota used up.
    public static final int ERR_SERVICE_FREE_USED_UP = 13224;
}
