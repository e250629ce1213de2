/*
 * Shared Robolectric helpers for the home tests: they start screens from intents, click views,
 * wait for visible text or toasts, and turn a view tree into one string of its visible texts.
 * Every wait goes through TestBackend.await, and the until-style helpers rethrow its
 * AssertionError with the screen's current text, so a failure shows what was on screen. Started
 * activities are read from Robolectric's queue with next(), and tap() empties that queue first, so
 * next() only sees what the click started. The layout helpers measure views at fixed or display
 * sizes so that RecyclerViews create their rows before a test reads or taps them.
 */
package com.dw.chopstickshealth.home;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.UserBean;
import com.rxmvp.http.ServiceFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Steps shared by the home-area job tests. */
public final class HomeKit {

    private HomeKit() {
    }

    /** A verified resident signed with doctor D1 through the app's own sign call, logged in again as the app does. */
    static UserBean signed(String phone, String name) {
        TestBackend.loggedIn(phone, name, "500108199001011234", "500108000000");
        Map<String, Object> map = new HashMap<>();
        map.put("org_id", "ORG1");
        map.put("doctor_id", "D1");
        map.put("team_id", "T1");
        map.put("package_id", "P1");
        map.put("siteid", "500108000000");
        FactoryInters api = ServiceFactory.createService(FactoryInters.class);
        // toBlocking().first() waits for the sign request's answer before the login below runs, so
        // the user returned by login is fetched after the sign has been recorded.
        api.userSign(map).toBlocking().first();
        UserBean u = api.login(phone, "123456", "1").toBlocking().first().getData();
        // App keeps this user as the logged-in one, so screens opened afterwards read the signed
        // resident.
        App.getInstance().setLogin(u);
        return u;
    }

    /**
     * Builds an explicit intent for a screen against the Robolectric application, to hand to
     * open() or to extend with extras.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and its first loads have started when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks as the user does: earlier starts are dropped, then the main looper runs (ButterKnife's debounce resets there). */
    static void tap(View v) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent it returns, so looping until null empties the
        // queue; without this, next() after the tap could return a start left over from an earlier
        // step.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drop
        }
        v.performClick();
        // Idling the main looper runs the work the click posted before the caller inspects the
        // result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text. */
    static void until(Activity a, String text) {
        try {
            TestBackend.await(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            // The message from await is replaced by one that names the screen and dumps its texts,
            // read again at the moment of failure.
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + screen(a));
        }
    }

    /** Waits until the screen no longer shows the text. */
    static void untilGone(Activity a, String text) {
        try {
            TestBackend.await(() -> !screen(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("still \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + screen(a));
        }
    }

    /** Waits until the latest toast says the text. */
    static void untilToast(String text) {
        try {
            // text.equals is used so that a null latest toast, when none has been shown yet,
            // simply does not match.
            TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown, last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static Intent next(Activity a) {
        // Removes and returns the oldest intent this activity started, or null when none is
        // queued.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    static String screenOf(Intent i) {
        // A null intent gives null, so a missing start fails at the caller's assertion; a non-null
        // intent must name a component.
        return i == null ? null : i.getComponent().getClassName();
    }

    static String toast() {
        // One await whose condition is already true is the same settling step the tests use after
        // clicks; the latest toast is read after it.
        TestBackend.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives the empty string when no dialog has been shown, so contains() checks fail instead
        // of throwing.
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    static RecyclerView laid(RecyclerView rv) {
        // Width is exactly 1080 px and height at most 4000 px; rows that fall below 4000 px get no
        // child view, and getChildAt returns null for them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Lays the screen out at the size of the display, as its window does. */
    public static void shown(Activity a) {
        DisplayMetrics d = a.getResources().getDisplayMetrics();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(d.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, d.widthPixels, d.heightPixels);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their text is included; each text ends with
        // '|', so two labels A and B give "A|B|".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static String screen(Activity a) {
        View d = a.getWindow().getDecorView();
        // Lays out at a fixed 1080 by 1920 px, regardless of the display qualifiers, before
        // collecting the texts.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return texts(d);
    }
}
