/*
 * Robolectric tests of health-plan reminders, run against a fresh test backend. setUp moves the
 * default time zone so local time is 18:00, logs a user in, and creates a plan through the service
 * API. The plan runs only tomorrow and has one blood-pressure item at 20:00; tearDown puts the
 * zone back. One test follows that plan from MyHealthPlanActivity through the AlarmService start,
 * the scheduled alarm, the notification and its tap. Another checks that a long press on the first
 * list row removes no plan, and the third sets two timed reminders and submits a new plan.
 */
package com.dw.chopstickshealth.health;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.health.plan.CustomHealthPlanActivity;
import com.dw.chopstickshealth.ui.health.plan.CustomRemindActivity;
import com.dw.chopstickshealth.ui.health.plan.CustomRemindChaged;
import com.google.gson.JsonObject;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.receiver.NotificationClickReceiver;
import com.dw.chopstickshealth.service.AlarmService;
import com.dw.chopstickshealth.ui.health.plan.MyHealthPlanActivity;
import com.rxmvp.http.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A plan's reminder (and the custom reminders a plan gets): the alarm is set, fires, the notification shows; tapping it goes to NotificationClickReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Default zone saved before setUp shifts the clock; tearDown restores it, so later tests do
     * not inherit the shift.
     */
    private TimeZone zone;
    /**
     * Backend returned by TestBackend.fresh(); tests read what was stored from it by collection
     * name, such as "plans".
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Shifts the default zone so local time is 18:00, and keeps the previous zone. Alarm hours
        // read later through Calendar use this shifted zone.
        zone = Ui.eveningClock();
        server = TestBackend.fresh();
        TestBackend.loggedIn("13800000061", "吴九", "500108199006061234", "500108000000");
        // reminders are set for plans not started yet: one starting tomorrow, measured at 20:00
        Calendar c = Calendar.getInstance();
        // Tomorrow's date, so the plan has not started yet.
        c.add(Calendar.DAY_OF_MONTH, 1);
        Map<String, Object> plan = new HashMap<>();
        plan.put("task_title", "一周血压监测");
        // Locale.ROOT keeps the yyyy-MM-dd digits independent of the default locale; using the
        // same date for start and end gives a one-day plan.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
        plan.put("task_start_time", tomorrow);
        plan.put("task_end_time", tomorrow);
        // Items are sent as a JSON array string. The notification text checked later, "测量血压(1/次)",
        // is built from this item's project, target and unit.
        plan.put("items", "[{\"reminder_time\":\"20:00\",\"execute_project\":\"测量血压\",\"task_target\":\"1\",\"task_target_unit\":\"次\"}]");
        // toBlocking().first() waits for the create call, so the plan exists before any test opens
        // a screen.
        ServiceFactory.createService(FactoryInters.class).customHealthPlanBySelf(plan).toBlocking().first();
    }

    @After
    public void tearDown() {
        // Restores the zone saved in setUp.
        TimeZone.setDefault(zone);
    }

    @Test
    public void planReminderNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ui.start(MyHealthPlanActivity.class);
        // Drains every service the app has started and keeps only AlarmService starts. The wait
        // below ends once at least one is found.
        List<Intent> reminders = new java.util.ArrayList<>();
        TestBackend.await(() -> {
            for (Intent i = Shadows.shadowOf(app).getNextStartedService(); i != null; i = Shadows.shadowOf(app).getNextStartedService()) {
                if (AlarmService.class.getName().equals(i.getComponent().getClassName())) reminders.add(i);
            }
            return !reminders.isEmpty();
        });
        // settle() lets late answers arrive, so a second AlarmService start would fail the size
        // check.
        Ui.settle();
        assertEquals(1, reminders.size());
        Intent[] started = {reminders.get(0)};

        // Runs AlarmService with the captured intent (flags 0, start id 1); it is expected to
        // schedule the reminder.
        Robolectric.buildService(AlarmService.class, started[0]).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TestBackend.await(() -> Shadows.shadowOf(alarms).peekNextScheduledAlarm() != null);
        // getNextScheduledAlarm removes the alarm from the shadow's queue, unlike the peek used in
        // the wait.
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The hour is read in the shifted zone and must match the item's 20:00.
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        // Fires the alarm by sending its PendingIntent directly.
        alarm.operation.send();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.await(() -> !Shadows.shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        Notification n = shown.get(0);
        assertEquals("一周血压监测", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("测量血压(1/次)", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The tap is a broadcast to NotificationClickReceiver rather than an activity start.
        ShadowPendingIntent tap = Shadows.shadowOf(n.contentIntent);
        assertTrue(tap.isBroadcast());
        assertEquals(NotificationClickReceiver.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        n.contentIntent.send();
        Ui.idle();
        // After the broadcast is handled, the app has started no activity.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void longPressOnASectionHeaderDeletesNothing() {
        MyHealthPlanActivity plans = Ui.start(MyHealthPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        // The list fills asynchronously; wait until the laid-out rows show the plan title.
        TestBackend.await(() -> Ui.text(Ui.layout(list)).contains("一周血压监测"));
        Ui.layout(list).getChildAt(0).performLongClick();
        Ui.idle();
        // ok() presses the positive button of the latest dialog and fails if no dialog is showing,
        // so the long press must open one.
        Ui.ok();
        Ui.idle();
        // Confirming that dialog still leaves the one plan from setUp.
        assertEquals(1, server.all("plans").size());
    }

    /**
     * Opens the time picker of the given reminder row and confirms it. With addHours 0 the
     * picker's starting time is kept; with 1 the first wheel, taken as the hour, is turned one
     * step up, for example 08 to 09.
     */
    private static void pickTime(RecyclerView rows, int row, int addHours) throws Exception {
        Ui.click((View) Ui.find(Ui.layout(rows).getChildAt(row), "提醒时间").getParent());
        View picker = Ui.dialog().getWindow().getDecorView();
        if (addHours != 0) {
            // Collects every NumberPicker in the dialog in view order; index 0 is the first wheel.
            NumberPicker hour = Ui.wheels(picker, new ArrayList<>()).get(0);
            Ui.spin(hour, hour.getValue() + addHours);
        }
        Ui.click(Ui.find(picker, "确定"));
    }

    /** Two reminders a day set in CustomRemindActivity, each later than the one before, saved with the plan. */
    @Test
    public void customReminders() throws Exception {
        CustomHealthPlanActivity form = Ui.start(CustomHealthPlanActivity.class);
        Ui.click(form.findViewById(R.id.tv_task_target_unit));
        View times = Ui.dialog().getWindow().getDecorView();
        // Wheel value 1 selects the two-times-a-day option, which the label then shows as "两次…".
        Ui.spin(Ui.wheels(times, new ArrayList<>()).get(0), 1);
        Ui.click(Ui.find(times, "确定"));
        assertTrue(((TextView) form.findViewById(R.id.tv_task_target_unit)).getText().toString().startsWith("两次"));
        Ui.click(form.findViewById(R.id.tv_reminder_time));
        // Clicking the reminder time only records the started intent; the test starts
        // CustomRemindActivity itself with that intent.
        Intent open = Ui.next(form, CustomRemindActivity.class);
        CustomRemindActivity remind = Ui.start(CustomRemindActivity.class, open);
        RecyclerView rows = remind.findViewById(R.id.recyclerView);

        // The first submit happens before any time is chosen, so the screen rejects it.
        Ui.click(Ui.find(Ui.layout(rows), "提交"));
        assertEquals("请输入提醒时间点和相应的任务目标", ShadowToast.getTextOfLatestToast());
        // Row 1 before row 0 is refused: times must be picked in order.
        pickTime(rows, 1, 0);
        assertEquals("请先选择上一次的提醒时间", ShadowToast.getTextOfLatestToast());
        pickTime(rows, 0, 0);
        // Both rows have the same starting time, so the second is not later and is refused.
        pickTime(rows, 1, 0);
        assertEquals("当前提醒时间应大于上一次提醒时间", ShadowToast.getTextOfLatestToast());
        // Row 1 now gets the starting hour plus one, which passes the check.
        pickTime(rows, 1, 1);
        Ui.edit(Ui.layout(rows).getChildAt(0)).setText("10");
        Ui.edit(Ui.layout(rows).getChildAt(1)).setText("20");
        Ui.click(Ui.find(Ui.layout(rows), "提交"));
        assertTrue(remind.isFinishing());
        // The finishing screen's result carries the two rows as a parcelable list under "list".
        Intent result = Shadows.shadowOf(remind).getResultIntent();
        ArrayList<CustomRemindChaged> list = result.getParcelableArrayListExtra("list");
        assertEquals(2, list.size());

        // Feeds that result back to the form as if CustomRemindActivity returned RESULT_OK.
        Shadows.shadowOf(form).receiveResult(open, android.app.Activity.RESULT_OK, result);
        assertEquals("10 20", ((TextView) form.findViewById(R.id.edt_task_target)).getText().toString().trim());
        String[] hm = ((TextView) form.findViewById(R.id.tv_reminder_time)).getText().toString().trim().split("\\s+");
        assertEquals(2, hm.length);
        // Times are space-separated and begin with a two-digit hour; the second hour is the first
        // plus one, matching pickTime(rows, 1, 1).
        assertEquals(Integer.parseInt(hm[0].substring(0, 2)) + 1, Integer.parseInt(hm[1].substring(0, 2)));
        ((EditText) form.findViewById(R.id.edt_task_title)).setText("喝水");
        Ui.click(form.findViewById(R.id.tv_task_end_time));
        // Confirms the end-date picker with its preset date.
        Ui.click(Ui.find(Ui.dialog().getWindow().getDecorView(), "确定"));
        ((EditText) form.findViewById(R.id.edt_task_descr)).setText("每天两次");
        Ui.click(form.findViewById(R.id.tv_submit));
        TestBackend.await(form::isFinishing);
        List<JsonObject> plans = server.all("plans");
        // The newest stored plan is the one just submitted; its two reminders come back as
        // itemDetl entries.
        JsonObject plan = plans.get(plans.size() - 1);
        assertEquals("喝水", plan.get("task_title").getAsString());
        assertEquals(2, plan.getAsJsonArray("itemDetl").size());
    }
}
