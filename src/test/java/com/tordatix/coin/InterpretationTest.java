/*
 * Drives the simultaneous-interpretation screen against a local SiServer, whose address and token
 * reach the app through system properties. A first session in the default direction checks the
 * recognised text alone. The direction is then swapped, and the mode and voice are picked from
 * popups. A second session checks the source text, its translation and the configuration message
 * the server received.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.tordatix.coin.databinding.ActivitySiBinding;
import com.tordatix.coin.ui.act.SIActivity;
import com.tordatix.stub.SiServer;

import app.voice.ui.VoiceSelectPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Simultaneous interpretation from the tools grid, against the interpretation server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InterpretationTest {

    /**
     * Clears both properties so that later tests do not try to connect to a server that is already
     * closed.
     */
    @After
    public void clear() {
        System.clearProperty("coin.si.server");
        System.clearProperty("coin.si.token");
    }

    @Test
    public void englishSpeechIsShownWithItsChineseTranslation() throws Exception {
        // Recording needs the microphone permission; TestHelp.microphone supplies the input the
        // screen records.
        shadowOf(TestHelp.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestHelp.microphone(8000, 1000);
        // The try-with-resources block closes the server when the test ends, even after a failed
        // assertion.
        try (SiServer server = new SiServer(0, "local-token", 60_000)) {
            System.setProperty("coin.si.server", server.url());
            System.setProperty("coin.si.token", "local-token");
            SIActivity screen = (SIActivity) StartTest.launch(SIActivity.class, new Intent(TestHelp.app(), SIActivity.class));
            ActivitySiBinding binding = screen.binding;
            assertEquals("中文 → 英文", binding.tvLanguage.getText().toString());
            // text only: each finished sentence is shown once
            binding.tvStart.performClick();
            // Waits up to 8000 ms for a newline. The regex must then match the whole text: one
            // sentence with its duration and loudness, followed by a single newline.
            TestHelp.waitFor(() -> binding.tvSource.getText().toString().contains("\n"), 8000);
            String chinese = binding.tvSource.getText().toString();
            assertTrue(chinese, chinese.matches("第1句,1\\.\\d\\d秒,音量\\d+\n"));
            binding.tvStart.performClick();

            // Fresh microphone input is set up for the second session.
            TestHelp.microphone(8000, 1000);
            binding.tvLanguage.performClick();
            assertEquals("英文 → 中文", binding.tvLanguage.getText().toString());
            assertEquals("不播报", binding.tvVoice.getText().toString());

            binding.tvMode.performClick();
            VoiceSelectPopup popup = (VoiceSelectPopup) shadowOf(TestHelp.app()).getLatestPopupWindow();
            // Item 1 of the mode popup selects recognising and translating; the server later sees
            // this choice as resultType 2.
            popup.listView.performItemClick(null, 1, 1);
            ShadowLooper.idleMainLooper();
            assertEquals("识别原文并翻译", binding.tvMode.getText().toString());
            // the voices speak the translation
            binding.tvVoice.performClick();
            popup = (VoiceSelectPopup) shadowOf(TestHelp.app()).getLatestPopupWindow();
            assertEquals("中文男声", popup.voiceItems.get(1).getName());
            // The voice is picked through the same popup type, but the pick must leave the mode
            // label unchanged.
            popup.listView.performItemClick(null, 1, 1);
            ShadowLooper.idleMainLooper();
            assertEquals("识别原文并翻译", binding.tvMode.getText().toString());

            binding.tvStart.performClick();
            assertEquals("停止同传", binding.tvStart.getText().toString());
            TestHelp.waitFor(() -> binding.tvTranslate.getText().toString().startsWith("[zh] Sentence 1"), 8000);
            com.alibaba.fastjson.JSONObject config = JSON.parseObject(server.received.stream()
                    .filter(m -> m.contains("sourceLanguage")).reduce((first, last) -> last).get());
            assertEquals("en", config.getString("sourceLanguage"));
            assertEquals("zh", config.getString("targetLanguage"));
            assertEquals("zh-Hans-st-4", config.getString("person"));
            assertEquals(2, (int) config.getInteger("resultType"));
            String source = binding.tvSource.getText().toString().trim();
            assertTrue(source, source.matches("Sentence 1, 1\\.\\d\\d s, loudness \\d+"));
            // The translation equals the source text with a "[zh] " prefix, which ties each
            // translation to its own sentence.
            assertEquals("[zh] " + source, binding.tvTranslate.getText().toString().trim());

            binding.tvStart.performClick();
            assertEquals("开始同传", binding.tvStart.getText().toString());
        }
    }
}
