// Stand-in for HMS ML Kit's audio-file transcription result (not served here).
package com.huawei.hms.mlsdk.aft.cloud;

import java.util.List;

public final class MLRemoteAftResult {

    private final String text;
    private final boolean complete;
    private final List<Segment> sentences;

    public MLRemoteAftResult(String text, boolean complete, List<Segment> sentences) {
        this.text = text;
        this.complete = complete;
        this.sentences = sentences;
    }

    public String getText() {
        return text;
    }

    public boolean isComplete() {
        return complete;
    }

    public List<Segment> getWords() {
        // Always null in this stub, which keeps no word timings; ML Kit fills it when word time
        // offsets are enabled.
        return null;
    }

    public List<Segment> getSentences() {
        return sentences;
    }

    /**
     * A stretch of the audio and its text; times in ms.
     */
    public static final class Segment {
        private final String text;
        private final long startTime;
        private final long endTime;

        public Segment(String text, long startTime, long endTime) {
            this.text = text;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getText() {
            return text;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
