/*
 * Checks the language picker for one side of the translator, and the voice settings screen. Each
 * choice goes into a ShareVM LiveData and is also written to the app's shared preferences, which
 * the tests read back. The settings test ends by tapping the preview and measuring the WAV that
 * appears in the cache directory.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.databinding.ActLanguageSelectBinding;
import com.tordatix.coin.databinding.ActTranslateSettingBinding;
import com.tordatix.coin.ui.act.TranslateSelectAct;
import com.tordatix.coin.ui.act.TranslateSettingAct;
import com.tordatix.coin.vm.ShareVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Choosing a side's language, and the voice settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndVoiceTest {

    /**
     * Lays the list out 5000 px tall so the rows the tests tap are bound before the lookup; a row
     * that is not laid out has no view holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPickIsStoredForTheSideAskedAndTheScreenCloses() {
        // Both sides are set first so the test can show that only the side asked for changes.
        ShareVM.INSTANCE.getTranslateLeft().setValue("zh");
        ShareVM.INSTANCE.getTranslateRight().setValue("en");
        TranslateSelectAct select = (TranslateSelectAct) StartTest.launch(TranslateSelectAct.class,
                new Intent(TestHelp.app(), TranslateSelectAct.class).putExtra(TranslateSelectAct.IS_LEFT, false));
        RecyclerView list = ((com.tordatix.coin.databinding.ActLanguageSelectBindingImpl) select.binding).recyclerView;
        assertEquals(12, list.getAdapter().getItemCount());
        // the current choice of the right side (en, the second entry) is marked
        assertEquals(View.VISIBLE, findRadio(row(list, 1)).getVisibility());
        assertEquals(View.GONE, findRadio(row(list, 0)).getVisibility());

        // Entry 2 is ja. After the tap, the right side holds ja, the left side keeps zh, the
        // screen finishes and the choice is saved in preferences.
        row(list, 2).performClick();
        assertEquals("ja", ShareVM.INSTANCE.getTranslateRight().getValue());
        assertEquals("zh", ShareVM.INSTANCE.getTranslateLeft().getValue());
        assertTrue(select.isFinishing());
        assertEquals("ja", TestHelp.app().getSharedPreferences("tordatix", 0).getString("sp_constant.TRANSLATE_RIGHT", null));
    }

    /**
     * Walks every view under the row and fails the test if none of them is a RadioButton.
     */
    private static RadioButton findRadio(View row) {
        for (View child : ScreenViews.all(row)) {
            if (child instanceof RadioButton) {
                return (RadioButton) child;
            }
        }
        throw new AssertionError("no radio button");
    }

    @Test
    public void speakerPickAndSlidersAreKeptAndThePreviewSpeaksWithThem() {
        // A speaker is preset so that the tap below has to replace it.
        ShareVM.INSTANCE.getTranslateSpeakerName().setValue("温柔男声");
        TranslateSettingAct settings = (TranslateSettingAct) StartTest.launch(TranslateSettingAct.class,
                new Intent(TestHelp.app(), TranslateSettingAct.class));
        ActTranslateSettingBinding binding = (ActTranslateSettingBinding) settings.binding;
        RecyclerView speakers = binding.speakerList;
        assertEquals(12, speakers.getAdapter().getItemCount());

        row(speakers, 3).performClick();
        assertEquals("磁性男声", ShareVM.INSTANCE.getTranslateSpeakerName().getValue());

        // Setting the progress in code fires the listener, which updates the shared value and the
        // preference at once.
        binding.voiceSeekBar.setProgress(80);
        assertEquals(Integer.valueOf(80), ShareVM.INSTANCE.getTranslateVoiceSize().getValue());
        assertEquals(80, TestHelp.app().getSharedPreferences("tordatix", 0).getInt("sp_constant.voice.size", 0));
        ((com.tordatix.coin.databinding.ActTranslateSettingBindingImpl) binding).speakerSeekBar.setProgress(100);
        assertEquals(100, TestHelp.app().getSharedPreferences("tordatix", 0).getInt("sp_constant.speaker.size", 0));

        // Tapping the content area speaks a preview. The cache is polled for up to 5000 ms until
        // exactly one file starting with tts_ exists.
        binding.contentLayout.performClick();
        File cache = TestHelp.app().getCacheDir();
        TestHelp.waitFor(() -> cache.list((d, n) -> n.startsWith("tts_")).length == 1, 5000);
        // The text has 10 characters, so the expected data is 10 × 1600 × 2 = 32000 bytes. With
        // the 44-byte header, the file is 32044 bytes.
        File wav = cache.listFiles((d, n) -> n.startsWith("tts_"))[0];
        // "你好啊,很高兴见到你" at speed 100: 1600 samples a character
        assertEquals(44 + "你好啊,很高兴见到你".length() * 1600 * 2, wav.length());
    }
}
