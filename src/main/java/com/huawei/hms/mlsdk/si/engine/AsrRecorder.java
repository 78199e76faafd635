/*
 * Captures microphone PCM on a background thread. start spawns one thread running record, which
 * opens an AudioRecord and calls onRecordStarted. It then reads 1280-byte chunks and passes each
 * to onRecordData until recording is cleared or a read returns nothing. release clears the flag
 * and joins that thread. Every callback runs on the recording thread.
 */
package com.huawei.hms.mlsdk.si.engine;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.huawei.hms.mlsdk.si.engine.utils.SmartLogger;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) on a thread of its own and hands each chunk
 * to its callback.
 */
public class AsrRecorder {
    private static final String TAG = "AsrRecorder";
    public static final int SAMPLE_RATE = 16000;
    /**
     * 40 ms of audio.
     */
    public static final int CHUNK_BYTES = 1280;

    /**
     * Every method has an empty default, so a caller overrides only what it needs.
     */
    public interface AsrRecorderCallback {
        default void onRecordStarted() {
        }

        default void onRecordData(byte[] data) {
        }

        default void onRecordError(String message) {
        }
    }

    private AsrRecorderCallback callback = new AsrRecorderCallback() {
    };
    /**
     * Volatile because release writes it on the caller's thread while the loop in record reads it.
     */
    private volatile boolean recording;
    private Thread thread;

    public void setCallback(AsrRecorderCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // A second start while recording is ignored. After a failed open or a release the flag is
        // false again, so start can spawn a fresh thread.
        if (recording) {
            return;
        }
        recording = true;
        thread = new Thread(this::record, TAG);
        thread.start();
    }

    private void record() {
        AudioRecord audioRecord;
        try {
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // 16000 samples a second at 2 bytes each is 32000 bytes, so 1280 bytes is 40 ms and
            // the 5120-byte floor holds 160 ms.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, CHUNK_BYTES * 4));
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            SmartLogger.e(TAG, "start failed: " + e.getMessage());
            recording = false;
            callback.onRecordError(e.getMessage());
            return;
        }
        callback.onRecordStarted();
        try {
            while (recording) {
                long started = System.nanoTime();
                byte[] chunk = new byte[CHUNK_BYTES];
                int read = audioRecord.read(chunk, 0, chunk.length);
                if (read <= 0) {
                    break;
                }
                // A short read is trimmed, so 640 bytes read gives a 640-byte array. A new array
                // is made on each pass, so the callback may keep it.
                callback.onRecordData(read == chunk.length ? chunk : java.util.Arrays.copyOf(chunk, read));
                // keep to real time where the device returns faster than it records
                long left = 40 - (System.nanoTime() - started) / 1_000_000;
                // A pass that took 15 ms sleeps 25 ms, and one taking 40 ms or more does not
                // sleep.
                if (left > 0) {
                    Thread.sleep(left);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
    }

    /**
     * Stops recording and waits for the recording thread to end.
     */
    public void release() {
        recording = false;
        Thread recordingThread = thread;
        // Skips the join when release is called from a callback on the recording thread, where the
        // thread would wait on itself.
        if (recordingThread != null && recordingThread != Thread.currentThread()) {
            try {
                // Waits at most one second, so the thread may still be finishing its last chunk
                // when release returns.
                recordingThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        thread = null;
    }
}
