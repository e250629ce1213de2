package com.dw.chopstickshealth.health;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.home.HomeKit;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.health.plan.HealthDetectDataFragment;
import com.dw.chopstickshealth.ui.home.healthmanage.DeviceFragment;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor.HealthMonitorCommonActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor.HealthMonitorManualInputActivity;
import com.dw.chopstickshealth.ui.my.device.DeviceDataActivity;
import com.dw.chopstickshealth.widget.CircleProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qindachang.widget.RulerView;
import com.rxmvp.http.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The self-service screen's overview, hand-entered readings, history, recommended plans, device tab. */
@RunWith(RobolectricTestRunner.class)
public class HealthMonitorTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        TestBackend.loggedIn("13800000021", "李四", "500108199002021234", "500108000000");
    }

    @After
    public void tearDown() {
        // The step count set by the overview test is a JVM-wide property and must not reach later
        // tests.
        System.clearProperty("chopsticks.steps");
    }

    /**
     * Scans the attached fragments for the overview tab; it throws at once rather than returning
     * null, so a missing tab fails the test even inside an await condition.
     */
    private static View overview(HealthManageActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HealthDetectDataFragment) return f.getView();
        }
        throw new AssertionError("no overview tab");
    }

    /**
     * Compares each row's name text exactly, using contentEquals on the CharSequence; the failure
     * message lists the list's text so the rows actually present can be seen.
     */
    private static View row(View overview, String name) {
        RecyclerView rv = Ui.layout(overview).findViewById(R.id.rv_detect_data);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (name.contentEquals(((TextView) r.findViewById(R.id.tv_data_name)).getText())) return r;
        }
        throw new AssertionError("no row " + name + " in " + Ui.text(rv));
    }

    private static String value(View overview, String name) {
        return ((TextView) row(overview, name).findViewById(R.id.tv_data)).getText().toString();
    }

    /** Drags the ruler by the given number of ticks (positive = higher value), as a finger would. */
    private static void drag(RulerView ruler, int ticks) {
        // The tick spacing is taken as 8 dp, converted to pixels by the screen density.
        float spacing = 8 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float x = 500;
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moving the finger left raises the value, so positive ticks subtract from x. The extra
        // pixel in the drag direction carries the distance just past the last tick; 16 ticks at
        // density 1 moves 128 + 1 px left. No up event is sent.
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - ticks * spacing - Math.signum(ticks), 10, 0));
    }

    private HealthMonitorManualInputActivity measure(HealthManageActivity manage, String name) {
        // Each overview row has its own measure button; the click records a start of the
        // manual-input screen, which is then built from that intent.
        row(overview(manage), name).findViewById(R.id.img_measure).performClick();
        return Ui.start(HealthMonitorManualInputActivity.class, Ui.next(manage, HealthMonitorManualInputActivity.class));
    }

    /** Steps from the step counter, readings entered by hand (an out-of-range one marked, a later normal one not), recommended tasks. */
    @Test
    public void readingsEnteredByHandShowInTheOverview() {
        // The step count the overview shows comes from this property; 4000 is checked on the
        // progress circle below.
        System.setProperty("chopsticks.steps", "4000");
        Ui.start(MainActivity.class);
        Ui.idle();
        HealthManageActivity manage = Ui.start(HealthManageActivity.class);
        TestBackend.await(() -> Ui.text(Ui.layout(overview(manage))).contains("推荐任务"));
        View view = overview(manage);
        // With no reading stored yet, the glucose value shows a dash.
        assertEquals("-", value(view, "血糖"));
        assertEquals(4000, ((CircleProgress) view.findViewById(R.id.circle_progress_bar)).getValue());
        assertTrue(((TextView) view.findViewById(R.id.tv_km)).getText().toString().endsWith("公里"));

        HealthMonitorManualInputActivity sugar = measure(manage, "血糖");
        // Each tick is 0.1 mmol/L from a starting 6.6: plus 16 gives 8.2 here, and minus 14 gives
        // 5.2 further down.
        drag(sugar.findViewById(R.id.healthMonitorManualInput_rulerView), 16);
        assertEquals("8.2 mmol/L", ((TextView) sugar.findViewById(R.id.healthMonitorManualInput_tv_inputValue)).getText().toString());
        sugar.findViewById(R.id.healthMonitorManualInput_btn_submit).performClick();
        TestBackend.await(sugar::isFinishing);
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());
        // The input screen reports success to its caller with result code 1024 as it finishes.
        assertEquals(1024, org.robolectric.Shadows.shadowOf(sugar).getResultCode());

        HealthMonitorManualInputActivity pressure = measure(manage, "血压");
        // Only the sub ruler is moved, by 20 ticks; the stored pair below is 120 over 75.
        drag(pressure.findViewById(R.id.healthMonitorManualInput_sub_rulerView), 20);
        pressure.findViewById(R.id.healthMonitorManualInput_btn_submit).performClick();
        TestBackend.await(pressure::isFinishing);

        // Rows are stored in submission order, so index 0 is the glucose reading (indi_type 1) and
        // index 1 is the pressure reading.
        List<JsonObject> readings = server.all("readings");
        assertEquals(2, readings.size());
        assertEquals("8.2", readings.get(0).get("check_value").getAsString());
        assertEquals("1", readings.get(0).get("indi_type").getAsString());
        assertEquals("120", readings.get(1).get("systolic").getAsString());
        assertEquals("75", readings.get(1).get("diastolic").getAsString());

        // The overview reloads after the input screens return; the pressure row leaves its dash
        // once the new data is drawn.
        TestBackend.await(() -> !"-".equals(value(overview(manage), "血压")));
        view = overview(manage);
        // The overview writes value and unit with no space between them, unlike the input screen.
        assertEquals("8.2mmol/L", value(view, "血糖"));
        // 8.2 mmol/L is out of range, so the row's status icon is shown.
        assertEquals(View.VISIBLE, row(view, "血糖").findViewById(R.id.img_status).getVisibility());
        assertTrue(value(view, "血压"), value(view, "血压").contains("120") && value(view, "血压").contains("75"));

        HealthMonitorManualInputActivity normal = measure(manage, "血糖");
        // Minus 14 ticks from 6.6 gives 5.2, a value in range.
        drag(normal.findViewById(R.id.healthMonitorManualInput_rulerView), -14);
        assertEquals("5.2 mmol/L", ((TextView) normal.findViewById(R.id.healthMonitorManualInput_tv_inputValue)).getText().toString());
        normal.findViewById(R.id.healthMonitorManualInput_btn_submit).performClick();
        TestBackend.await(() -> "5.2mmol/L".equals(value(overview(manage), "血糖")));
        View sugarRow = row(overview(manage), "血糖");
        // The normal reading hides the status icon and draws the value in the opaque dark grey
        // 0xFF333333.
        assertEquals(View.GONE, sugarRow.findViewById(R.id.img_status).getVisibility());
        assertEquals(0xFF333333, ((TextView) sugarRow.findViewById(R.id.tv_data)).getCurrentTextColor());
    }

    /** The indicator's history by day, week and month. */
    @Test
    public void historyByDayWeekAndMonth() {
        // Readings are posted straight through the app's API, so the history screen has data on
        // three dates without driving the input screen.
        FactoryInters api = ServiceFactory.createService(FactoryInters.class);
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
        // 5 days is 432,000,000 ms and 20 days is 1,728,000,000 ms; all are measured back from
        // now.
        String lastWeek = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() - 5 * 86400_000L));
        String lastMonth = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() - 20 * 86400_000L));
        for (String[] r : new String[][]{{lastMonth, "36.6"}, {lastWeek, "36.8"}, {today, "37.5"}}) {
            Map<String, Object> m = new HashMap<>();
            // Type 5 is the indicator the overview shows in the row the test opens below, with
            // today's 37.5 as its latest value.
            m.put("indi_type", 5);
            m.put("check_value", r[1]);
            m.put("checktime", r[0]);
            m.put("period", 0);
            m.put("data_sources", 1);
            api.residentsIndicators(m).toBlocking().first();
        }
        HealthManageActivity manage = Ui.start(HealthManageActivity.class);
        TestBackend.await(() -> Ui.text(Ui.layout(overview(manage))).contains("37.5"));
        row(overview(manage), "体温").performClick();
        HealthMonitorCommonActivity history = Ui.start(HealthMonitorCommonActivity.class, Ui.next(manage, HealthMonitorCommonActivity.class));
        LineChart chart = history.findViewById(R.id.healthMonitorCommon_lineChart);
        TestBackend.await(() -> chart.getData() != null);
        assertEquals("37.5", ((TextView) history.findViewById(R.id.healthMonitorCommon_tv_HealthIndicatorValue)).getText().toString());
        // The day view holds only today's point; the week view adds the one from 5 days ago (2),
        // and the month view the one from 20 days ago (3).
        assertEquals(1, chart.getData().getDataSets().get(0).getEntryCount());
        history.findViewById(R.id.healthMonitorCommon_btn_date_week).performClick();
        TestBackend.await(() -> chart.getData().getDataSets().get(0).getEntryCount() == 2);
        history.findViewById(R.id.healthMonitorCommon_btn_date_month).performClick();
        TestBackend.await(() -> chart.getData().getDataSets().get(0).getEntryCount() == 3);
        assertTrue(history.findViewById(R.id.healthMonitorCommon_btn_date_month).isSelected());
    }

    /** Every recommended plan drawn as a row on the phone's screen; one added from the overview, once only. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void addARecommendedPlan() {
        HealthManageActivity manage = Ui.start(HealthManageActivity.class);
        // The condition calls HomeKit.shown on each pass of the wait loop before reading the
        // window's text.
        TestBackend.await(() -> {
            HomeKit.shown(manage);
            return Ui.text(manage.getWindow().getDecorView()).contains("推荐任务");
        });
        RecyclerView list = overview(manage).findViewById(R.id.rv_recommended_task);
        // A bar is put before the list text and around each title, so the first entry can match in
        // the same way as the rest.
        String rows = "|" + Ui.text(list);
        for (JsonObject plan : server.all("recommendation_plans")) assertTrue(rows, rows.contains("|" + plan.get("plan_title").getAsString() + "|"));
        String title = ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString();
        // Adds the second recommended plan, at index 1; its title is kept to check the stored
        // plan's task_title.
        list.getChildAt(1).findViewById(R.id.tv_add).performClick();
        TestBackend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.all("plans").size());
        assertEquals(title, server.all("plans").get(0).get("task_title").getAsString());

        // After settling, the toast is cleared so the second click's outcome can be seen on its
        // own.
        Ui.settle();
        ShadowToast.reset();
        RecyclerView again = Ui.layout(overview(manage)).findViewById(R.id.rv_recommended_task);
        // Clicking add again on the same plan shows no toast and stores nothing: the plans table
        // still has one row.
        again.getChildAt(1).findViewById(R.id.tv_add).performClick();
        Ui.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.all("plans").size());
    }

    /** The device tab lists bound devices and readings, narrowed by the title's date range. */
    @Test
    public void deviceTabShowsDevicesAndReadings() {
        FactoryInters api = ServiceFactory.createService(FactoryInters.class);
        Map<String, Object> dev = new HashMap<>();
        dev.put("device_name", "血糖仪");
        dev.put("device_mac", "AA:BB:CC:DD:EE:01");
        dev.put("device_pass", "1234");
        // The device and both readings are posted through the API first; data_sources 2 is used
        // for the readings here, where the history test used 1.
        api.bluetoothDevice(dev).toBlocking().first();
        // Three days back, so the date filter applied below drops this reading and keeps today's.
        String old = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() - 3 * 86400_000L));
        for (String[] r : new String[][]{{old, "5.1"}, {new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()), "5.9"}}) {
            Map<String, Object> m = new HashMap<>();
            m.put("indi_type", 1);
            m.put("check_value", r[1]);
            m.put("checktime", r[0]);
            m.put("data_sources", 2);
            api.residentsIndicators(m).toBlocking().first();
        }
        HealthManageActivity manage = Ui.start(HealthManageActivity.class);
        ((TabLayout) manage.findViewById(R.id.healthManage_tabLayout)).getTabAt(2).select();
        View tab = null;
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) if (f instanceof DeviceFragment) tab = f.getView();
        // Copied into a variable that is never reassigned, so the lambdas below can capture it.
        View deviceTab = tab;
        EasyRecyclerView readings = deviceTab.findViewById(R.id.easyRecyclerView);
        TestBackend.await(() -> Ui.text(Ui.layout(readings)).contains("5.9") && Ui.text(Ui.layout(readings)).contains("5.1"));
        EasyRecyclerView devices = deviceTab.findViewById(R.id.healthManage_device_easyRecyclerView);
        TestBackend.await(() -> Ui.text(Ui.layout(devices)).contains("血糖仪"));

        // The filter opens two dialogs and both are accepted as they open; the default range
        // leaves out the 3-day-old 5.1 and keeps today's 5.9.
        Ui.find(Ui.root(manage), "筛选").performClick();
        Ui.ok();
        Ui.ok();
        TestBackend.await(() -> !Ui.text(Ui.layout(readings)).contains("5.1") && Ui.text(readings).contains("5.9"));

        // Clicking the bound device opens its readings screen with the device's MAC as the bt_mac
        // extra.
        devices.getRecyclerView().getChildAt(0).performClick();
        assertEquals("AA:BB:CC:DD:EE:01", Ui.next(manage, DeviceDataActivity.class).getStringExtra("bt_mac"));
    }
}
