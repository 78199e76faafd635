// Stand-in for HMS ML Kit's audio-file transcription setting (not served here).
package com.huawei.hms.mlsdk.aft.cloud;

public final class MLRemoteAftSetting {

    private final String languageCode;
    private final boolean punctuation;

    private MLRemoteAftSetting(String languageCode, boolean punctuation) {
        this.languageCode = languageCode;
        this.punctuation = punctuation;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public boolean isPunctuationEnable() {
        return punctuation;
    }

    public static final class Factory {
        private String languageCode = "zh";
        private boolean punctuation;

        public Factory setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        /**
         * The flag is ignored in this stub, which always gives sentence times; in ML Kit it
         * decides whether they are returned.
         */
        public Factory enableSentenceTimeOffset(boolean enable) {
            return this;
        }

        public Factory enablePunctuation(boolean enable) {
            this.punctuation = enable;
            return this;
        }

        public MLRemoteAftSetting create() {
            return new MLRemoteAftSetting(languageCode, punctuation);
        }
    }
}
