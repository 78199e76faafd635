/*
 * Holds the settings for a speech engine session. Each field is either set through a setter or
 * filled from a DEFAULT_ constant the first time its getter finds it null. That lazy fill writes
 * the default back into the field, so reading a value changes the object, and afterwards a filled
 * default can't be told apart from the same value set explicitly. The language and person setters
 * look their input up in two static tables filled once in the static block, and keep the value as
 * given when it is not a key.
 */
package com.huawei.hms.mlsdk.si.engine;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

import java.util.HashMap;
import java.util.Map;

@KeepSI
public class SiEngineConfig {
    public static final String FEATURE = "FEATURE";
    public static final int DEFAULT_FEATURE = 11;
    public static final String LANGUAGE = "LANGUAGE";
    public static final String DEFAULT_LANGUAGE = "en";
    // Audio maximum recording duration
    public static final int DEFAULT_MAX_AUDIO_DURATION = 1000 * 60;
    public static final int DEFAULT_RECOGNIZE_DURATION = 200;
    public static final String RECOGNIZER_TYPE = "RECOGNIZER_TYPE";
    public static final String DEFAULT_RESULT_TYPE = "0";
    public static final int DEFAULT_VAD_DETECT_DURATION = 20;
    public static final int DEFAULT_VAD_END_MUTE_DURATION = 700;
    public static final int DEFAULT_VAD_START_MUTE_DETECT_TIMES = 2;
    public static final int DEFAULT_VAD_START_MUTE_DURATION = 1000 * 3;
    /**
     * DEFAULT_PERSON is also a key of lanPersoncodeMap, so the default and an explicit
     * setPerson("en-US-st-3") store the same string.
     */
    public static final String DEFAULT_PERSON = "en-US-st-3";
    public static final String PUNCTUATION_ENABLE = "PUNCTUATION_ENABLE";
    /**
     * Keys are the only language codes the language setters translate; every entry maps a code to
     * itself, so "zh" and "en" are stored unchanged, and any other code passes through untouched
     * too. The map is static, shared by all instances and filled only in the static block.
     */
    private static Map<String, String> lanTranscodeMap = new HashMap<>();
    /**
     * Lookup table for setPerson; each of the four voice codes maps to itself.
     */
    private static Map<String, String> lanPersoncodeMap = new HashMap<>();
    /**
     * enableSilenceDetection, enablePunctuation and silenceDurationThreshold have no default in
     * their getters and return null until set, so a caller that unboxes them to boolean or int
     * gets a NullPointerException on an unset config.
     */
    private Boolean enableSilenceDetection;
    private Boolean enablePunctuation;
    /**
     * Boxed so that null can mean "never set"; the int getters below replace null with the
     * matching default before unboxing, so they never throw for these fields.
     */
    private Integer feature;
    private String language;
    private Integer maxAudioDuration;
    private Integer recognizeDuration;
    /**
     * Primitive, so it starts at 0 and getRecognizerType has no default path: an unset config
     * returns 0.
     */
    private int recognizerType;
    private String resultType;
    private Integer silenceDurationThreshold;
    private Integer vadDetectDuration;
    private Integer vadEndMuteDuration;
    private Integer vadStartMuteDetectTimes;
    private Integer vadStartMuteDuration;
    private String scenes;
    private String sourceLanguage;
    private String targetLanguage;
    private boolean wordTimeOffset;
    private boolean sentenceTimeOffset;
    private String person;

    static {
        lanTranscodeMap.put("zh","zh");
        lanTranscodeMap.put("en","en");

        lanPersoncodeMap.put("en-US-st-4","en-US-st-4");
        lanPersoncodeMap.put("en-US-st-3","en-US-st-3");
        lanPersoncodeMap.put("zh-Hans-st-4","zh-Hans-st-4");
        lanPersoncodeMap.put("zh-Hans-st-3","zh-Hans-st-3");

    }

    public Boolean getEnablePunctuation() {
        return enablePunctuation;
    }

    public Boolean getEnableSilenceDetection() {
        return enableSilenceDetection;
    }

    /**
     * Example: on a fresh config this stores and returns 11, and feature is non-null from then on.
     */
    public int getFeature() {
        if (feature == null) {
            feature = DEFAULT_FEATURE;
        }
        return feature;
    }

    /**
     * getSourceLanguage and getTargetLanguage fall back to the same "en", but each fills its own
     * field independently.
     */
    public String getLanguage() {
        if (language == null) {
            language = DEFAULT_LANGUAGE;
        }
        return language;
    }

    public int getMaxAudioDuration() {
        if (maxAudioDuration == null) {
            maxAudioDuration = DEFAULT_MAX_AUDIO_DURATION;
        }
        return maxAudioDuration;
    }

    public String getPerson() {
        if (person == null) {
            person = DEFAULT_PERSON;
        }
        return person;
    }

