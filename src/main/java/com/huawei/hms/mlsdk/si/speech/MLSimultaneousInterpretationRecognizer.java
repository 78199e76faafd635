/*
 * Bridges SiEngine to the app's listener. startRecognizing builds an SiEngineConfig from the
 * caller's config and starts a new engine whose callback feeds callResult, callError and the state
 * and audio methods of the listener. Engine codes are mapped to the public constants, and result
 * arrays are unpacked into Bundles keyed by those constants. One instance per process holds the
 * engine, the listener and a busy flag. The flag blocks a second start until destroy clears it.
 */
package com.huawei.hms.mlsdk.si.speech;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.si.engine.SiConstants;
import com.huawei.hms.mlsdk.si.engine.SiEngine;
import com.huawei.hms.mlsdk.si.engine.SiEngineConfig;
import com.huawei.hms.mlsdk.si.engine.SiError;
import com.huawei.hms.mlsdk.si.engine.SiResult;
import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;
import com.huawei.hms.mlsdk.si.engine.utils.SmartLogger;
import com.huawei.hms.mlsdk.si.strings.StringUtils;

/**
 * speech partial transcription interface：ready、beginning of speaking、
 * partial result、final result、error happened
 */
@KeepSI
public class MLSimultaneousInterpretationRecognizer {
    private static final String TAG = "MLSimultaneousInterpretationRecognizer";

    /**
     * Volatile so that double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile MLSimultaneousInterpretationRecognizer instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private SiEngine mSiEngine;

    private MLSimultaneousInterpretationListener mSiListener;

    /**
     * Set by startRecognizing and cleared only by destroy, so a caller must destroy before it can
     * start again.
     */
    private volatile boolean mHasStartedRecognized;

    private MLSimultaneousInterpretationRecognizer() {
    }

    public static MLSimultaneousInterpretationRecognizer getInstance() {
        if (instance == null) {
            synchronized (MLSimultaneousInterpretationRecognizer.class) {
                if (instance == null) {
                    instance = new MLSimultaneousInterpretationRecognizer();
                }
            }
        }
        return instance;
    }

    /**
     * get error state and message via callback.
     *
     * @param error engine error
     * @param tips error tips
     */
    private void callError(SiError error, String tips) {
        // The base message has the form ",errorMessage: X", with a fixed text in place of a null
        // engine message.
        String msg = StringUtils.startBuilder(",errorMessage: ")
            .append(error.getMessage() == null ? "no error message" : error.getMessage())
            .toString();
        int code = translateErrorCode(error.getErrorCode());
        Integer subCode = error.getSubErrorCode();
        if (mSiListener != null) {
            // Network loss is signalled twice: first as a state, then as the error below.
            if (code == MLSimultaneousInterpretationConstants.ERR_NO_NETWORK) {
                mSiListener.onState(MLSimultaneousInterpretationConstants.STATE_NO_NETWORK, new Bundle());
            }

            // With a sub-error, the message gains a prefix; for example sub-code 4006 gives
            // onError(13223, ",subError code: 4006,errorMessage: X").
            if (subCode != null) {
                msg = StringUtils.startBuilder(",subError code: ")
                    .append(subCode).append(msg)
                    .toString();
                if (subCode == 3022 || subCode == 4005) {// Insufficient credit
                    mSiListener.onError(MLSimultaneousInterpretationConstants.ERR_SERVICE_CREDIT, msg);
                } else if (subCode == 4006) { // The service is not subscribed.
                    mSiListener.onError(MLSimultaneousInterpretationConstants.ERR_SERVICE_UNSUBSCRIBED, msg);
                } else if (subCode == 4007) { // The free resource is used up.
                    mSiListener.onError(MLSimultaneousInterpretationConstants.ERR_SERVICE_FREE_USED_UP, msg);
                } else if (subCode == 7001) {// Invalid token
                    // These three sub-codes replace the message with the raw engine message, so
                    // the sub-code prefix is dropped.
                    msg = StringUtils.startBuilder("errorMessage:").append(error.getMessage()).toString();
                    mSiListener.onError(MLSimultaneousInterpretationConstants.ERR_INVALIDE_TOKEN, msg);
                } else if (subCode == 7002) {// Parameter error
                    msg = StringUtils.startBuilder("errorMessage:").append(error.getMessage()).toString();
                    mSiListener.onError(MLSimultaneousInterpretationConstants.ERR_PARAM_ERROR, msg);
                } else if (subCode == 1005) {// Server unavailable
                    msg = StringUtils.startBuilder("errorMessage:").append(error.getMessage()).toString();
                    mSiListener.onError(MLSimultaneousInterpretationConstants.ERR_SERVICE_UNAVAILABLE, msg);
                } else {
                    // Unknown sub-codes fall back to the translated main code, keeping the
                    // prefixed message.
                    mSiListener.onError(code, msg);
                }
            } else {
                mSiListener.onError(code, msg);
            }
        }
        // Logged even when no listener is set, so errors stay visible in logs.
        SmartLogger.d(TAG, "onError code:" + code + msg);
    }

