package com.dw.chopstickshealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command, not part of the normal test run (its name is not a test name):
 *
 *     mvn -B -ntp test -Dtest=StartApp
 *
 * It starts the backend stand-in, launches the app from its launcher (SplashActivity) in
 * Robolectric and follows
 * it to MainActivity. Logged out, it taps the messages, health and mine tabs, each of which opens
 * the login screen. Then it logs a demo resident in through the backend stand-in, starts the app
 * again, shows the mine, health and messages tabs and opens a message kind and a message. Last it opens the app from a push notification of
 * a new message, which leads to that message. For each screen it reaches it prints the visible
 * text and saves a PNG in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private static final String PHONE = "13800000000";
    private static final String[] TABS = {"home", "messages", "health", "mine"};

    private int screen;

    @Test
    public void start() throws Exception {
        BackendServer server = TestBackend.fresh();
        System.out.println("backend stand-in at " + server.url());

        // logged out: the splash screen, the main screen, and the login screen behind each other tab
        Activity main = launch();
        for (int i = 1; i < TABS.length; i++) {
            tab(main, i);
            show(follow(main), "login from " + TABS[i]);
        }

        // a resident logged in through the backend stand-in, with two messages waiting
        TestBackend.loggedIn(PHONE, "张三", "500108199001011234", "500108000000");
        server.pushMessage(PHONE, "1", "体检提醒", "请于本周六上午到社区卫生服务中心参加年度体检。", "");
        server.pushMessage(PHONE, "3", "订单提醒", "您有一个订单待支付。", "");

        main = launch();
        for (int i = TABS.length - 1; i >= 1; i--) {
            tab(main, i);
            show(main, TABS[i]);
        }
        clickRow(main);
        Activity list = show(follow(main), "message list");
        clickRow(list);
        show(follow(list), "message details");

        // a push notification opened: its message rides on the intent's data to MainActivity
        server.pushMessage(PHONE, "1", "体检报告", "您的年度体检报告已生成。", "");
        String msgId = server.all("messages").get(server.all("messages").size() - 1).get("id").getAsString();
        main = launch(Uri.parse("{\"keytype\":\"1\",\"keyid\":\"" + msgId + "\",\"btype\":\"1\"}"));
        show(follow(main), "pushed message");
    }

    /**
     * Starts the app from its launcher and follows the splash screen to MainActivity.
     */
    private Activity launch() throws Exception {
        return launch(null);
    }

    private Activity launch(Uri push) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg).setData(push);
        Activity splash = show(start(launcher), "splash");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return show(follow(splash), "main");
    }

    private void tab(Activity main, int index) throws Exception {
        FragmentTabHost tabhost = main.findViewById(android.R.id.tabhost);
        tabhost.getTabWidget().getChildAt(index).performClick();
        settle();
    }

    private void clickRow(Activity activity) throws Exception {
        EasyRecyclerView list = findList(activity.getWindow().getDecorView());
        RecyclerView recyclerView = list.getRecyclerView();
        recyclerView.getChildAt(0).performClick();
        settle();
    }

    private EasyRecyclerView findList(View view) {
        if (view instanceof EasyRecyclerView && view.isShown()) return (EasyRecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EasyRecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Starts the activity the given one started last, as Android would.
     */
    private Activity follow(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        Activity activity = start(next);
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Prints the screen's visible text (and a dialog or toast shown over it) and saves its PNG.
     */
    private Activity show(Activity activity, String name) throws Exception {
        settle();
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(decor, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("\n  dialog: ");
            collect(dialog.getWindow().getDecorView(), text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) text.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen++;
        File png = new File("target/screens", String.format("%02d-%s.png", screen, name.replace(' ', '-')));
        save(decor, png);
        System.out.println("== " + screen + " " + name + " (" + activity.getClass().getSimpleName() + ", " + png + ")\n  " + text);
        return activity;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.append(t.toString().trim()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void save(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Lets the main thread run what is due and the backend answers arrive.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
