package com.dw.chopstickshealth.health;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** What the health tests do on screens: start, lay out, find by text, press dialog buttons. */
final class Ui {

    private Ui() {
    }

    /** Puts the clock's zone where it is now 18:00 and gives back the zone it had. */
    static TimeZone eveningClock() {
        TimeZone zone = TimeZone.getDefault();
        int offset = 18 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        if (offset > 14) offset -= 24;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneId.of(String.format(Locale.ROOT, "%+03d:00", offset))));
        return zone;
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers that are not awaited arrive (about half a second). */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen of the given class among those the activity started; fails if none. */
    static Intent next(Activity from, Class<?> expected) {
        List<Intent> seen = new ArrayList<>();
        for (Intent i = Shadows.shadowOf(from).getNextStartedActivity(); i != null; i = Shadows.shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) return i;
            seen.add(i);
        }
        throw new AssertionError("expected " + expected.getSimpleName() + " but started " + seen);
    }

    /** Waits for the activity to start a screen of the given class (answers arrive on other threads). */
    static Intent awaitNext(Activity from, Class<?> expected) {
        Intent[] found = new Intent[1];
        com.dw.chopstickshealth.TestBackend.await(() -> {
            Intent i = Shadows.shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** A click a second after the last one (screens drop quicker repeats as double taps). */
    static void slowClick(View v) {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        v.performClick();
        idle();
    }

    /** Measures and lays out the view tree (lists create their rows only then). */
    static <V extends View> V layout(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1920));
        return v;
    }

    static View root(Activity a) {
        return layout(a.getWindow().getDecorView());
    }

    /** All visible texts under the view, joined by '|'. */
    static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** The first visible view under v whose text equals the given text. */
    static View find(View v, String text) {
        List<View> all = new ArrayList<>();
        views(v, all);
        for (View x : all) if (x instanceof TextView && text.contentEquals(((TextView) x).getText())) return x;
        throw new AssertionError("no view shows '" + text + "' in " + text(v));
    }

    static EditText edit(View v) {
        List<View> all = new ArrayList<>();
        views(v, all);
        for (View x : all) if (x instanceof EditText) return (EditText) x;
        throw new AssertionError("no field in " + text(v));
    }

    private static void views(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog shown: " + d + (d == null ? "" : " " + text(d.getWindow().getDecorView())));
        return d;
    }

    static String dialogText() {
        return text(dialog().getWindow().getDecorView());
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE / NEGATIVE) of the dialog on top. */
    static void press(int which) {
        Dialog d = dialog();
        View b = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        b.performClick();
        idle();
    }

    static void ok() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Turns a picker wheel as a finger does (the wheel reports the change). */
    static void spin(NumberPicker wheel, int value) throws Exception {
        int old = wheel.getValue();
        wheel.setValue(value);
        Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) f.get(wheel)).onValueChange(wheel, old, value);
    }

    static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
