/*
 * Carries one chunk of audio for a conference, along with its user id and sequence number, and
 * turns it into a binary message through BinaryWriter. The constructor keeps the given array
 * reference, so later changes to that array show up in serialize. The user id is stored but not
 * written by serialize.
 */
package com.huawei.hms.mlsdk.si.engine.cloud.vo;

import com.huawei.hms.mlsdk.si.engine.utils.BinaryWriter;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class SiDataRequest implements Serializable {
    private byte[] audioData;

    private String conferenceId;

    private long seq;

    private String userId;

    private static final long serialVersionUID = 283940435975843019L;

    public SiDataRequest(String conferenceId, String userId, long seq, byte[] data) {
        this.conferenceId = conferenceId;
        this.userId = userId;
        this.seq = seq;
        this.audioData = data;
    }

    public byte[] getAudioData() {
        return this.audioData;
    }

    public String getConferenceId() {
        return this.conferenceId;
    }

    public long getSeq() {
        return this.seq;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Encodes the request as tagged fields: 1 = conference id (length-prefixed),
     * 2 = sequence number, 3 = audio data (length-prefixed).
     */
    public byte[] serialize() {
        BinaryWriter writer = new BinaryWriter();
        byte[] tempId;
        // Each field follows its int tag; for conference id "ab" and 3 audio bytes the result is
        // 4+4+2 + 4+8 + 4+4+3 = 33 bytes.
        writer.writeInt(1);
        // A null conference id throws NullPointerException here, and a null audio array throws it
        // at the length read below.
        tempId = this.conferenceId.getBytes(StandardCharsets.UTF_8);
        writer.writeInt(tempId.length);
        writer.writeBytes(tempId);
        writer.writeInt(2);
        writer.writeLong(this.seq);
        writer.writeInt(3);
        // An empty audio array still writes tag 3 and length 0; writeBytes then writes nothing.
        writer.writeInt(this.audioData.length);
        writer.writeBytes(this.audioData);
        return writer.toByteArray();
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
