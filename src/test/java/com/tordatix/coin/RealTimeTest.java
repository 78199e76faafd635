/*
 * Tests the real-time transcription screen. It covers recording from TestHelp's microphone, the
 * live sentence text, copying to the clipboard, and saving the PCM as a WAV with a RealTimeDb row.
 * It also covers the 60-second allowance for signed-in users without membership. Membership is
 * switched through the "user.vip" preference, and time is moved with ShadowLooper, so the
 * recording clock and the allowance can be checked second by second.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.tordatix.coin.databinding.ActAsrRealtimeBinding;
import com.tordatix.coin.db.RealTimeDb;
import com.tordatix.coin.ui.act.HisRealTranslateAct;
import com.tordatix.coin.ui.act.RealTimeTranscriptionActivity;
import com.tordatix.coin.vm.RealTranslateVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stream.ByteBufferReader;
import stream.DataReader;

/**
 * Real-time transcription: record, live text, copy, save as WAV with a history row; the 60 s
 * allowance for non-members.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeTest {

    /**
     * Signs in and grants the microphone before launch; the last test shows that without the
     * permission a tap does not start recording.
     */
    private static RealTimeTranscriptionActivity screen() {
        TestHelp.signIn();
        shadowOf(TestHelp.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return (RealTimeTranscriptionActivity) StartTest.launch(RealTimeTranscriptionActivity.class,
                new Intent(TestHelp.app(), RealTimeTranscriptionActivity.class));
    }

    @Test
    public void recordCopyAndSaveAsWav() throws Exception {
        TestHelp.microphone(8000, 1500);
        RealTimeTranscriptionActivity screen = screen();
        ActAsrRealtimeBinding binding = screen.binding;
        RealTranslateVM vm = screen.viewModel;
        // the recording animation (assets/yinbo) is loaded
        TestHelp.waitFor(() -> binding.animationView.getDrawable() != null, 5000);
        ((com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl) binding).ivRecord.performClick();
        // Recognised sentences are appended to translateInfo. The wait ends once the first
        // sentence of 1.5 seconds appears, or fails after 6000 ms.
        TestHelp.waitFor(() -> vm.getTranslateInfo().getValue().contains("第1句,1.5秒"), 6000);
        ((com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl) binding).ivRecord.performClick();
        // After the second tap, idling lets the stop reach isStartRecord.
        ShadowLooper.idleMainLooper();
        assertFalse(vm.isStartRecord().getValue());
        String text = vm.getTranslateInfo().getValue();

        // The copy row puts the whole transcript on the clipboard and shows a toast.
        binding.tvRecord.performClick();
        ClipboardManager clipboard = (ClipboardManager) TestHelp.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        File[] pcm = TestHelp.app().getFilesDir().listFiles((d, n) -> n.endsWith(".pcm"));
        byte[] recorded = Files.readAllBytes(pcm[0].toPath());
        // 1500 × 32 is 1.5 s of audio at 32 bytes a millisecond, which is 16000 samples a second
        // of 2 bytes each.
        assertTrue(recorded.length >= 1500 * 32);

        // Saving stores exactly one history row whose WAV holds the recording, closes the screen
        // and opens the history list.
        binding.tvSave.performClick();
        List<RealTimeDb> rows = LitePal.limit(100).find(RealTimeDb.class);
        assertEquals(1, rows.size());
        assertEquals(text, rows.get(0).getInfo());
        assertTrue(rows.get(0).getName().matches("录音_\\d{4}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.wav"));
        byte[] wav = Files.readAllBytes(new File(rows.get(0).getPath()).toPath());
        // The WAV is the PCM bytes, unchanged, behind a 44-byte header.
        assertEquals(44 + recorded.length, wav.length);
        DataReader header = new DataReader(new ByteBufferReader(ByteBuffer.wrap(wav)));
        assertTrue(header.readTag("RIFF"));
        // The RIFF chunk size is the file size minus 8: 44 + n − 8 = 36 + n.
        assertEquals(36 + recorded.length, header.readIntLittleEndian());
        // Offset 24 of the header holds the sample rate of 16000, and offset 40 holds the data
        // length.
        assertEquals(16000, ByteBuffer.wrap(wav, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertEquals(recorded.length, ByteBuffer.wrap(wav, 40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertArrayEquals(recorded, java.util.Arrays.copyOfRange(wav, 44, wav.length));
        assertTrue(screen.isFinishing());
        assertEquals(HisRealTranslateAct.class.getName(), shadowOf(TestHelp.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nonMembersStopAfterSixtySecondsAndAreAskedToBuy() {
        TestHelp.microphone(0, 0);
        RealTimeTranscriptionActivity screen = screen();
        RealTranslateVM vm = screen.viewModel;
        ((com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl) screen.binding).ivRecord.performClick();
        assertTrue(vm.isStartRecord().getValue());
        // At 59 seconds a non-member is still recording; the next second reaches the 60-second
        // allowance and stops the recording.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(vm.isStartRecord().getValue());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(vm.isStartRecord().getValue());
        // the tick ends with the allowance
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five more seconds leave the clock at 01:00, and the allowance label ends with zero
        // seconds remaining.
        assertEquals("01:00", vm.getRecordTime().getValue());
        assertTrue(screen.binding.tvVipTime.getText().toString().endsWith("剩余0秒"));
        ((com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl) screen.binding).ivRecord.performClick();
        // With no allowance left, a tap shows the buy toast instead of recording.
        assertEquals("去购买界面", ShadowToast.getTextOfLatestToast());
        assertFalse(vm.isStartRecord().getValue());

        // a member is not held to the allowance
        TestHelp.app().getSharedPreferences("tordatix", 0).edit().putBoolean("user.vip", true).commit();
        ((com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl) screen.binding).ivRecord.performClick();
        // Storing the member flag is enough for the same screen to record again on the next tap.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(vm.isStartRecord().getValue());
        // a new recording's clock starts at zero
        assertEquals("00:03", vm.getRecordTime().getValue());
    }

    @Test
    public void aMembersClockRunsPastTheAllowanceAndStopsWithTheScreen() {
        TestHelp.microphone(0, 0);
        TestHelp.signIn();
        Intent intent = new Intent(TestHelp.app(), RealTimeTranscriptionActivity.class);
        // without the microphone permission nothing starts
        ActivityController<RealTimeTranscriptionActivity> denied = Robolectric.buildActivity(RealTimeTranscriptionActivity.class, intent).setup();
        ((com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl) denied.get().binding).ivRecord.performClick();
        // Without RECORD_AUDIO the tap leaves recording off. The controller is destroyed before
        // the second screen is built.
        ShadowLooper.idleMainLooper();
        assertFalse(denied.get().viewModel.isStartRecord().getValue());
        denied.destroy();

        // Membership and the permission are set before the second screen is built from the same
        // intent.
        TestHelp.app().getSharedPreferences("tordatix", 0).edit().putBoolean("user.vip", true).commit();
        shadowOf(TestHelp.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<RealTimeTranscriptionActivity> member = Robolectric.buildActivity(RealTimeTranscriptionActivity.class, intent).setup();
        RealTranslateVM vm = member.get().viewModel;
        ((com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl) member.get().binding).ivRecord.performClick();
        // Sixty-one seconds pass the 60-second allowance, and a member's clock keeps going to
        // 01:01.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("01:01", vm.getRecordTime().getValue());
        member.destroy();
        // After destroy, two more seconds leave the clock at 01:01, so the timer stops with the
        // screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("01:01", vm.getRecordTime().getValue());
    }
}
