/*
 * Groups constants for the speech engine in nested interfaces: state codes used by SiEngine for
 * Callback.onState and SiResult, a short or long recognizer selector, and a service path.
 */
package com.huawei.hms.mlsdk.si.engine;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

@KeepSI
public class SiConstants {

    @KeepSI
    public interface State {
        int LISTENING = 1;
        int NO_SOUND = 2;
        int NO_SOUND_TIMES_EXCEED = 3;
        int MAX_DURATION_EXCEED = 4;
        int RECOGNIZING = 5;
        int NO_UNDERSTAND = 6;
        int NO_NETWORK = 7;
        int OK_FINISHED = 8;
        int WAITING = 9;
        int STARTING_SPEECH = 10;
        /**
         * The codes are not one range (1 to 10, 40 to 44, 51, 7001 and 7002), so a range check
         * can't replace listing them.
         */
        int SERVICE_UNAVAILABLE = 40;
        int RET_NO_PERMISSION = 7001;
        int RET_PARAM_ERROR = 7002;
        int ABNORMAL_INTERUPTED = 41;
        int SERVICE_RECONNECTING = 42;
        int SERVICE_RECONNECTED = 43;
        int INVALIDATE_TOKEN = 44;
        int RECOGNIZED = 51;
    }

    @KeepSI
    public interface RecognizerType {
        /**
         * SiEngine.isRecognizerLong matches only RECOGNIZER_LONG; any other value, 0 included, is
         * treated as short and also gets its feature checked.
         */
        int RECOGNIZER_SHORT = 0;

        int RECOGNIZER_LONG = 1;
    }

    @KeepSI
    public interface SiGrs {
        /**
         * A relative path with no host or scheme.
         */
        String SI_WSS_URL = "/v1/si";
    }
}
