/*
 * Robolectric tests of the home tab of MainActivity and the screens it opens, each against a fresh
 * backend from TestBackend.fresh(). Tests load the tab through home(), act with HomeKit's tap and
 * click, and mostly check the intent the tab started, a toast or a dialog rather than following
 * every screen. Login state lives in the App singleton and sticky events in the default EventBus,
 * so tearDown logs out and removes sticky events to keep tests independent. A resident is either
 * only logged in, through TestBackend.loggedIn, or logged in and signed with doctor D1 through
 * HomeKit.signed.
 */
package com.dw.chopstickshealth.home;

import static com.dw.chopstickshealth.home.HomeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.ServicePackageActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rxmvp.http.ServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomePageTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        App.getInstance().loginOut();
    }

    /** The home tab as the app starts it; it loads once the location stand-in has answered the position set in the pom. */
    private MainActivity home() {
        MainActivity m = open(MainActivity.class, intent(MainActivity.class));
        EasyRecyclerView articles = m.findViewById(R.id.easyRecyclerView);
        // The tab counts as loaded once the article list has at least one item.
        TestBackend.await(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0);
        return m;
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
        // A tap followed by one settling await, so the started intent or toast can be read right
        // after.
        TestBackend.await(() -> true);
    }

    @Test
    public void browseArticlesAndRecommendedPackages() {
        MainActivity m = home();
        EasyRecyclerView recommended = m.findViewById(R.id.home_easyRecyclerView_recommendedPackage);
        TestBackend.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        // Lays the whole screen out at 720 by 1440 px so the recommended list creates its rows;
        // before this, getChildAt may return null.
        shown(m);
        RecyclerView articles = ((EasyRecyclerView) m.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        assertTrue(texts(articles).contains("社区义诊活动"));
        tap(articles.getChildAt(0));
        Intent web = next(m);
        // The first article opens a web screen whose url extra carries that article's id.
        assertTrue(web.getStringExtra("url").contains("_pages/dynamic?id=C1"));

        click(m, R.id.home_tv_viewAll);
        // The intent started by view-all is opened as its own activity, which must then show the
        // article title.
        CommunityDynamicsActivity all = open(CommunityDynamicsActivity.class, next(m));
        until(all, "社区义诊活动");

        RecyclerView packs = recommended.getRecyclerView();
        int n = packs.getAdapter().getItemCount();
        // Every adapter item must have a laid-out child, so all recommended packages fit on screen
        // at once; the last of them is the "more" entry.
        assertEquals(n, packs.getChildCount());
        for (int i = 0; i < n; i++) assertTrue(packs.getChildAt(i).getHeight() > 0);
        for (String name : new String[]{"基础签约服务包", "高血压管理包", "中医调理包", "居家护理包"}) assertTrue(texts(packs).contains(name));
        assertTrue(texts(packs.getChildAt(n - 1)).contains("更多"));
        tap(packs.getChildAt(0));
        assertEquals(WebActivityName, screenOf(next(m)));
        // Opening a package from the home tab also posts a sticky MessageEvent, checked here by
        // its type.
        MessageEvent sticky = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertEquals(102, sticky.getType());
        tap(packs.getChildAt(n - 1));
        Intent more = next(m);
        // The "more" entry passes jump "disappear" to the package list, which must then load the
        // named package.
        assertEquals("disappear", more.getStringExtra("jump"));
        ServicePackageActivity list = open(ServicePackageActivity.class, more);
        until(list, "高血压管理包");
    }

    @Test
    public void homeLoadsWhenTheFirstPositionFails() {
        // clearProperty returns the previous value, kept so the finally block can put the position
        // back for later tests even when home() fails.
        String position = System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        try {
            // The article list must still fill with no position available.
            home();
        } finally {
            System.setProperty(AMapLocationClient.LOCATION_PROPERTY, position);
        }
    }

    /**
     * Compared by full class name because the web screen's class is not imported here.
     */
    static final String WebActivityName = "com.dw.chopstickshealth.ui.WebActivity";

    @Test
    public void refreshShowsMyDoctorAndSwitchesScheduleItem() throws Exception {
        TestBackend.loggedIn("13900000101", "张三", "500108199001011234", "500108000000");
        MainActivity m = home();
        RecyclerView packs = ((EasyRecyclerView) m.findViewById(R.id.home_easyRecyclerView_recommendedPackage)).getRecyclerView();
        // Waits for the unsigned tab to finish loading before signing, so the refresh below is
        // what brings in the doctor.
        TestBackend.await(() -> texts(laid(packs)).contains("更多"));
        signed("13900000101", "张三");
        // The plan call blocks until answered, so the plan exists on the backend before the
        // refresh reads it.
        ServiceFactory.createService(FactoryInters.class).generateTemplatePlan("R1", "").toBlocking().first();

        // SwipeRefreshLayout keeps its listener in a private field; reading it by reflection and
        // calling onRefresh runs the same code a pull-down would, without a touch gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(m.findViewById(R.id.home_swipeRefreshLayout))).onRefresh();
        TextView name = m.findViewById(R.id.home_doctor_tv_name);
        // The doctor panel is filled by the refresh; the wait ends when the signed doctor's name
        // appears.
        TestBackend.await(() -> "李明".equals(name.getText().toString()));
        EasyRecyclerView plan = m.findViewById(R.id.home_recycler_healthSchedule);
        TestBackend.await(() -> plan.getAdapter() != null && plan.getAdapter().getItemCount() == 2);
        RecyclerView schedule = plan.getRecyclerView();
        TextView remark = m.findViewById(R.id.home_tv_healthSchedule_remark);
        String first = remark.getText().toString();
        // The prefix "备注信息:" has 5 characters, so a length above 5 means the first item carried a
        // remark.
        assertTrue(first, first.startsWith("备注信息:") && first.length() > 5);
        // Tapping the second schedule item must replace the remark with that item's own.
        tap(laid(schedule).getChildAt(1));
        String second = remark.getText().toString();
        assertTrue(second, second.startsWith("备注信息:") && !second.equals(first));
    }

    @Test
    public void chatWithMyDoctorAndOpenHisPage() {
        MainActivity out = home();
        click(out, R.id.ll_chat);
        // Logged out, the chat entry leads to the login screen.
        assertTrue(screenOf(next(out)).endsWith("LoginActivity"));

        signed("13900000102", "李四");
        // A new home tab is opened so it loads with the signed user, not the logged-out state of
        // the first one.
        MainActivity m = home();
        click(m, R.id.ll_chat);
        // Signed residents get a toast saying online chat is not yet supported.
        assertEquals("暂不支持在线聊天", toast());
        click(m, R.id.home_linear_doctor);
        Intent doctor = next(m);
        assertEquals("D1", doctor.getStringExtra("doctor_id"));
        DoctorActivity page = open(DoctorActivity.class, doctor);
        until(page, "李明");
        // The read-count text is waited for separately, as it may arrive after the doctor's name.
        until(page, "人已读");
        assertEquals("春季慢病管理要点", ((TextView) page.findViewById(R.id.tv_doctor_article)).getText().toString());
        // The marquee is on the home tab, so its start is read from m's queue, not the doctor
        // page's.
        click(m, R.id.home_tv_marquee);
        assertTrue(next(m).getStringExtra("url").endsWith("?id=B1"));
    }

    @Test
    public void healthRecordOpensTheRecordPage() {
        MainActivity out = home();
        click(out, R.id.ll_health_archives);
        assertTrue(screenOf(next(out)).endsWith("LoginActivity"));

        TestBackend.loggedIn("13900000103", "王五", "500108199001011234", "500108000000");
        MainActivity m = home();
        click(m, R.id.ll_health_archives);
        String url = next(m).getStringExtra("url");
        // The record url carries the empi of the user App currently holds.
        assertTrue(url, url.contains("EHR_Home.html?empi=" + App.getInstance().getUser_2().getEmpi()));

        App.getInstance().loginOut();
        // An empty third argument to loggedIn gives a resident for whom the tab must still open
        // the record page.
        TestBackend.loggedIn("13900000104", "赵六", "", "500108000000");
        MainActivity unverified = home();
        click(unverified, R.id.ll_health_archives);
        // The start may come only after a request, so the test waits with peek, which leaves the
        // intent queued for next().
        TestBackend.await(() -> Shadows.shadowOf(unverified).peekNextStartedActivity() != null);
        assertTrue(next(unverified).getStringExtra("url").contains("EHR_Home.html"));
    }

    @Test
    public void homeGridEntries() {
        signed("13900000105", "孙七");
        MainActivity m = home();
        click(m, R.id.ll_health_plan);
        assertTrue(next(m).getStringExtra("url").contains("TaskItems?empi="));
        click(m, R.id.ll_health_mall);
        assertTrue(next(m).getStringExtra("url").contains("ResidentApp/Package/ServicePackList"));
        click(m, R.id.ll_health_encyclopedia);
        // The encyclopedia entry shows the not-open message in a dialog instead of starting a
        // screen.
        assertTrue(dialog().contains(m.getString(R.string.noopen)));
        click(m, R.id.ll_health_manage);
        assertTrue(screenOf(next(m)).endsWith("HealthManageActivity"));
        click(m, R.id.ll_health_task);
        assertTrue(screenOf(next(m)).endsWith("HealthPlanCalendarActivity"));
        click(m, R.id.img_qrcode);
        assertTrue(screenOf(next(m)).endsWith("MyBusinessActivity"));

        click(m, R.id.img_scan);
        Intent scan = next(m);
        assertTrue(screenOf(scan).endsWith("ScanCodeActivity"));
        // result_type 1 with a payload whose type is "1" is refused with the wrong-doctor-QR-code
        // toast.
        Intent bad = new Intent().putExtra("result_type", 1).putExtra("result_string", "{\"pid\":\"D1\",\"type\":\"1\"}");
        // receiveResult delivers the result to the activity as if the scan screen had finished
        // with RESULT_OK.
        Shadows.shadowOf(m).receiveResult(scan, Activity.RESULT_OK, bad);
        assertEquals("请扫描正确的医生二维码", toast());
        // Type "2" with siteid and orgid is accepted and opens the doctor page for the pid D1.
        Intent qr = new Intent().putExtra("result_type", 1)
                .putExtra("result_string", "{\"pid\":\"D1\",\"type\":\"2\",\"siteid\":\"500108000000\",\"orgid\":\"ORG1\"}");
        Shadows.shadowOf(m).receiveResult(scan, Activity.RESULT_OK, qr);
        Intent doctor = next(m);
        assertNotNull(doctor);
        assertEquals("D1", doctor.getStringExtra("doctor_id"));
    }
}
