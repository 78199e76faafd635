// Stand-in for Huawei's text-to-speech cloud service (not here): "speech" is a WAV (16 kHz mono
// 16-bit) with one tone per character, so its length follows the text and the speed; the pitch
// follows the speaker and the loudness the volume.
package com.huawei.hms.mlsdk.tts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

public final class MLTtsEngine {

    public static final int SAMPLE_RATE = 16000;
    /**
     * Length of one character at speed 50.
     */
    public static final int CHAR_MS = 200;

    private MLTtsEngine() {
    }

    public static List<String> getSpeakers() {
        return Arrays.asList("zh-CN-male", "zh-CN-female", "en-US-male", "en-US-female");
    }

    public static List<String> getLanguages() {
        return Arrays.asList("zh-CN", "en-US");
    }

    /**
     * The 16-bit samples of text spoken by speaker; volume and speed 0..100 (50 is normal).
     */
    public static short[] synthesize(String text, String speaker, int volume, int speed) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("nothing to speak");
        }
        int charSamples = SAMPLE_RATE * CHAR_MS / 1000 * 50 / Math.max(1, Math.min(100, speed));
        double amplitude = 16000.0 * Math.max(0, Math.min(100, volume)) / 100;
        double basePitch = 120 + Math.floorMod(speaker == null ? 0 : speaker.hashCode(), 200);
        short[] samples = new short[charSamples * text.length()];
        for (int c = 0; c < text.length(); c++) {
            double pitch = basePitch + (text.charAt(c) % 40) * 5;
            for (int i = 0; i < charSamples; i++) {
                samples[c * charSamples + i] = (short) (amplitude * Math.sin(2 * Math.PI * pitch * i / SAMPLE_RATE));
            }
        }
        return samples;
    }

    public static void writeWav(short[] samples, File out) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples.length * 2);
        for (short sample : samples) {
            buffer.putShort(sample);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(buffer.array());
        }
    }
}
