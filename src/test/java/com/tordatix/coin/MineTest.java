/*
 * Exercises the mine tab of the main screen: signing in through the login screen, each settings
 * row, sign-out and account exit through a confirm dialog, and the tools grid. Activities started
 * by a tap are read back from Robolectric's queue of started activities through nextStarted. The
 * login state is read from BasicUtil.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.base.utils.BasicUtil;
import com.tordatix.coin.databinding.FgMineBinding;
import com.tordatix.coin.ui.act.AftAnalyseActivity;
import com.tordatix.coin.ui.act.BuyAct;
import com.tordatix.coin.ui.act.MainAct;
import com.tordatix.coin.ui.act.RealTimeTranscriptionActivity;
import com.tordatix.coin.ui.act.SIActivity;
import com.tordatix.coin.ui.act.TranslateTextAct;
import com.tordatix.coin.ui.fragment.MineFg;
import com.tordatix.coin.ui.fragment.ToolFg;
import com.tordatix.login.LoginAct;

import app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab: sign in, the settings rows, sign out, and the tools grid.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Each call launches a new MainAct through StartTest.
     */
    private static MainAct main() {
        return (MainAct) StartTest.launch(MainAct.class, new Intent(TestHelp.app(), MainAct.class));
    }

    /**
     * The mine tab is the fragment at index 1 of the view model's fragment list.
     */
    private static MineFg mineTab(MainAct main) {
        return (MineFg) main.viewModel.getFragments().get(1);
    }

    /**
     * Returns the class name for an explicit intent, or the action plus the data string for an
     * implicit one. It fails on a null intent, so the tap before it must have started something.
     */
    private static String nextStarted() {
        Intent intent = shadowOf(TestHelp.app()).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void signInThenTheRowsThenSignOut() {
        MainAct main = main();
        FgMineBinding mine = mineTab(main).binding;
        // While signed out, the name row shows the sign-in prompt.
        assertEquals("点击登录", mine.tvUserName.getText().toString());

        mine.llUser.performClick();
        Activity login = StartTest.next(TestHelp.app());
        assertTrue(login instanceof LoginAct);
        // Taps the first Button found in the login window, then idles the looper so the signed-in
        // state reaches the tab.
        ScreenViews.all(login.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof android.widget.Button).findFirst().get().performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(BasicUtil.INSTANCE.isLogin());
        assertEquals("本机用户", mine.tvUserName.getText().toString());
        // A signed-in user without membership shows the ordinary-user label.
        assertEquals("普通用户", mine.tvVip.getText().toString());

        mine.tvBuy.performClick();
        assertEquals(BuyAct.class.getName(), nextStarted());
        mine.tvVersion.performClick();
        // The version row only shows a toast and starts nothing.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        mine.tvPrivacy.performClick();
        assertEquals(Intent.ACTION_VIEW + " " + AppConfig.PRIVACY_URL, nextStarted());
        mine.tvProtocol.performClick();
        assertEquals(Intent.ACTION_VIEW + " " + AppConfig.PROTOCOL_URL, nextStarted());
        mine.tvEmail.performClick();
        // The mail row starts a wrapping intent; the ACTION_SENDTO intent is carried in its
        // EXTRA_INTENT extra.
        Intent mail = shadowOf(TestHelp.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        mine.tvFeed.performClick();
        // Feedback uses the same wrapping, with the subject set on the inner intent.
        assertEquals("意见反馈", ((Intent) shadowOf(TestHelp.app()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));

        mine.tvLogout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog signs the user out at once; the looper is idled afterwards so the
        // tab shows the sign-in prompt again.
        confirm.findViewById(com.tordatix.base.R.id.layoutConfirm).performClick();
        assertFalse(BasicUtil.INSTANCE.isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("点击登录", mine.tvUserName.getText().toString());
    }

    @Test
    public void cancellingTheExitDialogKeepsTheUser() {
        // Starts signed in without going through the login screen.
        TestHelp.signIn();
        FgMineBinding mine = mineTab(main()).binding;
        mine.tvExit.performClick();
        // Cancel keeps the user signed in. The second dialog is confirmed and signs the user out,
        // with a toast that differs from the logout row's toast.
        ShadowDialog.getLatestDialog().findViewById(com.tordatix.base.R.id.tvCancle).performClick();
        assertTrue(BasicUtil.INSTANCE.isLogin());
        mine.tvExit.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.tordatix.base.R.id.layoutConfirm).performClick();
        assertFalse(BasicUtil.INSTANCE.isLogin());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theToolsGridOpensItsFourScreens() {
        MainAct main = main();
        // The tools grid is a child fragment placed in R.id.tools inside the mine tab.
        ToolFg tools = (ToolFg) mineTab(main).getChildFragmentManager().findFragmentById(R.id.tools);
        RecyclerView grid = tools.binding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // There are four cells, and they must open the four screens in this order.
        assertEquals(4, grid.getAdapter().getItemCount());
        Class<?>[] screens = {RealTimeTranscriptionActivity.class, SIActivity.class, TranslateTextAct.class, AftAnalyseActivity.class};
        for (int i = 0; i < screens.length; i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            // The emulated clock moves on a second before each tap, so no two taps happen at the
            // same moment.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
            cell.performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
    }
}