    @SuppressLint("LongLogTag")
    private void callResult(SiResult result) {
        // A result that arrives with no listener ends the session, which also frees the busy flag
        // for a later start.
        if (mSiListener == null) {
            destroy();
            return;
        }
        Bundle results = new Bundle();
        StringUtils.startBuilder("onResult: ").append(result.getIdentifyType());
        // Sentence flag 0 selects the source text arrays; any other value selects the translation
        // arrays. Partial text is read from index 0 and final text from index 1.
        switch (result.getIdentifyType()) {
            // types 3 and 4 are ignored
            case 3:
            case 4:
                break;

            // recognizing
            case SiConstants.State.RECOGNIZING:

                if (result.getSentenceFlag() == 0) {
                    if (result.getmAsrResults() != null && result.getmAsrResults().length > 0) {
                        results.putString(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZING,
                            result.getmAsrResults()[0]);
                        // The sequence number is optional; the text is delivered whether or not
                        // one is present.
                        if (result.getSnNum().length > 0) {
                            results
                                .putLong(MLSimultaneousInterpretationConstants.RESULTS_SN, result.getSnNum()[0]);
                        }
                        mSiListener.onRecognizingResults(results);
                    } else {
                        SmartLogger.d(TAG, "RECOGNIZING result.getText() is null");
                    }
                } else {
                    if (result.getmAsrResultsTrans() != null && result.getmAsrResultsTrans().length > 0) {
                        results.putString(MLSimultaneousInterpretationConstants.RESULTS_TRANS_RECOGNIZING,
                            result.getmAsrResultsTrans()[0]);
                        // The translation's sequence number sits at index 1, so it needs at least
                        // two entries.
                        if (result.getSnNum().length > 1) {
                            results.putLong(MLSimultaneousInterpretationConstants.RESULTS_TRANS_SN,
                                result.getSnNum()[1]);
                        }
                        mSiListener.onRecognizingResults(results);
                    } else {
                        SmartLogger.d(TAG, "RECOGNIZING result.getText() is null");
                    }
                }
                break;

            default:
                SmartLogger.w(TAG, StringUtils.startBuilder("!!! other code -->").append(result.getSid())
                    .toString());
                break;

            // recognized
            case SiConstants.State.RECOGNIZED:
                if (result.getSentenceFlag() == 0) {
                    // Final text needs at least two entries, because index 1 is read; shorter
                    // arrays are only logged.
                    if (result.getmAsrResults() != null && result.getmAsrResults().length > 1) {
                        results.putString(MLSimultaneousInterpretationConstants.RESULTS_RECOGNIZED,
                            result.getmAsrResults()[1]);
                        mSiListener.onResults(results);
                    } else {
                        SmartLogger.d(TAG, "RECOGNIZING result.getText() is null");
                    }
                } else {
                    if (result.getmAsrResultsTrans() != null && result.getmAsrResultsTrans().length > 1) {
                        results.putString(MLSimultaneousInterpretationConstants.RESULTS_TRANS_RECOGNIZED,
                            result.getmAsrResultsTrans()[1]);
                        mSiListener.onResults(results);
                    } else {
                        SmartLogger.d(TAG, "RECOGNIZING result.getText() is null");
                    }
                }
                break;
        }
    }

