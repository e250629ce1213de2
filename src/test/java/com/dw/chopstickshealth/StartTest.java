package com.dw.chopstickshealth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/**
 * The app starts from its launcher, reaches the main screen with its four tabs, and a logged-out
 * user who taps the messages tab gets the login screen. Screens are found by the names the
 * manifest and the intents give, as Android finds them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() {
        TestBackend.fresh();
    }

    @Test
    public void launcherLeadsToMainWithFourTabs() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(pkg + ".ui.SplashActivity", launcher.getComponent().getClassName());
        Activity splash = start(launcher);
        // Without these two seconds, work the splash posted for later has not run and the next
        // started intent would be null.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toMain = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(pkg + ".ui.MainActivity", toMain.getComponent().getClassName());

        Activity main = start(toMain);
        TabWidget tabs = ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget();
        String[] names = {"主页", "消息", "健康", "我的"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.maintabar_text)).getText().toString());
        }

        // Index 1 is the messages tab; logged out, the click records a start of the login screen.
        tabs.getChildAt(1).performClick();
        Intent toLogin = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(pkg + ".ui.login.LoginActivity", toLogin.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
