/*
 * Robolectric tests for finding a community hospital, its doctors and teams, nearby doctors, and
 * applying to sign with a family doctor, each against a fresh backend. hospital() walks the path a
 * user takes, from the nearby list by area code through a keyword search to the first row, and
 * returns the opened hospital page for the tests that start there. Lists are read through rows()
 * or laid(), which lay the RecyclerView out so rows exist to tap. Each step is checked on the
 * intent the screen queued, opening the next activity from it when the flow goes on; tearDown
 * clears sticky events and logs out.
 */
package com.dw.chopstickshealth.home;

import static com.dw.chopstickshealth.home.HomeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.ui.home.community.NearCommunityActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.ChoseRoleActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.SearchDoctorWithRoleActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.SignSureActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.TeamIntroduceActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.TeamListActivity;
import com.dw.chopstickshealth.ui.home.doctor.NewNearDoctorActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HospitalTest {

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

    private static RecyclerView rows(android.app.Activity a, int id) {
        EasyRecyclerView list = a.findViewById(id);
        // Waits until the list's adapter has at least one item, then lays the list out so
        // getChildAt returns rows.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return laid(list.getRecyclerView());
    }

    private CommunityHospitalActivity hospital() {
        // adCode selects the area whose community centres the nearby list loads.
        Intent i = intent(NearCommunityActivity.class).putExtra("adCode", "500108");
        NearCommunityActivity near = open(NearCommunityActivity.class, i);
        rows(near, R.id.easyRecyclerView);
        // The unsearched list must show the other centre, so the wait below proves the search
        // replaced it.
        until(near, "花园路社区卫生服务中心");
        EditText search = near.findViewById(R.id.nearCommunity_tv_search);
        search.setText("铜元局");
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard's search key
        // does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions must hold together, the old centre gone and the searched one shown, so a
        // half-updated list does not pass.
        TestBackend.await(() -> !screen(near).contains("花园路社区卫生服务中心") && screen(near).contains("铜元局社区卫生服务中心"));
        // The list is laid out again because the search replaced its rows.
        tap(laid(((EasyRecyclerView) near.findViewById(R.id.easyRecyclerView)).getRecyclerView()).getChildAt(0));
        Intent page = next(near);
        // The hospital page is keyed by the org id carried in the "id" extra.
        assertEquals("ORG1", page.getStringExtra("id"));
        CommunityHospitalActivity h = open(CommunityHospitalActivity.class, page);
        // The address appears once the hospital detail has loaded.
        until(h, "铜元局街道1号");
        return h;
    }

    @Test
    public void nearbyHospitalByAreaAndKeyword() {
        NearCommunityActivity near = open(NearCommunityActivity.class, intent(NearCommunityActivity.class).putExtra("adCode", "500108"));
        rows(near, R.id.easyRecyclerView);
        tap(near.findViewById(R.id.nearCommunity_tv_adname));
        // Tapping the area name starts the area picker; its intent is needed to deliver the picked
        // area back.
        Intent picker = next(near);
        Intent area = new Intent().putExtra("addressCodes", new String[]{"500000000000", "500108000000", "500108002000"})
                .putExtra("residents", "花园路街道");
        // Robolectric's receiveResult takes the result code second, so 1024 is delivered as the
        // result code for the picker's request, with three address codes and an area name as data.
        Shadows.shadowOf(near).receiveResult(picker, 1024, area);
        TestBackend.await(() -> !screen(near).contains("铜元局社区卫生服务中心") && screen(near).contains("花园路社区卫生服务中心"));

        CommunityHospitalActivity h = hospital();
        // The phone number on the hospital page comes from the same detail load.
        assertTrue(screen(h).contains("023-00000001"));
    }

    @Test
    public void hospitalPageActions() {
        CommunityHospitalActivity h = hospital();
        tap(h.findViewById(R.id.hospital_tv_content));
        // The intro text opens a web page whose url ends with the hospital's org id.
        assertTrue(next(h).getStringExtra("url").endsWith("HospitalIntroduction?org_id=ORG1"));
        tap(h.findViewById(R.id.hospital_btn_doctorMore));
        assertTrue(screenOf(next(h)).endsWith("ChoseRoleActivity"));
        tap(h.findViewById(R.id.hospital_btn_serviceMore));
        Intent buy = next(h);
        // The service-more button asks the purchase screen to let the buyer choose a doctor.
        assertTrue(buy.getBooleanExtra("needchosedoctor", false));
        tap(h.findViewById(R.id.hospital_btn_dynamicsMore));
        assertTrue(screenOf(next(h)).endsWith("CommunityDynamicsActivity"));
        tap(h.findViewById(R.id.hospital_tv_telephone));
        assertTrue(dialog().contains("023-00000001"));
        tap(h.findViewById(R.id.tv_reserve_doctor));
        // An unsigned user is told in a dialog that this needs a signed family doctor.
        assertTrue(dialog().contains("该功能需要签约家庭医生"));
        tap(h.findViewById(R.id.tv_department_distribution));
        assertTrue(dialog().contains(h.getString(R.string.noopen)));
        tap(h.findViewById(R.id.tv_reception_desk));
        assertTrue(screenOf(next(h)).endsWith("LoginActivity"));
        tap(h.findViewById(R.id.rab_recommend_team));
        assertTrue(screenOf(next(h)).endsWith("TeamListActivity"));

        // The login happens with the page already open; the next tap reads the new state and gives
        // the chat toast instead of the login screen.
        TestBackend.loggedIn("13900000201", "张三", "500108199001011234", "500108000000");
        tap(h.findViewById(R.id.tv_reception_desk));
        untilToast("暂不支持在线聊天");
    }

    @Test
    public void hospitalDoctorsByRoleAndSearch() {
        // The role screen is opened directly with the hospital's org id, site id and title.
        ChoseRoleActivity roles = open(ChoseRoleActivity.class, intent(ChoseRoleActivity.class)
                .putExtra("org_id", "ORG1").putExtra("siteid", "500108000000").putExtra("titletext", "铜元局社区卫生服务中心"));
        until(roles, "李明");
        // On the role screen the search field only opens the search screen.
        tap(roles.findViewById(R.id.edt_search_doctor));
        SearchDoctorWithRoleActivity search = open(SearchDoctorWithRoleActivity.class, next(roles));
        EditText box = search.findViewById(R.id.edt_search_doctor);
        box.setText("王");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results are read right after the editor action, with no wait in between.
        assertTrue(screen(search).contains("王芳"));
        assertFalse(screen(search).contains("李明"));
        box.setText("无此人");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name with no match gives the no-such-doctor toast.
        assertEquals("暂无此医生,请重新搜索", toast());
        // No editor action follows the clearing: the full list returns from the text change and
        // one settling wait.
        box.setText("");
        TestBackend.await(() -> true);
        assertTrue(screen(search).contains("李明"));

        // The first fragment is the first role tab; its list is laid out so its first doctor row
        // can be tapped.
        Fragment tab = roles.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = laid(tab.getView().findViewById(R.id.recyclerView));
        tap(list.getChildAt(0));
        assertTrue(screenOf(next(roles)).endsWith("DoctorActivity"));
    }

    @Test
    public void hospitalTeamsAndMembers() {
        CommunityHospitalActivity h = hospital();
        tap(h.findViewById(R.id.rab_recommend_team));
        TeamListActivity teams = open(TeamListActivity.class, next(h));
        RecyclerView rows = rows(teams, R.id.easyRecyclerView);
        assertTrue(screen(teams).contains("铜元局家庭医生一队"));
        tap(rows.getChildAt(0));
        Intent team = next(teams);
        // A team row passes its team_id to the intro screen.
        assertEquals("T1", team.getStringExtra("team_id"));
        TeamIntroduceActivity intro = open(TeamIntroduceActivity.class, team);
        until(intro, "王芳");
        // The intro shows the members and the team's description.
        assertTrue(screen(intro).contains("负责铜元局片区签约居民。"));
        tap(laid(intro.findViewById(R.id.teamIntroduce_recycler_doctor)).getChildAt(0));
        assertTrue(screenOf(next(intro)).endsWith("DoctorActivity"));
    }

    @Test
    public void doctorNearMeToSignOrConsult() {
        NewNearDoctorActivity none = open(NewNearDoctorActivity.class, intent(NewNearDoctorActivity.class).putExtra("jump", "sign"));
        // Without an adCode, tapping the org selector gives a toast asking to choose the area
        // again.
        tap(none.findViewById(R.id.tv_org));
        assertEquals("请重新选择地区", toast());

        NewNearDoctorActivity sign = open(NewNearDoctorActivity.class, intent(NewNearDoctorActivity.class)
                .putExtra("jump", "sign").putExtra("adCode", "500108"));
        rows(sign, R.id.easyRecyclerView);
        until(sign, "张伟");
        EditText box = sign.findViewById(R.id.edt_search_doctor);
        box.setText("张");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // untilGone comes first, so the row still expected afterwards is checked on the filtered
        // list, not the old one.
        untilGone(sign, "李明");
        until(sign, "张伟");
        tap(laid(((EasyRecyclerView) sign.findViewById(R.id.easyRecyclerView)).getRecyclerView()).getChildAt(0));
        // In sign mode the tapped row's doctor, D3, is passed on and a sticky MessageEvent of type
        // 103 is posted.
        assertEquals("D3", next(sign).getStringExtra("doctor_id"));
        assertEquals(103, EventBus.getDefault().getStickyEvent(MessageEvent.class).getType());

        NewNearDoctorActivity chat = open(NewNearDoctorActivity.class, intent(NewNearDoctorActivity.class)
                .putExtra("jump", "chat").putExtra("adCode", "500108"));
        // In chat mode a row tap gives the chat toast instead of a start.
        tap(rows(chat, R.id.easyRecyclerView).getChildAt(0));
        assertEquals("暂不支持在线聊天", toast());
    }

    @Test
    public void applyToSignWithAFamilyDoctor() {
        // An empty third argument to loggedIn gives a resident who is sent to authentication on
        // tapping sign.
        TestBackend.loggedIn("13900000202", "李四", "", "500108000000");
        ChoseRoleActivity roles = open(ChoseRoleActivity.class, intent(ChoseRoleActivity.class)
                .putExtra("org_id", "ORG1").putExtra("siteid", "500108000000").putExtra("titletext", "铜元局社区卫生服务中心"));
        until(roles, "李明");
        RecyclerView list = laid(roles.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView));
        tap(list.getChildAt(0).findViewById(R.id.tv_sign));
        assertTrue(screenOf(next(roles)).endsWith("AuthenticationActivity"));

        App.getInstance().loginOut();
        TestBackend.loggedIn("13900000203", "王五", "500108199001011234", "500108000000");
        // The list is not reloaded after the new login; the existing row's sign button stays
        // visible and is tapped again.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_sign).getVisibility());
        tap(list.getChildAt(0).findViewById(R.id.tv_sign));
        // This time the sign button passes the doctor on to the sign confirmation screen.
        Intent sure = next(roles);
        assertEquals("D1", sure.getStringExtra("doctor_id"));
        SignSureActivity s = open(SignSureActivity.class, sure);
        until(s, "基础签约服务包");
        assertTrue(screen(s).contains("李明"));
        tap(s.findViewById(R.id.signSure_btn_submit));
        // Submitting waits on the backend, so the test waits until a start is queued.
        TestBackend.await(() -> Shadows.shadowOf(s).peekNextStartedActivity() != null);
        assertTrue(screenOf(next(s)).endsWith("SignWaitActivity"));
        // The backend's "signs" collection holds the submitted sign with the chosen doctor.
        assertEquals("D1", server.all("signs").get(0).get("doctor_id").getAsString());
    }
}
