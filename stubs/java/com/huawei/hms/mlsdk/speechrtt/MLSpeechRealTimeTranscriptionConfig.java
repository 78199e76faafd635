// Stand-in for HMS ML Kit's real-time transcription config (not served here).
package com.huawei.hms.mlsdk.speechrtt;

public final class MLSpeechRealTimeTranscriptionConfig {

    private final String language;
    private final boolean punctuation;

    private MLSpeechRealTimeTranscriptionConfig(String language, boolean punctuation) {
        this.language = language;
        this.punctuation = punctuation;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isPunctuationEnable() {
        return punctuation;
    }

    public static final class Factory {
        private String language = "zh-CN";
        private boolean punctuation;

        public Factory setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Factory enablePunctuation(boolean enable) {
            this.punctuation = enable;
            return this;
        }

        public Factory enableSentenceTimeOffset(boolean enable) {
            return this;
        }

        public Factory enableWordTimeOffset(boolean enable) {
            return this;
        }

        /**
         * Ignored in this stub, like the two time-offset flags above; in ML Kit these choose the
         * recognition scene and whether results carry time offsets.
         */
        public Factory setScenes(String scenes) {
            return this;
        }

        public MLSpeechRealTimeTranscriptionConfig create() {
            return new MLSpeechRealTimeTranscriptionConfig(language, punctuation);
        }
    }
}
