// Stand-in for HMS ML Kit's audio-file transcription (the cloud service is not here). It reads the
// file (16-bit PCM after the header of a WAV file, else the bytes) and "transcribes" from the
// audio itself: each 10 s stretch becomes a sentence giving its loudness. Short files answer at
// once; long ones keep the task flow: init, start, upload progress, event 1, then the result
// when polled.
package com.huawei.hms.mlsdk.aft.cloud;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class MLRemoteAftEngine {

    public static final int ERR_AUDIO_FILE = 11101;
    public static final int ERR_NO_TASK = 11102;
    static final long SENTENCE_MS = 10_000;

    private static final MLRemoteAftEngine INSTANCE = new MLRemoteAftEngine();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, String>> metadata = new HashMap<>();
    private final Map<String, MLRemoteAftResult> results = new HashMap<>();
    private Context context;
    private MLRemoteAftListener listener;

    public static MLRemoteAftEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAftListener(MLRemoteAftListener listener) {
        this.listener = listener;
    }

    /**
     * ML Kit's short recognition is meant for audio of up to one minute; this stub has no length
     * check and transcribes a file of any length at once.
     */
    public String shortRecognize(Uri uri, MLRemoteAftSetting setting) {
        String taskId = newTask();
        MLRemoteAftListener target = listener;
        try {
            MLRemoteAftResult result = transcribe(uri, setting);
            metadata.get(taskId).put("taskStatus", "done");
            main.post(() -> target.onResult(taskId, result, null));
        } catch (IOException e) {
            main.post(() -> target.onError(taskId, ERR_AUDIO_FILE, e.getMessage()));
        }
        return taskId;
    }

    public String longRecognize(Uri uri, MLRemoteAftSetting setting) {
        String taskId = newTask();
        MLRemoteAftListener target = listener;
        try {
            results.put(taskId, transcribe(uri, setting));
            main.post(() -> target.onInitComplete(taskId, null));
        } catch (IOException e) {
            main.post(() -> target.onError(taskId, ERR_AUDIO_FILE, e.getMessage()));
        }
        return taskId;
    }

    /**
     * Uploads the long file: progress to 100 %, then event 1.
     */
    public void startTask(String taskId) {
        MLRemoteAftListener target = listener;
        if (!results.containsKey(taskId)) {
            main.post(() -> target.onError(taskId, ERR_NO_TASK, "no such task"));
            return;
        }
        metadata.get(taskId).put("taskStatus", "uploading");
        // Progress is fixed at 50 and then 100 here, with nothing uploaded, whereas ML Kit reports
        // the real progress of sending the file to its cloud service.
        main.post(() -> target.onUploadProgress(taskId, 50.0, null));
        main.post(() -> target.onUploadProgress(taskId, 100.0, null));
        main.post(() -> {
            metadata.get(taskId).put("taskStatus", "transcribing");
            target.onEvent(taskId, 1, null);
        });
    }

    /**
     * The long task's result; callable from any thread.
     */
    public void getLongAftResult(String taskId) {
        MLRemoteAftListener target = listener;
        main.post(() -> {
            MLRemoteAftResult result = results.remove(taskId);
            if (result == null) {
                target.onError(taskId, ERR_NO_TASK, "no such task");
                return;
            }
            metadata.get(taskId).put("taskStatus", "done");
            target.onResult(taskId, result, null);
        });
    }

    public String getTaskMetadata(String taskId, String key) {
        Map<String, String> values = metadata.get(taskId);
        return values == null ? null : values.get(key);
    }

    private String newTask() {
        String taskId = UUID.randomUUID().toString();
        Map<String, String> values = new HashMap<>();
        values.put("remoteTaskId", "remote-" + taskId);
        values.put("taskStatus", "created");
        metadata.put(taskId, values);
        return taskId;
    }

    private MLRemoteAftResult transcribe(Uri uri, MLRemoteAftSetting setting) throws IOException {
        if (uri == null || context == null) {
            throw new IOException("no audio file");
        }
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        }
        if (bytes.length == 0) {
            throw new IOException("empty audio file");
        }
        int[] samples;
        int rate;
        boolean wav = bytes.length >= 44 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F';
        if (wav) {
            ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            rate = Math.max(1, header.getInt(24));
            ByteBuffer pcm = ByteBuffer.wrap(bytes, 44, bytes.length - 44).order(ByteOrder.LITTLE_ENDIAN);
            samples = new int[pcm.remaining() / 2];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = pcm.getShort();
            }
        } else {
            // Non-WAV files are not decoded in this stub: each byte is taken as one 16 kHz sample,
            // whereas ML Kit decodes formats such as MP3 and AAC.
            rate = 16000;
            samples = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                samples[i] = bytes[i] << 8;
            }
        }
        boolean english = setting != null && "en".equals(setting.getLanguageCode());
        String end = setting != null && setting.isPunctuationEnable() ? (english ? "." : "。") : "";
        int perSentence = (int) Math.max(1, rate * SENTENCE_MS / 1000);
        List<MLRemoteAftResult.Segment> sentences = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (int start = 0; start < samples.length; start += perSentence) {
            int stop = Math.min(samples.length, start + perSentence);
            double sum = 0;
            for (int i = start; i < stop; i++) {
                sum += (double) samples[i] * samples[i];
            }
            long loudness = Math.round(Math.sqrt(sum / (stop - start)));
            int number = sentences.size() + 1;
            String sentence = (english
                    ? String.format(Locale.US, "Part %d, loudness %d", number, loudness)
                    : String.format(Locale.US, "第%d段,音量%d", number, loudness)) + end;
            sentences.add(new MLRemoteAftResult.Segment(sentence, start * 1000L / rate, stop * 1000L / rate));
            text.append(sentence);
        }
        return new MLRemoteAftResult(text.toString(), true, sentences);
    }
}
