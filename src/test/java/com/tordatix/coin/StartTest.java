/*
 * Drives the app's start under Robolectric. launch takes an activity through its lifecycle and
 * drains the main looper. next takes the start the application recorded last and launches it the
 * same way. The tests launch the splash with the package's launcher intent and follow it to the
 * next screen. They check where a signed-out and a signed-in user land, and print the collected
 * screen text.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;



import com.tordatix.coin.ui.act.MainAct;
import com.tordatix.coin.ui.act.SplashAct;
import com.tordatix.login.LoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The start, as the system starts the launcher; prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    public static Activity launch(Class<? extends Activity> activity, Intent intent) {
        // setup() runs create, start, post-create, resume and visible in order, so the returned
        // activity is on screen.
        Activity started = Robolectric.buildActivity(activity, intent).setup().get();
        // Runs work posted during start-up, such as the splash starting its successor, before the
        // caller looks.
        ShadowLooper.idleMainLooper();
        return started;
    }

    /**
     * Follows the screen the app started last.
     */
    public static Activity next(Application app) {
        // Each call consumes the recorded intent it returns, so a second call yields the start
        // made before it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test as an assertion, not as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static Intent launcherIntent(Application app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void signedOutTheSplashLeadsToTheSignInPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch(SplashAct.class, launcherIntent(app));
        Activity login = next(app);
        assertTrue(login instanceof LoginAct);
        // With the sign-in screen consumed, the remaining recorded start is the main screen:
        // signed out, the splash starts both, the sign-in screen last.
        assertEquals(MainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("sign-in screen: " + ScreenText.of(login));
    }

    @Test
    public void signedInTheSplashLeadsToTheMainScreenWithItsTwoTabs() {
        Application app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the flag is set before the
        // splash reads it.
        app.getSharedPreferences("tordatix", 0).edit().putBoolean("user.login", true).commit();
        Activity splash = launch(SplashAct.class, launcherIntent(app));
        Activity main = next(app);
        assertTrue(main instanceof MainAct);
        // handed over: Back from the main screen does not land on the splash
        assertTrue(splash.isFinishing());
        List<String> screen = ScreenText.of(main);
        System.out.println("main screen: " + screen);
        // Both tab labels must appear somewhere in the collected screen text.
        assertTrue(screen.contains("翻译"));
        assertTrue(screen.contains("我的"));
    }
}