    /**
     * destroy the recognition and release resources
     */
    public void destroy() {
        // The engine reference is kept after destroy; a later startRecognizing replaces it with a
        // new engine.
        if (mSiEngine != null) {
            mSiEngine.destroy(mSiEngine);
        }
        mHasStartedRecognized = false;
    }

    /**
     * set the simultaneous interpretation listener
     *
     * @param listener <code>MLSimultaneousInterpretationListener</code>
     */
    public void setMLSimultaneousInterpretationListener(MLSimultaneousInterpretationListener listener) {
        // The listener is read on every engine callback, so setting it to null silences callbacks,
        // and a result arriving then destroys the session.
        this.mSiListener = listener;
    }

    public void startRecognizing(MLSimultaneousInterpretationConfig siConfig) {
        // A call made while the busy flag is set only logs a warning; the new config is ignored.
        if (mHasStartedRecognized) {
            SmartLogger.w(TAG, "SiRecognizer is processing now");
            return;
        }
        mHasStartedRecognized = true;
        SmartLogger.i(TAG, "start Recognizing");

        SiEngineConfig config = new SiEngineConfig();
        // A null config leaves the engine configuration at its defaults for languages, result type
        // and voice.
        if (siConfig != null) {
            config.setSourceLanguage(siConfig.getSourceLanguage());
            config.setTargetLanguage(siConfig.getTargetLanguage());
            config.setResultType(siConfig.getResultType());
            config.setPerson(siConfig.getPerson());
        }
        config.setRecognizerType(1);
        mSiEngine = new SiEngine(config, new SiEngine.Callback() {
            @Override
            @SuppressLint("LongLogTag")
            public void onResult(SiResult result) {
                callResult(result);
            }

            @Override
            public void onState(int state) {
                SmartLogger.d(TAG, "status code：" + state);
                if (mSiListener == null) {
                    return;
                }
                // LISTENING triggers both onStartListening and onState, STARTING_SPEECH is only
                // logged, and all other states go straight to onState with an empty Bundle.
                switch (state) {
                    // listening
                    case SiConstants.State.LISTENING:
                        SmartLogger.d(TAG, "please start speeching");
                        mSiListener.onStartListening();
                        mSiListener.onState(state, new Bundle());
                        break;
                    // user started speaking
                    case SiConstants.State.STARTING_SPEECH:
                        SmartLogger.d(TAG, "user started to speech");
                        break;

                    default:
                        mSiListener.onState(state, new Bundle());
                        break;
                }
            }

            @Override
            public void onError(SiError error, String tips) {
                callError(error, tips);
            }

            @Override
            public void onEnergy(byte[] energyData) {
                if (mSiListener != null) {
                    mSiListener.onVoiceDataReceived(energyData);
                }
            }
        });
        // The engine is created only after its callback and configuration are in place; nothing
        // here waits for it to finish starting.
        mSiEngine.create();
    }

    /**
     * Maps the four engine codes handled here to public constants and returns every other code
     * unchanged, so the listener may see raw engine codes.
     */
    private int translateErrorCode(int errorCode) {
        switch (errorCode) {
            case SiConstants.State.NO_UNDERSTAND:
                errorCode = MLSimultaneousInterpretationConstants.STATE_NO_UNDERSTAND;
                break;
            case SiConstants.State.NO_NETWORK:
                errorCode = MLSimultaneousInterpretationConstants.ERR_NO_NETWORK;
                break;
            case SiConstants.State.SERVICE_UNAVAILABLE:
                errorCode = MLSimultaneousInterpretationConstants.ERR_SERVICE_UNAVAILABLE;
                break;
            case SiConstants.State.INVALIDATE_TOKEN:
                errorCode = MLSimultaneousInterpretationConstants.ERR_INVALIDE_TOKEN;
                break;
            default:
                break;
        }
        return errorCode;
    }
}
