package com.dw.chopstickshealth.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the mine-tab job tests (abstract: not run by itself). */
public abstract class MyAreaTest {

    protected BackendServer server;

    @Before
    public void backend() {
        server = TestBackend.fresh();
    }

    /** Lets the answers still on their way arrive in this test, not in the next one's App. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 300;
        TestBackend.await(() -> System.currentTimeMillis() > end);
    }

    /** A verified resident of site 500108000000, logged in. */
    protected UserBean resident(String phone) {
        return TestBackend.loggedIn(phone, "赵六", "500108198505051235", "500108000000");
    }

    /** The main screen on its 我的 tab, as the user reaches it. */
    protected static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(3).performClick();
        TestBackend.await(() -> true);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.await(() -> true);
        return a;
    }

    /** Starts the screen the given one started last, as Android would, after checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = startedBy(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    protected static Intent startedBy(Activity from) {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = nextIntent(from)) != null);
        return next[0];
    }

    private static Intent nextIntent(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnTo(Activity caller, Intent startedWith, Activity finished) {
        shadowOf(caller).receiveResult(startedWith, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        TestBackend.await(() -> true);
    }

    protected static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestBackend.await(() -> true);
    }

    /** Taps the title bar's menu text, once it shows the given word. */
    protected static void menu(Activity a, int titleBarId, String word) {
        try {
            java.lang.reflect.Field f = TitleBar.class.getDeclaredField("tvMenu");
            f.setAccessible(true);
            TextView tvMenu = (TextView) f.get(a.findViewById(titleBarId));
            assertEquals(View.VISIBLE, tvMenu.getVisibility());
            assertEquals(word, tvMenu.getText().toString());
            tvMenu.performClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestBackend.await(() -> true);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        TestBackend.await(() -> text.equals(toast()));
    }

    /** Waits until the list shows at least n rows and lays them out. */
    protected static RecyclerView rows(EasyRecyclerView list, int n) {
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return laidOut(list.getRecyclerView());
    }

    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 8000);
        TestBackend.await(() -> true);
        return rv;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog in front ("" if none). */
    protected static String dialogText() {
        Dialog d = dialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /** Confirms the dialog in front. */
    protected static void confirm() {
        ((android.support.v7.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> true);
    }

    /** Picks an item of the list dialog in front. */
    protected static void pick(int index) {
        ListView lv = dialogList();
        lv.performItemClick(lv.getAdapter().getView(index, null, lv), index, index);
        TestBackend.await(() -> true);
    }

    /** The list of the list dialog in front, once it shows. */
    protected static ListView dialogList() {
        TestBackend.await(() -> (dialog() instanceof android.app.AlertDialog || dialog() instanceof android.support.v7.app.AlertDialog)
                && dialog().isShowing());
        Dialog d = dialog();
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
    }

    /** The text of a view tree (rows, dialogs). */
    protected static String all(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(all(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** A call to the backend as the logged-in resident (for what another area's screens do). */
    protected JsonObject post(String path, String... keyValues) {
        try {
            FormBody.Builder b = new FormBody.Builder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) b.add(keyValues[i], keyValues[i + 1]);
            Request.Builder rb = new Request.Builder().url(server.url() + "api/" + path).post(b.build());
            UserBean u = App.getInstance().getUser_2();
            if (u != null) rb.header("token", u.getToken());
            String body = new OkHttpClient().newCall(rb.build()).execute().body().string();
            JsonObject answer = new JsonParser().parse(body).getAsJsonObject();
            assertEquals(answer.toString(), 100, answer.get("code").getAsInt());
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
