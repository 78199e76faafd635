/*
 * Covers the screen that binds a phone number after sign-in. Launching MainAct opens PhoneAct only
 * when the audit flag is set and no phone is bound. The bind test talks to a local CodeServer set
 * through HttpUtils.setServer, and the server is reset to null in finally.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tordatix.coin.databinding.ActPhoneBinding;
import com.tordatix.coin.ui.act.MainAct;
import com.tordatix.coin.ui.act.PhoneAct;
import com.tordatix.http.HttpUtils;
import com.tordatix.stub.CodeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Phone binding: asked for when signed in, audited and no phone is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    @Test
    public void auditedUsersBindAPhoneWithACodeFromTheServer() throws Exception {
        TestHelp.signIn();
        // commit writes the flag before the launch below reads it.
        TestHelp.app().getSharedPreferences("tordatix", 0).edit().putBoolean("app.audit", true).commit();
        StartTest.launch(MainAct.class, new Intent(TestHelp.app(), MainAct.class));
        PhoneAct phone = (PhoneAct) StartTest.next(TestHelp.app());
        ActPhoneBinding binding = phone.binding;

        try (CodeServer server = new CodeServer(0)) {
            HttpUtils.setServer(server.url());
            binding.tvCode.performClick();
            // Binding before any code has been requested is refused with a toast.
            assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
            binding.etPhone.setText("12345678901");
            binding.tvGetCode.performClick();
            // This number fails the app's number check, so no code is requested.
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

            binding.etPhone.setText("13812345678");
            binding.tvGetCode.performClick();
            // The server records each code it issues under the phone number; the test waits up to
            // 5000 ms for it.
            TestHelp.waitFor(() -> server.codes.containsKey("13812345678"), 5000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // After one second the countdown label reads 60 S, and ten seconds later 50 S, so it
            // drops by one each second.
            assertEquals("60 S", binding.tvGetCode.getText().toString());
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertEquals("50 S", binding.tvGetCode.getText().toString());

            // The code the server issued is typed back, so binding succeeds, the screen closes and
            // IS_PHONE is stored as true.
            binding.etCode.setText(server.codes.get("13812345678"));
            binding.tvCode.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            assertTrue(phone.isFinishing());
            assertTrue(TestHelp.app().getSharedPreferences("tordatix", 0).getBoolean("IS_PHONE", false));

            // a request that fails says so
            HttpUtils.setServer("http://127.0.0.1:1");
            ActPhoneBinding again = ((PhoneAct) StartTest.launch(PhoneAct.class, new Intent(TestHelp.app(), PhoneAct.class))).binding;
            again.etPhone.setText("13812345678");
            again.tvGetCode.performClick();
            TestHelp.waitFor(() -> "获取验证码失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            // Resets the server so that later tests do not use the closed one.
            HttpUtils.setServer(null);
        }
    }

    @Test
    public void notAuditedOrBoundNoPhoneIsAsked() {
        TestHelp.signIn();
        StartTest.launch(MainAct.class, new Intent(TestHelp.app(), MainAct.class));
        // Signed in but not audited: MainAct starts nothing.
        assertEquals(null, shadowOf(TestHelp.app()).getNextStartedActivity());
        TestHelp.app().getSharedPreferences("tordatix", 0).edit().putBoolean("app.audit", true).putBoolean("IS_PHONE", true).commit();
        StartTest.launch(MainAct.class, new Intent(TestHelp.app(), MainAct.class));
        // Audited, but a phone is already bound: MainAct still starts nothing.
        assertEquals(null, shadowOf(TestHelp.app()).getNextStartedActivity());
    }
}
