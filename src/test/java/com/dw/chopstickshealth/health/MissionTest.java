/*
 * Robolectric tests for self-service reports. They publish reports with upload only or with paid
 * analysis, pay for and confirm a mission from its details, and add a plain report. setUp resets
 * the backend and logs in one resident. fill() drives the shared report form through its refusals
 * in order: type, check time, content. publish() opens the form from the report tab's button and
 * waits for the patient name to load. Results are checked in two places: the backend's stored
 * "missions" and "reports" records, read through server.all, and the intents and result codes the
 * forms leave behind. server.markPaid and server.analyseMission move a mission forward as a
 * payment and a doctor would.
 */
package com.dw.chopstickshealth.health;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.AddMissionActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.AddReportActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.MissionDetailsActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.MissionFragment;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Self-service reports: the list, publishing (upload only or paid analysis), details, plain reports. */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {

    /**
     * Gives the tests access to stored collections and lets them mark a mission paid or analysed.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        // The login comes after the reset, so every test starts as this one resident with no
        // reports.
        TestBackend.loggedIn("13800000041", "孙七", "500108199004041234", "500108000000");
    }

    /**
     * Returns the list of the first MissionFragment found, failing if the report tab has no
     * fragment yet.
     */
    private static EasyRecyclerView missions(HealthManageActivity manage) {
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (f instanceof MissionFragment) return f.getView().findViewById(R.id.easyRecyclerView);
        }
        throw new AssertionError("no report tab");
    }

    /** Fills the report form (type, day, org, title, content) as the user does; an empty form is refused. */
    private static void fill(android.app.Activity form, String title) {
        // Submits the empty form first to check that the report type is the first field refused.
        Ui.click(form.findViewById(R.id.addReport_btn_submit));
        assertEquals("请选择报告类型", ShadowToast.getTextOfLatestToast());
        Ui.click(form.findViewById(R.id.addReport_tv_type));
        ((android.support.v7.app.AlertDialog) Ui.dialog()).getListView().performItemClick(null, 0, 0);
        // Picking list item 0 closes the type dialog. idle() lets that selection reach the form
        // before the next submit.
        Ui.idle();
        Ui.click(form.findViewById(R.id.addReport_btn_submit));
        assertEquals("请选择检查时间", ShadowToast.getTextOfLatestToast());
        Ui.click(form.findViewById(R.id.addReport_tv_time));
        // Accepts the date picker's preselected day as the check time.
        Ui.ok();
        ((EditText) form.findViewById(R.id.addReport_et_org)).setText("南岸区人民医院");
        ((EditText) form.findViewById(R.id.addReport_tv_title)).setText(title);
        // With org and title set, the next refusal is for the content, so those two fields are
        // never checked on their own here.
        Ui.click(form.findViewById(R.id.addReport_btn_submit));
        assertEquals("请输入详细内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.addReport_tv_content)).setText("血常规各项");
        // The last submit has no assertion. Whether a dialog follows or the form finishes depends
        // on the caller's activity.
        Ui.click(form.findViewById(R.id.addReport_btn_submit));
    }

    /**
     * Clicks the floating button of every MissionFragment found, then starts AddMissionActivity
     * from the intent the manage screen recorded.
     */
    private AddMissionActivity publish(HealthManageActivity manage) {
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (f instanceof MissionFragment) f.getView().findViewById(R.id.floatingActionButton).performClick();
        }
        AddMissionActivity form = Ui.start(AddMissionActivity.class, Ui.next(manage, AddMissionActivity.class));
        // The patient name loads after the form starts. Waiting for it makes sure the form is
        // ready before fill() runs.
        TestBackend.await(() -> ((TextView) form.findViewById(R.id.addReport_tv_patientName)).getText().length() > 0);
        return form;
    }

    /** Publish a report for upload only and one for paid analysis; both show in the list. */
    @Test
    public void publishReports() {
        HealthManageActivity manage = Ui.start(HealthManageActivity.class);
        ((TabLayout) manage.findViewById(R.id.healthManage_tabLayout)).getTabAt(1).select();
        // Selecting tab 1 shows the report list, and settle() lets it load before the list is
        // checked empty.
        Ui.settle();
        assertEquals(0, ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) missions(manage).getAdapter()).getCount());

        AddMissionActivity upload = publish(manage);
        assertEquals("孙七", ((TextView) upload.findViewById(R.id.addReport_tv_patientName)).getText().toString());
        fill(upload, "血常规报告");
        assertTrue(Ui.dialogText().contains("报告是否需要医生解析"));
        // The negative answer to the analysis question publishes the report for upload only. The
        // form finishes with result code 1024 and no payment.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        TestBackend.await(upload::isFinishing);
        assertEquals(1024, Shadows.shadowOf(upload).getResultCode());

        AddMissionActivity paid = publish(manage);
        fill(paid, "CT报告");
        // The first OK accepts analysis. The second submits the amount dialog while it is still
        // empty, which is refused.
        Ui.ok();
        Ui.ok();
        assertEquals("请输入报告金额", ShadowToast.getTextOfLatestToast());
        EditText amount = Ui.edit(Ui.dialog().getWindow().getDecorView());
        // An amount of 0 is also refused; 20 is accepted.
        amount.setText("0");
        Ui.ok();
        assertEquals("金额不得小于0", ShadowToast.getTextOfLatestToast());
        amount.setText("20");
        Ui.ok();
        TestBackend.await(paid::isFinishing);
        // A paid report ends by starting PayActivity from the form.
        Intent pay = Ui.next(paid, PayActivity.class);

        // Records are stored in publish order: the upload-only one first, with task_status "1",
        // then the paid one, priced at 20.0.
        List<JsonObject> stored = server.all("missions");
        assertEquals(2, stored.size());
        assertEquals("1", stored.get(0).get("task_status").getAsString());
        assertEquals(20.0, stored.get(1).get("price").getAsDouble(), 0.001);
        // The pay screen receives the stored order number. The price arrives as the double's text,
        // "20.0".
        assertEquals(stored.get(1).get("order_number").getAsString(), pay.getStringExtra("orderNumber"));
        assertEquals("20.0", pay.getStringExtra("orderPrice"));

        // the form's result reaches the report tab, which reloads its list
        Shadows.shadowOf(manage).receiveResult(new Intent(manage, AddMissionActivity.class), 1024, null);
        // Waits for the adapter to hold exactly the two published reports.
        TestBackend.await(() -> missions(manage).getAdapter().getItemCount() >= 2 && ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) missions(manage).getAdapter()).getCount() == 2);
        String list = Ui.text(Ui.layout(missions(manage)));
        assertTrue(list, list.contains("血常规报告") && list.contains("CT报告"));
    }

    /**
     * Opens a mission's details by its task id and waits for the status text, which is filled from
     * the server.
     */
    private MissionDetailsActivity details(String taskId) {
        MissionDetailsActivity d = Ui.start(MissionDetailsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MissionDetailsActivity.class).putExtra("id", taskId));
        TestBackend.await(() -> ((TextView) d.findViewById(R.id.reportDetails_tv_taskStatus)).getText().length() > 0);
        return d;
    }

    private static String status(MissionDetailsActivity d) {
        return ((TextView) d.findViewById(R.id.reportDetails_tv_taskStatus)).getText().toString();
    }

    /** An unpaid mission is paid from its details; an analysed one shows the doctor's answer, calls him and is confirmed. */
    @Test
    public void missionDetails() {
        // Publishes a paid mission straight from the form, without the manage screen, then reads
        // its task id from the store.
        AddMissionActivity paid = Ui.start(AddMissionActivity.class);
        TestBackend.await(() -> ((TextView) paid.findViewById(R.id.addReport_tv_patientName)).getText().length() > 0);
        fill(paid, "CT报告");
        // OK accepts analysis. The amount is typed before the second OK, so no empty-amount
        // refusal happens here.
        Ui.ok();
        Ui.edit(Ui.dialog().getWindow().getDecorView()).setText("20");
        Ui.ok();
        TestBackend.await(paid::isFinishing);
        String taskId = server.all("missions").get(0).get("task_id").getAsString();

        MissionDetailsActivity unpaid = details(taskId);
        // A freshly published paid mission shows as unpaid, and the pay button is visible.
        assertEquals("未支付", status(unpaid));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.reportDetails_btn_pay).getVisibility());
        Ui.click(unpaid.findViewById(R.id.reportDetails_btn_pay));
        // Paying from details asks for the amount again. An empty one is refused, and 30 replaces
        // the earlier 20.
        Ui.ok();
        assertEquals("请输入报告金额", ShadowToast.getTextOfLatestToast());
        Ui.edit(Ui.dialog().getWindow().getDecorView()).setText("30");
        Ui.ok();
        TestBackend.await(unpaid::isFinishing);
        assertEquals("30.0", Ui.next(unpaid, PayActivity.class).getStringExtra("orderPrice"));
        // The new amount is written to the stored mission as well as passed to PayActivity.
        assertEquals(30.0, server.all("missions").get(0).get("price").getAsDouble(), 0.001);

        // Marks the stored order paid and records doctor D1's analysis directly on the backend,
        // then opens the details again.
        server.markPaid(server.all("missions").get(0).get("order_number").getAsString());
        server.analyseMission(taskId, "D1", "各项指标正常");
        MissionDetailsActivity analysed = details(taskId);
        assertEquals("解析完成", status(analysed));
        assertEquals("各项指标正常", ((TextView) analysed.findViewById(R.id.reportDetails_tv_doctorContent)).getText().toString());
        Ui.click(analysed.findViewById(R.id.reportDetails_btn_cellDoctor));
        // The call button starts a dial intent, which Robolectric records on the application.
        Intent dial = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800000001", dial.getDataString());
        Ui.click(analysed.findViewById(R.id.reportDetails_btn_finish));
        Ui.ok();
        // Confirming completion sets the status text, shows the success toast and stores
        // task_status "4".
        TestBackend.await(() -> "任务完成".equals(status(analysed)));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", server.all("missions").get(0).get("task_status").getAsString());
    }

    /** A plain report, refused while a field is empty. */
    @Test
    public void addAPlainReport() {
        // The plain report form uses the same view ids, so fill() drives it too. This form
        // finishes with no analysis dialog.
        AddReportActivity form = Ui.start(AddReportActivity.class);
        TestBackend.await(() -> ((TextView) form.findViewById(R.id.addReport_tv_patientName)).getText().length() > 0);
        fill(form, "体检报告");
        TestBackend.await(form::isFinishing);
        assertEquals("添加报告成功", ShadowToast.getTextOfLatestToast());
        // It returns the same result code, 1024, as the mission form, and stores one record in
        // "reports".
        assertEquals(1024, Shadows.shadowOf(form).getResultCode());
        List<JsonObject> reports = server.all("reports");
        assertEquals(1, reports.size());
        assertEquals("体检报告", reports.get(0).get("report_title").getAsString());
    }
}