    public int getRecognizeDuration() {
        if (recognizeDuration == null) {
            recognizeDuration = DEFAULT_RECOGNIZE_DURATION;
        }
        return recognizeDuration;
    }

    public int getRecognizerType() {
        return recognizerType;
    }

    public String getResultType() {
        if (resultType == null) {
            resultType = DEFAULT_RESULT_TYPE;
        }
        return resultType;
    }

    public Integer getSilenceDurationThreshold() {
        return silenceDurationThreshold;
    }

    public String getSourceLanguage() {
        if (sourceLanguage == null) {
            sourceLanguage = DEFAULT_LANGUAGE;
        }
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        if (targetLanguage == null) {
            targetLanguage = DEFAULT_LANGUAGE;
        }
        return targetLanguage;
    }

    public int getVadDetectDuration() {
        if (vadDetectDuration == null) {
            vadDetectDuration = DEFAULT_VAD_DETECT_DURATION;
        }
        return vadDetectDuration;
    }

    public int getVadEndMuteDuration() {
        if (vadEndMuteDuration == null) {
            vadEndMuteDuration = DEFAULT_VAD_END_MUTE_DURATION;
        }
        return vadEndMuteDuration;
    }

    public int getVadStartMuteDetectTimes() {
        if (vadStartMuteDetectTimes == null) {
            vadStartMuteDetectTimes = DEFAULT_VAD_START_MUTE_DETECT_TIMES;
        }
        return vadStartMuteDetectTimes;
    }

    public int getVadStartMuteDuration() {
        if (vadStartMuteDuration == null) {
            vadStartMuteDuration = DEFAULT_VAD_START_MUTE_DURATION;
        }
        return vadStartMuteDuration;
    }

    public void setEnablePunctuation(Boolean enablePunctuation) {
        this.enablePunctuation = enablePunctuation;
    }

    public void setEnableSilenceDetection(Boolean enableSilenceDetection) {
        this.enableSilenceDetection = enableSilenceDetection;
    }

    /**
     * Because the setter takes an int, it can't reset the field to null; once it is called,
     * getFeature returns this value and the default is never used again for this object. The other
     * int setters behave the same way.
     */
    public void setFeature(int feature) {
        this.feature = feature;
    }


    /**
     * Example: setLanguage("zh") finds the key and stores "zh"; setLanguage("fr") misses and
     * stores "fr". A null argument also misses, since HashMap allows a null key lookup, and is
     * stored as null, so the next getLanguage call returns "en".
     */
    public void setLanguage(String language) {
        if(lanTranscodeMap.containsKey(language)){
            this.language = lanTranscodeMap.get(language);
        }else {
            this.language = language;
        }
    }

    public void setMaxAudioDuration(int maxAudioDuration) {
        this.maxAudioDuration = maxAudioDuration;
    }

    /**
     * Same rule as setLanguage, using lanPersoncodeMap; setPerson(null) stores null, and getPerson
     * then yields DEFAULT_PERSON.
     */
    public void setPerson(String person) {
        if(lanPersoncodeMap.containsKey(person)){
            this.person = lanPersoncodeMap.get(person);
        }else {
            this.person = person;
        }
    }

    public void setRecognizeDuration(int recognizeDuration) {
        this.recognizeDuration = recognizeDuration;
    }

    public void setRecognizerType(int recognizerType) {
        this.recognizerType = recognizerType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setSilenceDurationThreshold(Integer silenceDurationThreshold) {
        this.silenceDurationThreshold = silenceDurationThreshold;
    }

    /**
     * Uses the same table as setLanguage but a separate field, so setting language leaves source
     * and target at their own "en" defaults.
     */
    public void setSourceLanguage(String sourceLanguage) {
        if(lanTranscodeMap.containsKey(sourceLanguage)){
            this.sourceLanguage = lanTranscodeMap.get(sourceLanguage);
        }else {
            this.sourceLanguage = sourceLanguage;
        }
    }

    public void setTargetLanguage(String targetLanguage) {
        if(lanTranscodeMap.containsKey(targetLanguage)){
            this.targetLanguage = lanTranscodeMap.get(targetLanguage);
        }else {
            this.targetLanguage = targetLanguage;
        }
    }

    public void setVadDetectDuration(int vadDetectDuration) {
        this.vadDetectDuration = vadDetectDuration;
    }

    public void setVadEndMuteDuration(int vadEndMuteDuration) {
        this.vadEndMuteDuration = vadEndMuteDuration;
    }

    public void setVadStartMuteDetectTimes(int vadStartMuteDetectTimes) {
        this.vadStartMuteDetectTimes = vadStartMuteDetectTimes;
    }

    public void setVadStartMuteDuration(int vadStartMuteDuration) {
        this.vadStartMuteDuration = vadStartMuteDuration;
    }

}
