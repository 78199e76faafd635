/*
 * Holds the immutable settings for one interpretation session: source and target language, result
 * type and speaker voice. Callers chain the Factory setters and call create(). The recognizer's
 * startRecognizing reads the settings through the getters and copies them into the engine
 * configuration.
 */
package com.huawei.hms.mlsdk.si.speech;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

@KeepSI
public class MLSimultaneousInterpretationConfig {
    private String sourceLanguage;

    private String targetLanguage;

    private String resultType;

    private String person;

    /**
     * Copies the Factory's four fields at build time, so later setter calls on the same Factory do
     * not change a config that was already created.
     */
    public MLSimultaneousInterpretationConfig(Factory builder) {
        this.sourceLanguage = builder.sourceLanguage;
        this.targetLanguage = builder.targetLanguage;
        this.resultType = builder.resultType;
        this.person = builder.person;
    }

    public String getPerson() {
        return person;
    }

    public String getResultType() {
        return resultType;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    @KeepSI
    public static class Factory {
        private String sourceLanguage;
        private String targetLanguage;
        private String resultType;
        private String person;

        public Factory setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Factory setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public Factory setResultType(String resultType) {
            this.resultType = resultType;
            return this;
        }

        public Factory setPerson(String person) {
            this.person = person;
            return this;
        }

        /**
         * Each call builds a new config from the current values; any field never set stays null
         * and is handed to the engine as null.
         */
        public MLSimultaneousInterpretationConfig create() {
            return new MLSimultaneousInterpretationConfig(this);
        }
    }
}
