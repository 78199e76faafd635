/*
 * Holds four request settings (person, result type, source and target language) as a Serializable
 * bean with plain getters and setters and no checks, so any field left unset stays null.
 */
package com.huawei.hms.mlsdk.si.engine.cloud.vo;

import java.io.Serializable;

public class SiConfigRequest implements Serializable {
    private String person;

    /**
     * A boxed Integer, so a caller that unboxes it before it is set gets a NullPointerException.
     */
    private Integer resultType;

    private String sourceLanguage;

    private String targetLanguage;

    private static final long serialVersionUID = 3545480502163739703L;

    public String getPerson() {
        return this.person;
    }

    public Integer getResultType() {
        return this.resultType;
    }

    public String getSourceLanguage() {
        return this.sourceLanguage;
    }

    public String getTargetLanguage() {
        return this.targetLanguage;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }
}
