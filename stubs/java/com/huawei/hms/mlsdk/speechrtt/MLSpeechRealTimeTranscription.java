// Stand-in for HMS ML Kit's real-time transcription (the cloud service is not here). It records
// the microphone (16 kHz mono PCM) in 100 ms chunks, hands each chunk on, and "recognizes" from
// the audio itself: a run of loud chunks is a sentence, described by its length and loudness; it
// is final once silence follows or recognition stops.
package com.huawei.hms.mlsdk.speechrtt;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public final class MLSpeechRealTimeTranscription {

    static final int SAMPLE_RATE = 16000;
    static final int CHUNK_BYTES = SAMPLE_RATE / 10 * 2;
    /**
     * A chunk counts as speech when its RMS is at least 500, and three quiet chunks (300 ms) end a
     * sentence; ML Kit's cloud recognizer splits sentences by the speech itself, not by such a
     * loudness threshold.
     */
    static final double VOICE_RMS = 500;
    static final int SILENT_CHUNKS_TO_END = 3;

    private static MLSpeechRealTimeTranscription instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private MLSpeechRealTimeTranscriptionListener listener;
    private volatile boolean running;
    private Thread worker;

    public static synchronized MLSpeechRealTimeTranscription getInstance() {
        if (instance == null) {
            instance = new MLSpeechRealTimeTranscription();
        }
        return instance;
    }

    public void setRealTimeTranscriptionListener(MLSpeechRealTimeTranscriptionListener listener) {
        this.listener = listener;
    }

    public void startRecognizing(MLSpeechRealTimeTranscriptionConfig config) {
        if (running) {
            return;
        }
        running = true;
        final MLSpeechRealTimeTranscriptionListener target = listener;
        final boolean english = config.getLanguage() != null && config.getLanguage().startsWith("en");
        final String end = config.isPunctuationEnable() ? (english ? ". " : "。") : " ";
        worker = new Thread(() -> record(target, english, end), "rtt-recorder");
        worker.start();
    }

    /**
     * Stops recording; a sentence in progress is delivered as final.
     */
    public void destroy() {
        running = false;
        Thread thread = worker;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        worker = null;
        synchronized (MLSpeechRealTimeTranscription.class) {
            instance = null;
        }
    }

    private void record(MLSpeechRealTimeTranscriptionListener target, boolean english, String end) {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, CHUNK_BYTES * 2));
            recorder.startRecording();
        } catch (RuntimeException e) {
            post(() -> target.onError(MLSpeechRealTimeTranscriptionConstants.ERR_NO_AUDIO, "microphone unavailable: " + e.getMessage()));
            running = false;
            return;
        }
        post(target::onStartListening);
        int sentences = 0;
        int voicedChunks = 0;
        int silentChunks = 0;
        double energySum = 0;
        try {
            while (running) {
                long started = System.nanoTime();
                byte[] chunk = new byte[CHUNK_BYTES];
                int read = recorder.read(chunk, 0, chunk.length);
                if (read <= 0) {
                    break;
                }
                final byte[] data = read == chunk.length ? chunk : java.util.Arrays.copyOf(chunk, read);
                final float energy = (float) rms(data);
                post(() -> target.onVoiceDataReceived(data, energy, null));
                if (energy >= VOICE_RMS) {
                    if (voicedChunks == 0) {
                        post(target::onStartingOfSpeech);
                    }
                    voicedChunks++;
                    silentChunks = 0;
                    energySum += energy;
                    deliver(target, describe(sentences + 1, voicedChunks, energySum, english, ""), false);
                } else if (voicedChunks > 0 && ++silentChunks >= SILENT_CHUNKS_TO_END) {
                    deliver(target, describe(++sentences, voicedChunks, energySum, english, end), true);
                    voicedChunks = 0;
                    energySum = 0;
                }
                long left = 100 - (System.nanoTime() - started) / 1_000_000;
                if (left > 0) {
                    Thread.sleep(left);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            recorder.stop();
            recorder.release();
        }
        if (voicedChunks > 0) {
            deliver(target, describe(sentences + 1, voicedChunks, energySum, english, end), true);
        }
    }

    private static String describe(int number, int chunks, double energySum, boolean english, String end) {
        double seconds = chunks / 10.0;
        long loudness = Math.round(energySum / chunks);
        return english
                ? String.format(Locale.US, "Sentence %d, %.1f s, loudness %d", number, seconds, loudness) + end
                : String.format(Locale.US, "第%d句,%.1f秒,音量%d", number, seconds, loudness) + end;
    }

    private void deliver(MLSpeechRealTimeTranscriptionListener target, String text, boolean isFinal) {
        Bundle bundle = new Bundle();
        bundle.putString(MLSpeechRealTimeTranscriptionConstants.RESULTS_RECOGNIZING, text);
        bundle.putBoolean(MLSpeechRealTimeTranscriptionConstants.RESULTS_PARTIALFINAL, isFinal);
        post(() -> target.onRecognizingResults(bundle));
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    /**
     * Root mean square of 16-bit little-endian samples.
     */
    static double rms(byte[] pcm) {
        int samples = pcm.length / 2;
        if (samples == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short value = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) value * value;
        }
        return Math.sqrt(sum / samples);
    }
}
