package com.dw.chopstickshealth.health;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dw.chopstickshealth.App;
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

import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J18: a plan's reminder: the alarm is set, fires, the notification shows; tapping it goes to NotificationClickReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        // run at 18:00 local time, so today's 20:00 reminder is still ahead
        zone = TimeZone.getDefault();
        int offset = 18 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        if (offset > 14) offset -= 24;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneId.of(String.format(Locale.ROOT, "%+03d:00", offset))));
        TestBackend.fresh();
        TestBackend.loggedIn("13800000061", "吴九", "500108199006061234", "500108000000");
        ServiceFactory.createService(FactoryInters.class).generateTemplatePlan("R1", App.getInstance().getUser_2().getPerson_id())
                .toBlocking().first();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void planReminderNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ui.start(MyHealthPlanActivity.class);
        List<Intent> reminders = new java.util.ArrayList<>();
        TestBackend.await(() -> {
            for (Intent i = Shadows.shadowOf(app).getNextStartedService(); i != null; i = Shadows.shadowOf(app).getNextStartedService()) {
                if (AlarmService.class.getName().equals(i.getComponent().getClassName())) reminders.add(i);
            }
            return !reminders.isEmpty();
        });
        Ui.settle();
        // one reminder ahead today (20:00); the 08:00 one has passed
        assertEquals(1, reminders.size());
        Intent[] started = {reminders.get(0)};

        Robolectric.buildService(AlarmService.class, started[0]).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TestBackend.await(() -> Shadows.shadowOf(alarms).peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        alarm.operation.send();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.await(() -> !Shadows.shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        Notification n = shown.get(0);
        assertEquals("一周血压监测", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("测量血压(1/次)", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));

        ShadowPendingIntent tap = Shadows.shadowOf(n.contentIntent);
        assertTrue(tap.isBroadcast());
        assertEquals(NotificationClickReceiver.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        n.contentIntent.send();
        Ui.idle();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
