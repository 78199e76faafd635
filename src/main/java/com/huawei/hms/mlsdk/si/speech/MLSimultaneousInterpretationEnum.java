package com.huawei.hms.mlsdk.si.speech;

/**
 * Speaker voices used by this package.
 */
enum MLSimultaneousInterpretationEnum {
    /**
     * The male voice in Chinese.
     */
    SPEAKER_MALE_ZH("zh-Hans-st-4"),

    /**
     * The female voice in Chinese.
     */
    SPEAKER_FEMALE_ZH("zh-Hans-st-3");

    /**
     * These strings must match the voice constants in MLSimultaneousInterpretationConstants.
     */
    public String value;

    MLSimultaneousInterpretationEnum(String value) {
        this.value = value;
    }
}
