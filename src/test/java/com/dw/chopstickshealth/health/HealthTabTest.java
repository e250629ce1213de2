/*
 * Robolectric tests that open the main screen's third tab against a backend reset before each
 * test, and check the profile text, the pull-to-refresh, the URLs the tab's rows pass to a web
 * screen, the signing prompt for unsigned residents and the health index charts. A test logs in
 * first, either plainly or through signed(), and then calls healthTab(). healthTab() sets the
 * shared `main` field. web() and the Ui.next lookups read `main`, so they only work after
 * healthTab() has run. Readings and profile edits go straight to the backend through the same
 * FactoryInters service the app uses.
 */
package com.dw.chopstickshealth.health;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.health.HealthFragment;
import com.dw.chopstickshealth.ui.health.index.HealthIndexActivity;
import com.dw.chopstickshealth.ui.home.doctor.NewNearDoctorActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.rxmvp.http.ServiceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The health tab's profile, health record, web pages and health index. */
@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {

    /**
     * The same number is passed to TestBackend.loggedIn and to the second api.login in signed(),
     * so both sign-ins refer to one account.
     */
    private static final String PHONE = "13800000031";
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        // Each test starts from a fresh backend, so signs, readings and profile edits from one
        // test never show in another.
        server = TestBackend.fresh();
    }

    /** A resident signed with doctor D1 through the app's own sign call, then logged in again. */
    private static void signed() {
        TestBackend.loggedIn(PHONE, "王五", "500108199003031234", "500108000000");
        FactoryInters api = ServiceFactory.createService(FactoryInters.class);
        Map<String, Object> sign = new HashMap<>();
        sign.put("doctor_id", "D1");
        // toBlocking().first() waits for the sign call to return, so the sign is stored before the
        // login that follows.
        api.userSign(sign).toBlocking().first();
        // Replaces the App's login with the data returned by a login made after signing, so
        // screens opened afterwards read the signed account.
        App.getInstance().setLogin(api.login(PHONE, "123456", "1").toBlocking().first().getData());
    }

    private View healthTab() {
        // Each call starts a new MainActivity and stores it in `main`. Later calls to web() and
        // Ui.next look for started activities on this instance.
        main = Ui.start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(2).performClick();
        // Lets the tab click and its fragment transaction run before the fragment manager is
        // searched.
        Ui.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HealthFragment) return f.getView();
        }
        // Reached when no HealthFragment is among the activity's fragments after the click.
        throw new AssertionError("health tab not shown");
    }

    private static String shown(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row and returns the "url" extra of the WebActivity intent that `main` started, so
     * it depends on healthTab() having set `main`.
     */
    private String web(View tab, int row) {
        Ui.slowClick(tab.findViewById(row));
        return Ui.next(main, WebActivity.class).getStringExtra("url");
    }

    /** The profile from the server, and a pull that fetches it again. */
    @Test
    public void profileAndRefresh() throws Exception {
        TestBackend.loggedIn(PHONE, "王五", "500108199003031234", "500108000000");
        View tab = healthTab();
        // The profile arrives from the server after the tab opens, so the test waits for the name
        // rather than reading it at once.
        TestBackend.await(() -> "王五".equals(shown(tab, R.id.health_tv_userName)));
        assertTrue(shown(tab, R.id.health_tv_userAge).length() > 0);

        // Changes the name on the server behind the screen's back. Only a fresh fetch can then
        // make the new name appear.
        ServiceFactory.createService(FactoryInters.class).editPersonalInfo("3", "王小五").toBlocking().first();
        SwipeRefreshLayout swipe = tab.findViewById(R.id.health_swipeRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test call onRefresh() just as a pull gesture would. If the support
        // library renames the field, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestBackend.await(() -> "王小五".equals(shown(tab, R.id.health_tv_userName)));
        // Checks that the refresh both updated the name and stopped the spinner.
        TestBackend.await(() -> !swipe.isRefreshing());
    }

    /** A verified resident's record opens directly; an unverified one's through the link the server gives. */
    @Test
    public void myHealthRecord() {
        TestBackend.loggedIn(PHONE, "王五", "500108199003031234", "500108000000");
        // Reads the empi before the tab opens, so the URL check compares against the logged-in
        // user's stored value.
        String empi = App.getInstance().getUser_2().getEmpi();
        View tab = healthTab();
        String url = web(tab, R.id.health_tv_myHealthView);
        // Expected prefix for a verified resident: healthViewer +
        // "?empi=<empi>&apptype=1&siteid=500108000000". The site id equals the last argument
        // passed to loggedIn.
        assertTrue(url, url.startsWith(FactoryInters.healthViewer + "?empi=" + empi + "&apptype=1&siteid=500108000000"));

        // A second resident is logged in with an empty ID number. A new tab is opened for them
        // because healthTab() starts a fresh MainActivity.
        TestBackend.loggedIn("13800000032", "赵六", "", "500108000000");
        View tab2 = healthTab();
        Ui.slowClick(tab2.findViewById(R.id.health_tv_myHealthView));
        // awaitNext is used here, unlike web(), because this link comes back from the server after
        // the click.
        String link = Ui.awaitNext(main, WebActivity.class).getStringExtra("url");
        // Only checks that the current user's empi is part of the link; the rest of the URL is
        // whatever the server returned.
        assertTrue(link, link.contains("empi=" + App.getInstance().getUser_2().getEmpi()));
    }

    /** The web pages of a signed resident; unsigned, the rows offer signing instead. */
    @Test
    public void webPagesNeedASignedDoctor() {
        TestBackend.loggedIn(PHONE, "王五", "500108199003031234", "500108000000");
        // Before signing, the health-plan row asks the user to sign. Accepting that dialog opens
        // NewNearDoctorActivity with jump=sign.
        View unsigned = healthTab();
        Ui.slowClick(unsigned.findViewById(R.id.health_tv_healthPlan));
        assertTrue(Ui.dialogText().contains("此功能需要签约家庭医生"));
        Ui.ok();
        assertEquals("sign", Ui.next(main, NewNearDoctorActivity.class).getStringExtra("jump"));

        // Signs the same PHONE account and logs it in again. The next tab is opened afterwards so
        // that it reads the signed login.
        signed();
        String empi = App.getInstance().getUser_2().getEmpi();
        View tab = healthTab();
        // Waits for the profile to load before any row is clicked.
        TestBackend.await(() -> "王五".equals(shown(tab, R.id.health_tv_userName)));
        // A signed resident's plan page is taskItems + "?empi=<empi>&siteid=500108000000",
        // compared exactly.
        assertEquals(FactoryInters.taskItems + "?empi=" + empi + "&siteid=500108000000", web(tab, R.id.health_tv_healthPlan));
        assertTrue(web(tab, R.id.health_tv_ReportOnline).startsWith(FactoryInters.OnlineReport + "?empi=" + empi));
        assertTrue(web(tab, R.id.health_tv_yearReport).contains("empi=" + empi));
        // The presentation row does not open a web page. It starts HealthManageActivity with
        // type=look.
        Ui.slowClick(tab.findViewById(R.id.health_tv_presentation));
        assertEquals("look", Ui.next(main, HealthManageActivity.class).getStringExtra("type"));
    }

    /** The health index opens from the tab, one chart tab per indicator, drawn from the readings. */
    @Test
    public void healthIndexCharts() {
        // The readings are posted before the tab opens, so the index screen has data to chart.
        signed();
        Map<String, Object> m = new HashMap<>();
        m.put("indi_type", 1);
        m.put("check_value", "5.4");
        m.put("data_sources", 1);
        FactoryInters api = ServiceFactory.createService(FactoryInters.class);
        api.residentsIndicators(m).toBlocking().first();
        // Reuses map m and overwrites only indi_type and check_value, so data_sources stays 1 for
        // the second reading.
        m.put("indi_type", 6);
        m.put("check_value", "65");
        api.residentsIndicators(m).toBlocking().first();
        Map<String, Object> bp = new HashMap<>();
        bp.put("systolic_pressure", "120");
        bp.put("diastolic_pressure", "80");
        // Blood pressure has its own call, with systolic 120 and diastolic 80.
        api.residentsBloodPressure(bp).toBlocking().first();
        View tab = healthTab();
        Ui.slowClick(tab.findViewById(R.id.health_tv_index));
        Intent i = Ui.next(main, HealthIndexActivity.class);
        // Robolectric only records the started intent. The test then starts HealthIndexActivity
        // itself with that intent.
        HealthIndexActivity index = Ui.start(HealthIndexActivity.class, i);
        TabLayout tabs = index.findViewById(R.id.healthIndex_tabLayout);
        // The indicator tabs are added after the readings load, so the test waits for at least one
        // tab.
        TestBackend.await(() -> tabs.getTabCount() > 0);
        LineChart chart = index.findViewById(R.id.healthIndex_lineChart);
        select(tabs, chart, "血糖");
        assertEquals("血糖", ((TextView) index.findViewById(R.id.healthIndex_tv_name)).getText().toString());
        // One blood-sugar reading was posted, so the first data set holds exactly 1 entry.
        assertEquals(1, chart.getData().getDataSets().get(0).getEntryCount());
        // The left axis's limit lines, read in their stored order, give the normal range 3.9 to
        // 11.1.
        assertEquals(Arrays.asList(3.9f, 11.1f), ranges(chart));
        // each tab draws only its own normal range
        select(tabs, chart, "血压");
        // After switching to blood pressure, only its two lines, 90 and 140, remain.
        assertEquals(Arrays.asList(90f, 140f), ranges(chart));
        select(tabs, chart, "体重");
        assertEquals("体重", ((TextView) index.findViewById(R.id.healthIndex_tv_name)).getText().toString());
        // Weight draws 40 and 100, with the name label following the selected tab.
        assertEquals(Arrays.asList(40f, 100f), ranges(chart));
    }

    /**
     * Selects every tab whose text equals name, so with duplicate names the last match stays
     * selected. It then waits until the chart has data.
     */
    private static void select(TabLayout tabs, LineChart chart, String name) {
        for (int t = 0; t < tabs.getTabCount(); t++) {
            if (name.contentEquals(tabs.getTabAt(t).getText())) tabs.getTabAt(t).select();
        }
        TestBackend.await(() -> chart.getData() != null);
    }

    /** The values of the chart's normal-range lines. */
    private static List<Float> ranges(LineChart chart) {
        List<Float> l = new ArrayList<>();
        // Keeps the order in which the axis holds its limit lines, and the assertions compare
        // lists in that order.
        for (LimitLine line : chart.getAxisLeft().getLimitLines()) l.add(line.getLimit());
        return l;
    }
}
