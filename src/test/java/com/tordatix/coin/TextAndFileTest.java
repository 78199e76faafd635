/*
 * Exercises the text-translation screen and the audio-file transcription screen. audioFile writes
 * 16 kHz mono 16-bit PCM and converts it to WAV. It then exposes the file through FileProvider and
 * registers a chosen duration with the shadow metadata retriever. pick drives the screen's file
 * request and hands that URI back as the result. The tests check playback and seeking, segmented
 * transcription of a long file, and the error shown for a file that can no longer be read.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tordatix.coin.databinding.ActAftanalyseBinding;
import com.tordatix.coin.databinding.ActTranslateTextBinding;
import com.tordatix.coin.ui.act.AftAnalyseActivity;
import com.tordatix.coin.ui.act.TranslateSelectAct;
import com.tordatix.coin.ui.act.TranslateTextAct;
import com.tordatix.coin.vm.ShareVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.audio.PcmToWavConverter;

/**
 * Text translation and audio-file transcription, from the tools grid's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TextAndFileTest {

    @org.junit.Before
    public void freshFileProvider() {
        // Without this, getUriForFile in audioFile could map paths against an earlier test's files
        // folder.
        TestHelp.resetFileProvider();
    }

    @Test
    public void typedTextIsTranslatedBetweenThePickedLanguages() {
        // The shared language pair is set before launch so the title and label read it when the
        // screen is created.
        ShareVM.INSTANCE.getTranslateLeft().setValue("zh");
        ShareVM.INSTANCE.getTranslateRight().setValue("fr");
        TranslateTextAct screen = (TranslateTextAct) StartTest.launch(TranslateTextAct.class, new Intent(TestHelp.app(), TranslateTextAct.class));
        ActTranslateTextBinding binding = screen.binding;
        // The left code "zh" is shown as its language name in the title, and the right code "fr"
        // in the label.
        assertEquals("中文", binding.titleText.getText().toString());
        assertEquals("法语", binding.label.getText().toString());

        // With the input still empty, the click only raises a toast and translates nothing.
        binding.secondaryText.performClick();
        assertEquals("请先输入需要翻译的文本", ShadowToast.getTextOfLatestToast());
        binding.inputEdit.setText("早上好");
        binding.secondaryText.performClick();
        // Runs the posted result so the output field is filled before the check.
        ShadowLooper.idleMainLooper();
        // The result is the target code in brackets followed by the input unchanged.
        assertEquals("[fr] 早上好", binding.primaryText.getText().toString());

        // The right-hand block opens the language picker with IS_LEFT true.
        binding.rightLayout.performClick();
        Intent source = shadowOf(TestHelp.app()).getNextStartedActivity();
        assertEquals(TranslateSelectAct.class.getName(), source.getComponent().getClassName());
        assertTrue(source.getBooleanExtra(TranslateSelectAct.IS_LEFT, false));
        binding.centerLayout.performClick();
        // The default here is true, so only an explicit false extra passes: the centre block picks
        // the other side.
        assertTrue(!shadowOf(TestHelp.app()).getNextStartedActivity().getBooleanExtra(TranslateSelectAct.IS_LEFT, true));
    }

    /**
     * A WAV of seconds of audio, quiet in the first 10 s and loud after, as the picker offers it.
     */
    private static Uri audioFile(int seconds, long durationMs) throws Exception {
        // The whole file is built in memory: seconds × 16000 samples × 2 bytes, so 2 s gives 64000
        // bytes.
        File pcm = new File(TestHelp.app().getFilesDir(), "pick.pcm");
        ByteBuffer samples = ByteBuffer.allocate(seconds * 32000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < seconds * 16000; i++) {
            // Sample index 160000 is 10 s at 16 kHz. Earlier samples alternate ±100, and later
            // ones alternate ±3000.
            samples.putShort((short) (i < 160000 ? (i % 2 == 0 ? 100 : -100) : (i % 2 == 0 ? 3000 : -3000)));
        }
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(samples.array());
        }
        // The converter returns the WAV's path, which is wrapped back into a File.
        File wav = new File(PcmToWavConverter.convertPcmToWav(pcm.getPath(), TestHelp.app().getFilesDir() + "/pick.wav",
                16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        // The authority passed is the package name.
        Uri uri = FileProvider.getUriForFile(TestHelp.app(), TestHelp.app().getPackageName(), wav);
        // The duration is registered apart from the real audio length, so a test can report 65 s
        // for 15 s of samples.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(TestHelp.app(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return uri;
    }

    private static ActAftanalyseBinding pick(AftAnalyseActivity screen, Uri uri) {
        ActAftanalyseBinding binding = screen.binding;
        binding.tvStart.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("audio/*", request.getType());
        // Delivers the URI as if the picker had returned it with RESULT_OK.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
        return binding;
    }

    @Test
    public void aShortFileIsTranscribedAtOnce() throws Exception {
        Uri uri = audioFile(2, 2000);
        AftAnalyseActivity screen = (AftAnalyseActivity) StartTest.launch(AftAnalyseActivity.class, new Intent(TestHelp.app(), AftAnalyseActivity.class));
        ActAftanalyseBinding binding = pick(screen, uri);
        assertEquals(android.view.View.VISIBLE, binding.llContent.getVisibility());
        // 2000 ms is shown as hours, minutes and seconds.
        assertEquals("00:00:02", screen.viewModel.getTime().getValue());
        // The waveform holds one value per sample: 2 s × 16000 = 32000.
        assertEquals(32000, binding.waveformSeekBar.getSample().length);

        binding.ivPlay.performClick();
        // The play state flips at once on the click, before any looper work runs.
        assertTrue(screen.viewModel.getPlayIng().getValue());
        ShadowLooper.idleMainLooper();
        // A short file yields one segment, reported with amplitude 100, the quiet samples' level.
        assertEquals("第1段,音量100。", binding.tvLeft.getText().toString());
        // Waits for the player to know the duration, since half of it is needed next.
        com.google.android.exoplayer2.ExoPlayer player = TestHelp.player(screen);
        // A user-driven progress of 50 is expected to seek to half the duration.
        shadowOf(binding.seekBar).getOnSeekBarChangeListener().onProgressChanged(binding.seekBar, 50, true);
        // Allows 20 ms of slack on the position.
        assertEquals(player.getDuration() / 2, player.getCurrentPosition(), 20);
    }

    @Test
    public void aLongFileGoesThroughItsTask() throws Exception {
        // A reported duration of 65 000 ms marks the file as long while keeping only 15 s of audio
        // to process.
        Uri uri = audioFile(15, 65_000);
        AftAnalyseActivity screen = (AftAnalyseActivity) StartTest.launch(AftAnalyseActivity.class, new Intent(TestHelp.app(), AftAnalyseActivity.class));
        ActAftanalyseBinding binding = pick(screen, uri);
        // Threads alive now are recorded, so the polling Timer thread started by the click can be
        // told apart later.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        binding.ivPlay.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("文件上传成功", binding.tvLeft.getText().toString());
        // Advances the looper clock by one second to move from the upload message to the
        // transcribing one.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("正在转写中...", binding.tvLeft.getText().toString());
        // Real time runs here, up to 9 s, because the result arrives from another thread.
        TestHelp.waitFor(() -> binding.tvLeft.getText().toString().startsWith("00:00:00"), 9000);
        // The two segments split at 10 s, where audioFile switches from ±100 to ±3000.
        assertEquals("00:00:00 - 00:00:10\n第1段,音量100。\n\n00:00:10 - 00:00:15\n第2段,音量3000。\n\n",
                binding.tvLeft.getText().toString());
        // polling ends with its thread
        TestHelp.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !before.contains(t) && t.getName().startsWith("Timer-")), 3000);
    }

    @Test
    public void anUnreadableFileShowsTheError() throws Exception {
        Uri uri = audioFile(1, 1000);
        // Deleted after the URI and duration are registered, so the picked file cannot be opened.
        new File(TestHelp.app().getFilesDir(), "pick.wav").delete();
        AftAnalyseActivity screen = (AftAnalyseActivity) StartTest.launch(AftAnalyseActivity.class, new Intent(TestHelp.app(), AftAnalyseActivity.class));
        ActAftanalyseBinding binding = pick(screen, uri);
        binding.ivPlay.performClick();
        ShadowLooper.idleMainLooper();
        // The actual text is passed as the failure message so a mismatch shows what appeared.
        assertTrue(binding.tvLeft.getText().toString(), binding.tvLeft.getText().toString().startsWith("转写失败:code:11101"));
        assertEquals("转写失败", ShadowToast.getTextOfLatestToast());
    }
}
