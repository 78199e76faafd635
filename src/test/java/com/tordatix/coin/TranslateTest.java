/*
 * Tests the conversation tab on the main screen. mainScreen signs in, sets the shared language
 * pair and launches MainAct. translateTab reaches the first fragment's binding, and rowText reads
 * a list row through ScreenText. Typed input goes through the input dialog, and speech goes
 * through a listening dialog fed by TestHelp's tone microphone. Results are checked in the LitePal
 * table. Without the free window set in preferences, input opens the membership screen instead.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.databinding.ActTranslateBinding;
import com.tordatix.coin.db.TranslateInfoDb;
import com.tordatix.coin.ui.act.BuyAct;
import com.tordatix.coin.ui.act.MainAct;
import com.tordatix.coin.ui.fragment.TranslateFg;
import com.tordatix.coin.vm.ShareVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Conversation translation on the main screen's first tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    private static ActTranslateBinding translateTab(Activity main) {
        // The conversation tab is the first fragment held by the main screen's view model.
        return ((TranslateFg) ((MainAct) main).viewModel.getFragments().get(0)).binding;
    }

    private static Activity mainScreen(String left, String right) {
        TestHelp.signIn();
        ShareVM.INSTANCE.getTranslateLeft().setValue(left);
        ShareVM.INSTANCE.getTranslateRight().setValue(right);
        return StartTest.launch(MainAct.class, new android.content.Intent(TestHelp.app(), MainAct.class));
    }

    private static String rowText(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives only a bound row, so callers measure, lay out and
        // scroll first.
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ScreenText.of(row).toString();
    }

    @Test
    public void typedTextIsTranslatedSavedAndShownAsALeftBubble() {
        TestHelp.openFreeWindow();
        // 100 older rows plus the new one make 101, so the list's limit of 100 drops the oldest.
        for (int i = 0; i < 100; i++) {
            new TranslateInfoDb("t" + i, "ko", "ja", "", "", "旧" + i, "旧" + i, false, i, true, "").save();
        }
        Activity main = mainScreen("ko", "ja");
        ActTranslateBinding tab = translateTab(main);
        tab.blockOri.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("こんにちは");
        dialog.findViewById(R.id.fl_del).performClick();
        ShadowLooper.idleMainLooper();
        // A second pass runs work that the first pass posted.
        ShadowLooper.idleMainLooper();

        // The limit of 1000 is well above the 101 rows expected, so none are cut.
        List<TranslateInfoDb> all = LitePal.limit(1000).find(TranslateInfoDb.class);
        assertEquals(101, all.size());
        // The new row is taken as the 101st, after the 100 seeded ones.
        TranslateInfoDb saved = all.get(100);
        assertEquals("[ja] こんにちは", saved.getDest());
        assertTrue(saved.isLeft());
        assertTrue(saved.isSuccess());
        // the newest 100 are shown, the newest at the bottom
        RecyclerView list = tab.speak;
        // Measuring and laying out the list makes the adapter bind rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(100, list.getAdapter().getItemCount());
        // Scrolling then laying out again binds row 99, the newest, which sits at the bottom.
        list.scrollToPosition(99);
        list.layout(0, 0, 1000, 2000);
        assertTrue(rowText(list, 99).contains("[ja] こんにちは"));

        // a left bubble in a language that cannot be spoken says so
        list.findViewHolderForAdapterPosition(99).itemView.performClick();
        // The source language here is "ko", which the bubble reports it cannot speak.
        assertEquals("暂不支持此语种播报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedTranslationIsSavedWithItsReason() {
        TestHelp.openFreeWindow();
        // An empty target language makes the translation fail.
        Activity main = mainScreen("ko", "");
        translateTab(main).blockOri.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("안녕");
        dialog.findViewById(R.id.fl_del).performClick();
        ShadowLooper.idleMainLooper();

        TranslateInfoDb row = LitePal.limit(100).find(TranslateInfoDb.class).get(0);
        assertTrue(!row.isSuccess());
        // The failure reason is stored and also used as the destination text.
        assertEquals("识别失败:12:language not supported", row.getFailed());
        assertEquals(row.getFailed(), row.getDest());
    }

    @Test
    public void speechOnAZhOrEnSideIsRecognizedFromTheMicrophone() {
        TestHelp.openFreeWindow();
        // Granting the permission lets the listening dialog start recording.
        shadowOf(TestHelp.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Amplitude 8000 for 1000 ms, which is 16000 samples at 16 kHz, then silence.
        TestHelp.microphone(8000, 1000);
        Activity main = mainScreen("zh", "en");
        ActTranslateBinding tab = translateTab(main);
        tab.blockOri.performClick();
        AlertDialog listening = (AlertDialog) ShadowDialog.getLatestDialog();
        // The live recognition text is the first child of the dialog's custom area.
        TextView live = (TextView) ((android.view.ViewGroup) listening.findViewById(android.R.id.custom)).getChildAt(0);
        // The live text reports the sentence with its 1.0 s length, matching the tone's 1000 ms.
        TestHelp.waitFor(() -> live.getText().toString().contains("第1句,1.0秒"), 5000);
        listening.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button ends listening. Saving happens off the main thread, so real time is
        // waited on.
        TestHelp.waitFor(() -> LitePal.limit(100).find(TranslateInfoDb.class).size() == 1, 5000);

        TranslateInfoDb row = LitePal.limit(100).find(TranslateInfoDb.class).get(0);
        assertTrue(row.getSrc().startsWith("第1句,1.0秒"));
        assertEquals("[en] " + row.getSrc(), row.getDest());
        assertTrue(row.isLeft());

        // tapping the left bubble speaks it: the synthesized WAV follows the text's length
        RecyclerView list = tab.speak;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        java.io.File cache = TestHelp.app().getCacheDir();
        TestHelp.waitFor(() -> cache.list((d, n) -> n.startsWith("tts_")).length == 1, 5000);
        java.io.File wav = cache.listFiles((d, n) -> n.startsWith("tts_"))[0];
        // 44 header bytes plus 3200 samples of 2 bytes per character: a 10-character destination
        // gives 44 + 64000 bytes.
        assertEquals(44 + row.getDest().length() * 3200 * 2, wav.length());
    }

    @Test
    public void silenceSaysNoSpeechAndNothingIsSaved() {
        TestHelp.openFreeWindow();
        shadowOf(TestHelp.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Zero amplitude and zero speech length make every sample silent.
        TestHelp.microphone(0, 0);
        Activity main = mainScreen("zh", "en");
        translateTab(main).blockOri.performClick();
        AlertDialog listening = (AlertDialog) ShadowDialog.getLatestDialog();
        listening.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHelp.waitFor(() -> "未检测到语音".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // No row is written when nothing was heard.
        assertEquals(0, LitePal.limit(100).find(TranslateInfoDb.class).size());
    }

    @Test
    public void withoutTheFreeWindowInputOpensTheMembershipScreen() {
        // The free window is not opened here, so tapping input starts BuyAct instead.
        Activity main = mainScreen("ja", "en");
        translateTab(main).blockOri.performClick();
        assertEquals(BuyAct.class.getName(), shadowOf(TestHelp.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
