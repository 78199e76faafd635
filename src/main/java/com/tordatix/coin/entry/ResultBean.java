/*
 * Serializable holder that pairs a text with its translation and keeps a Long count for each. The
 * accessors store and return values unchecked, so any field may be null.
 */
package com.tordatix.coin.entry;

import java.io.Serializable;

public class ResultBean implements Serializable {

    /**
     * A fixed id keeps earlier serialized instances readable while it stays unchanged.
     */
    private static final long serialVersionUID = -7889510232544677244L;

    private Long numText;
    private Long numTranslateText;
    private String text;
    private String translateText;
    public Long getNumText() {
        return numText;
    }
    public Long getNumTranslateText() {
        return numTranslateText;
    }
    public String getText() {
        return text;
    }
    public String getTranslateText() {
        return translateText;
    }
    public void setNumText(Long numText) {
        this.numText = numText;
    }
    public void setNumTranslateText(Long numTranslateText) {
        this.numTranslateText = numTranslateText;
    }
    public void setText(String text) {
        this.text = text;
    }
    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }
}
