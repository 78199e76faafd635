/*
 * Carries one result from the speech engine: recognized text, a translation, or a status code.
 * Each constructor fills a different subset of fields. These are the full translation message, a
 * single recognized string with its type, arrays of sentences, a recognizing state, or a finished
 * code. Every other field keeps the Java default of null, 0 or false, so what a getter returns
 * depends on which constructor built the instance or which setters were called.
 */
package com.huawei.hms.mlsdk.si.engine;

import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;

@KeepSI
public class SiResult {
    private String msgType;
    private boolean last;
    private String translate;
    private String sid;
    private int number;
    private String progressive;
    private String from;
    private int sn;
    private String text;
    private String to;
    private boolean isFluency;
    private String asrSessionId;
    private int pn;
    private int sentenceType;
    private boolean finalTranslate;
    // Type of packet to be recognized
    private int identifyType;
    private String mAsrResult;
    /**
     * Unlike the array constructor, setSnNum, setmAsrResults and setmAsrResultsTrans store the
     * caller's array reference. The matching getters return the field itself, so writes through
     * either side show up in this object.
     */
    private long[] snNum;
    private int sentenceFlag;
    private String[] mAsrResults;
    private String[] mAsrResultsTrans;
    private int recognizing;
    private boolean b;
    private int okFinished;

    /**
     * Leaves every field at its default; all values then come from the setters.
     */
    public SiResult() {
    }

    public String getAsrSessionId() {
        return asrSessionId;
    }

    public String getFrom() {
        return from;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getNumber() {
        return number;
    }

    public int getOkFinished() {
        return okFinished;
    }

    public int getPn() {
        return pn;
    }

    public String getProgressive() {
        return progressive;
    }

    public int getRecognizing() {
        return recognizing;
    }

    public int getSentenceFlag() {
        return sentenceFlag;
    }

    public int getSentenceType() {
        return sentenceType;
    }

    public String getSid() {
        return sid;
    }

    public int getSn() {
        return sn;
    }

    /**
     * Returns the stored array itself rather than a copy, so writing into it changes this result.
     */
    public long[] getSnNum() {
        return snNum;
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public String getTranslate() {
        return translate;
    }

    public String getmAsrResult() {
        return mAsrResult;
    }

    public String[] getmAsrResults() {
        return mAsrResults;
    }

    public String[] getmAsrResultsTrans() {
        return mAsrResultsTrans;
    }

    public boolean isB() {
        return b;
    }

    public boolean isFinalTranslate() {
        return finalTranslate;
    }

    public boolean isIsFluency() {
        return isFluency;
    }

    public boolean isLast() {
        return last;
    }

    public void setAsrSessionId(String asrSessionId) {
        this.asrSessionId = asrSessionId;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public void setFinalTranslate(boolean finalTranslate) {
        this.finalTranslate = finalTranslate;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public void setIsFluency(boolean isFluency) {
        this.isFluency = isFluency;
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

    public void setOkFinished(int okFinished) {
        this.okFinished = okFinished;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setProgressive(String progressive) {
        this.progressive = progressive;
    }

    public void setRecognizing(int recognizing) {
        this.recognizing = recognizing;
    }

    public void setSentenceFlag(int sentenceFlag) {
        this.sentenceFlag = sentenceFlag;
    }

    public void setSentenceType(int sentenceType) {
        this.sentenceType = sentenceType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setSnNum(long[] snNum) {
        this.snNum = snNum;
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

    public void setmAsrResult(String mAsrResult) {
        this.mAsrResult = mAsrResult;
    }

    public void setmAsrResults(String[] mAsrResults) {
        this.mAsrResults = mAsrResults;
    }

    public void setmAsrResultsTrans(String[] mAsrResultsTrans) {
        this.mAsrResultsTrans = mAsrResultsTrans;
    }

    /**
     * Sets the fifteen message fields. identifyType, mAsrResult, the three arrays, sentenceFlag,
     * recognizing, b and okFinished stay at their defaults.
     */
    public SiResult(String msgType, boolean last, String translate, String sid, int number, String progressive, String from, int sn, String text, String to, boolean isFluency, String asrSessionId, int pn, int sentenceType, boolean finalTranslate) {
        this.msgType = msgType;
        this.last = last;
        this.translate = translate;
        this.sid = sid;
        this.number = number;
        this.progressive = progressive;
        this.from = from;
        this.sn = sn;
        this.text = text;
        this.to = to;
        this.isFluency = isFluency;
        this.asrSessionId = asrSessionId;
        this.pn = pn;
        this.sentenceType = sentenceType;
        this.finalTranslate = finalTranslate;
    }

    /**
     * Single-result form: only identifyType and mAsrResult are set, so getmAsrResults and getSnNum
     * return null for an instance built here.
     */
    public SiResult(int identifyType, String mAsrResult) {
        this.identifyType = identifyType;
        this.mAsrResult = mAsrResult;
    }

    /**
     * The arrays are stored as copies, with no length check, so snNum, mAsrResults and
     * mAsrResultsTrans are not held to matching lengths.
     */
    public SiResult(int identifyType, long[] snNum, int sentenceFlag, String[] mAsrResults, String[] mAsrResultsTrans) {
        this.identifyType = identifyType;
        // A null argument stays null rather than becoming an empty array, so any of the three
        // array getters can return null.
        this.snNum = snNum == null ? null : snNum.clone();
        this.sentenceFlag = sentenceFlag;
        this.mAsrResults = mAsrResults == null ? null : mAsrResults.clone();
        this.mAsrResultsTrans = mAsrResultsTrans == null ? null : mAsrResultsTrans.clone();
    }

    /**
     * Stores recognizing, and flag into b. Text, translation and array getters return their
     * defaults for an instance built here.
     */
    public SiResult(int recognizing,Object obj,String message,boolean flag) {
        this.recognizing = recognizing;
        this.b = flag;
    }

    /**
     * Status-only form: okFinished is the one field set, so getRecognizing returns 0 and isB
     * returns false for an instance built here.
     */
    public SiResult(int okFinished) {
        this.okFinished = okFinished;
    }
}
