/*
 * Checks the saved-recordings list and the detail screen that plays one entry. recording() writes
 * one second of 16 kHz mono PCM, converts it to WAV and saves a RealTimeDb row that points at the
 * WAV. The test adds many older rows, opens the list and taps the top row. It then drives the
 * detail screen's player through play, pause, two seeks and a replay after the end. The file
 * provider is reset before each test.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.databinding.ActHisDetailBinding;
import com.tordatix.coin.databinding.ActHisRealTranslateBindingImpl;
import com.tordatix.coin.db.RealTimeDb;
import com.tordatix.coin.ui.act.HisDetailActivity;
import com.tordatix.coin.ui.act.HisRealTranslateAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.audio.PcmToWavConverter;

/**
 * The recordings list and one recording's playback.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Runs before every test, so each test starts with a fresh file provider from TestHelp.
     */
    @org.junit.Before
    public void freshFileProvider() {
        TestHelp.resetFileProvider();
    }

    /**
     * A saved recording: one second of a rising 16-bit tone, as a WAV.
     */
    private static RealTimeDb recording(String name, long time) throws Exception {
        File pcm = new File(TestHelp.app().getFilesDir(), name + ".pcm");
        // 32000 bytes hold 16000 little-endian 16-bit samples, which is one second at the 16000 Hz
        // rate passed to the converter below.
        ByteBuffer samples = ByteBuffer.allocate(32000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 16000; i++) {
            // Samples climb from 0 to 999 and wrap, so sample i holds i % 1000; the detail check
            // later reads sample 999 back as 999.
            samples.putShort((short) (i % 1000));
        }
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(samples.array());
        }
        // The WAV is written next to the PCM with ".wav" appended, and the returned path becomes
        // the row's path.
        String wav = PcmToWavConverter.convertPcmToWav(pcm.getPath(), pcm.getPath() + ".wav", 16000,
                android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT);
        // The name is put into the info text so the list row can be recognised by it; the time
        // arguments order the rows.
        RealTimeDb row = new RealTimeDb("第1句,1.0秒 " + name, name, wav, time, time);
        row.save();
        return row;
    }

    @Test
    public void newestFirstWithSizeThenTheDetailPlays() throws Exception {
        // These are 100 older rows with times 0 to 99 and no file. With the two recordings there
        // are 102 rows, yet the list shows 100 and puts the newest first.
        for (int i = 0; i < 100; i++) {
            new RealTimeDb("旧" + i, "旧" + i, "", i, i).save();
        }
        recording("older", 1_000_000_000_000L);
        RealTimeDb newer = recording("newer", 1_700_000_000_000L);
        HisRealTranslateAct list = (HisRealTranslateAct) StartTest.launch(HisRealTranslateAct.class,
                new Intent(TestHelp.app(), HisRealTranslateAct.class));
        RecyclerView rows = ((ActHisRealTranslateBindingImpl) list.binding).recyclerView;
        // Measuring and laying out by hand makes the RecyclerView bind its rows; without a layout,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(100, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        String shown = ScreenText.of(first).toString();
        assertTrue(shown, shown.contains("newer"));
        // The size shown is the WAV length: 32000 data bytes plus the 44-byte header is 32044
        // bytes, and 32044 / 1024 = 31.29 KB.
        assertTrue(shown, shown.contains("大小:31.29 KB"));

        // The duration is registered for this path before the tap, so the detail screen reads one
        // second and shows 00:00:01.
        ShadowMediaMetadataRetriever.addMetadata(newer.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        first.performClick();
        HisDetailActivity detail = (HisDetailActivity) StartTest.next(TestHelp.app());
        ActHisDetailBinding binding = detail.binding;
        assertEquals(newer.getInfo(), binding.progressImage.getText().toString());
        assertEquals("00:00:01", detail.viewModel.getTime().getValue());
        // The wave view holds every sample of the one-second file, which is 16000 of them.
        assertEquals(16000, binding.waveLineView.getSample().length);
        assertEquals(999, binding.waveLineView.getSample()[999]);

        binding.playImage.performClick();
        assertTrue(detail.viewModel.getPlayIng().getValue());
        // The second tap pauses playback, and idling the main looper lets the paused state reach
        // the view model.
        binding.playImage.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, detail.viewModel.getPlayIng().getValue());
        // a drag on either bar seeks to that share of the recording
        com.google.android.exoplayer2.ExoPlayer player = TestHelp.player(detail);
        // Progress 50 on the 0 to 100 bar maps to half of the duration; the check allows 20 ms
        // either way.
        shadowOf(binding.progressSeekBar).getOnSeekBarChangeListener().onProgressChanged(binding.progressSeekBar, 50, true);
        assertEquals(player.getDuration() / 2, player.getCurrentPosition(), 20);
        // The wave view reports progress in the same 0 to 100 range and the seek bar follows it,
        // so 25 moves both to a quarter of the duration.
        binding.waveLineView.getOnProgressChanged().onProgressChanged(binding.waveLineView, 25f, true);
        assertEquals(25, binding.progressSeekBar.getProgress());
        assertEquals(player.getDuration() / 4, player.getCurrentPosition(), 20);
        // a drag while paused plays on, and the button knows it
        shadowOf(binding.progressSeekBar).getOnSeekBarChangeListener().onStartTrackingTouch(binding.progressSeekBar);
        shadowOf(binding.progressSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(binding.progressSeekBar);
        assertTrue(detail.viewModel.getPlayIng().getValue());
        // played to the end, a tap plays it again from the start
        player.seekTo(player.getDuration());
        TestHelp.waitFor(() -> {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            return !detail.viewModel.getPlayIng().getValue();
        }, 5000);
        // After the end, a tap must restart playback rather than stay ended; the position check
        // below half shows that it started again near the beginning.
        binding.playImage.performClick();
        assertTrue(detail.viewModel.getPlayIng().getValue());
        assertTrue(player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_ENDED);
        assertTrue(player.getCurrentPosition() < player.getDuration() / 2);
    }
}
