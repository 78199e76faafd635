/*
 * A mutable bean for one message of a speech stream: text and translation, language fields, the sn
 * and number counters, a progressive marker, a last flag and an audio payload. Each field has a
 * plain getter and setter with no checks, so an instance is filled field by field and can be
 * partly empty.
 */
package com.huawei.hms.mlsdk.si.engine;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

@KeepSI
public class SiAudioResult {

    /**
     * Audio is kept as a string, not bytes; any conversion happens wherever the value is read.
     */
    private String audio;

    private String from;

    /**
     * Read through isLast, the boolean getter form, and defaults to false until set.
     */
    private boolean last;

    private String msgType;

    private int number;

    private String progressive;

    private String sid;

    private int sn;

    private String text;

    private String to;

    private String translate;

    public String getAudio() {
        return this.audio;
    }

    public String getFrom() {
        return this.from;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public int getNumber() {
        return this.number;
    }

    public String getProgressive() {
        return this.progressive;
    }

    public String getSid() {
        return this.sid;
    }

    public int getSn() {
        return this.sn;
    }

    public String getText() {
        return this.text;
    }

    public String getTo() {
        return this.to;
    }

    public String getTranslate() {
        return this.translate;
    }

    public boolean isLast() {
        return this.last;
    }

    /**
     * Setters store values as given, null included, with no validation or coupling between fields.
     */
    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setProgressive(String progressive) {
        this.progressive = progressive;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
