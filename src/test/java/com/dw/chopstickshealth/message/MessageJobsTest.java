/*
 * Runs the message-tab, system-message, evaluation, prescription, WeChat-pay callback and
 * push-notification flows through real activities under Robolectric, with a fresh BackendServer
 * and one logged-in resident before each test. Messages are seeded with server.pushMessage (phone,
 * kind digit, title, content, key) and looked up again by title in the "messages" collection, so
 * the test sees state the app changed over the network. Typing, clicking, the click-guard reset
 * and toast waits come from LoginJobsTest's static helpers, which idle the main looper around each
 * click. Local recursive helpers find views by id, by class or by their visible text. Results that
 * arrive later are waited for with TestBackend.await.
 */
package com.dw.chopstickshealth.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.SplashActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.message.EvaluationActivity;
import com.dw.chopstickshealth.ui.message.SystemMessageActivity;
import com.dw.chopstickshealth.ui.message.SystemMessageDetailsActivity;
import com.dw.chopstickshealth.ui.message.prescription.AddPrescriptionActivity;
import com.dw.chopstickshealth.ui.message.prescription.PrescriptionActivity;
import com.dw.chopstickshealth.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.netease.nim.uikit.common.badger.Badger;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import q.rorbin.badgeview.QBadgeView;

import static com.dw.chopstickshealth.login.LoginJobsTest.awaitToast;
import static com.dw.chopstickshealth.login.LoginJobsTest.click;
import static com.dw.chopstickshealth.login.LoginJobsTest.clicksEnabled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message jobs through the app's screens, logged in through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * The same phone the resident logs in with in setUp, so messages pushed to it show up for the
     * app's user.
     */
    private static final String PHONE = "13912345678";

    private BackendServer server;

    /**
     * Each test starts from an empty backend, a reopened click guard and a logged-in resident, in
     * that order.
     */
    @Before
    public void setUp() throws Exception {
        server = TestBackend.fresh();
        clicksEnabled();
        TestBackend.loggedIn(PHONE, "张三", "500108199001011234", "500108000000");
    }

    @Test
    public void messageTabShowsKindsWithUnreadCountsAndTheBadge() {
        // Two messages of kind "1" and one of kind "3" give two rows with unread counts 2 and 1,
        // and 2 + 1 = 3 on the badge.
        server.pushMessage(PHONE, "1", "体检提醒", "请参加年度体检", "");
        server.pushMessage(PHONE, "1", "体检报告", "报告已生成", "");
        server.pushMessage(PHONE, "3", "订单提醒", "您有一个订单待支付", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView kinds = messageTab(main);
        TestBackend.await(() -> kinds.getChildCount() == 2);

        Map<String, String> unread = new HashMap<>();
        for (int i = 0; i < kinds.getChildCount(); i++) {
            View row = kinds.getChildAt(i);
            unread.put(text(row, R.id.item_messageHome_name), text(row, R.id.item_messageHome_nums));
        }
        assertEquals("2", unread.get("体检消息"));
        assertEquals("1", unread.get("订单消息"));
        View tab = ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1);
        // The badge count is set once the unread totals arrive, and the tab at index 1 must then
        // show its QBadgeView.
        TestBackend.await(() -> Badger.getBadgerCount() == 3);
        assertEquals(View.VISIBLE, find(tab, QBadgeView.class).getVisibility());

        // The kind "3" row is at index 0; clicking it opens the list with sendType 3, the same
        // digit the message was pushed with.
        assertEquals("订单消息", text(kinds.getChildAt(0), R.id.item_messageHome_name));
        click(kinds.getChildAt(0));
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals(3, toList.getIntExtra("sendType", 0));
    }

    @Test
    public void systemMessagesListOpenAndKeepTheirReadState() {
        server.pushMessage(PHONE, "1", "体检提醒", "请于本周六上午参加年度体检", "");
        server.pushMessage(PHONE, "1", "体检报告", "您的年度体检报告已生成", "");
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class,
                new Intent().putExtra("sendType", 1)).setup().get();
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        TestBackend.await(() -> rows.getChildCount() >= 2);
        // The later-pushed message is at row 0 and starts with its unread mark visible.
        assertEquals("体检报告", text(rows.getChildAt(0), R.id.item_message_title));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.item_message_unLook).getVisibility());

        // Opening a row marks it read on the server (state 1), hides its unread mark and starts
        // the details screen with the message id as "msg_id".
        click(rows.getChildAt(0));
        String id = message("体检报告").get("id").getAsString();
        TestBackend.await(() -> message("体检报告").get("state").getAsInt() == 1);
        TestBackend.await(() -> rows.getChildAt(0).findViewById(R.id.item_message_unLook).getVisibility() == View.GONE);
        Intent toDetails = shadowOf(list).getNextStartedActivity();
        assertEquals(id, toDetails.getStringExtra("msg_id"));
        SystemMessageDetailsActivity details = Robolectric.buildActivity(SystemMessageDetailsActivity.class, toDetails).setup().get();
        TestBackend.await(() -> "您的年度体检报告已生成".equals(text(details.getWindow().getDecorView(), R.id.messageDetails_tv_content)));
        assertEquals("体检报告", text(details.getWindow().getDecorView(), R.id.messageDetails_tv_title));

        // The title-bar action is found by its text; afterwards the message never opened also has
        // state 1.
        click(find(list.findViewById(R.id.titleBar), "全部已读"));
        awaitToast("已全部标为已读");
        assertEquals(1, message("体检提醒").get("state").getAsInt());
    }

    @Test
    public void evaluateTheDoctorOfAConsultationMessage() {
        // A kind "2" message with key "D1" gets the "去评价" action, and the key becomes the doctor
        // id of the comment.
        server.pushMessage(PHONE, "2", "咨询结束", "请对本次咨询做出评价", "D1");
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class,
                new Intent().putExtra("sendType", 2)).setup().get();
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        TestBackend.await(() -> rows.getChildCount() >= 1);
        assertEquals("去评价", text(rows.getChildAt(0), R.id.item_message_tv_look));
        click(rows.getChildAt(0));
        // The evaluation screen is opened for a result; it later sets 1024.
        Intent toEvaluate = shadowOf(list).getNextStartedActivityForResult().intent;

        EvaluationActivity evaluate = Robolectric.buildActivity(EvaluationActivity.class, toEvaluate).setup().get();
        // The title is filled from the doctor's details, loaded asynchronously.
        TestBackend.await(() -> "李明-铜元局社区卫生服务中心".equals(text(evaluate.getWindow().getDecorView(), R.id.tv_title)));
        ViewGroup labels = evaluate.findViewById(R.id.fluidLayout);
        // Content, star rating and label are checked in that order, each with its own toast and
        // all on the device, so no comment reaches the server until all three are set.
        click(evaluate, R.id.btn_submit);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((TextView) evaluate.findViewById(R.id.et_content)).setText("医生很耐心");
        click(evaluate, R.id.btn_submit);
        assertEquals("评分不能少于一颗星", ShadowToast.getTextOfLatestToast());
        // x = 10000 lies beyond the rating bar's width, so the drag selects the top rating; the
        // comment later carries 5.
        touch(evaluate.findViewById(R.id.star), 10000);
        click(evaluate, R.id.btn_submit);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertTrue(server.all("comments").isEmpty());

        // The second label maps to the id "L2" in the comment's lableids.
        click(labels.getChildAt(1));
        click(evaluate, R.id.btn_submit);
        awaitToast("评价成功");
        JsonObject comment = server.all("comments").get(0);
        assertEquals("D1", comment.get("doctor_id").getAsString());
        assertEquals("医生很耐心", comment.get("rated_content").getAsString());
        assertEquals(5, comment.get("rated_star_rating").getAsInt());
        assertEquals("L2", comment.get("lableids").getAsString());
        // After a successful evaluation the message's state becomes 4, not the 1 used for read
        // messages.
        assertEquals(4, message("咨询结束").get("state").getAsInt());
        assertEquals(1024, shadowOf(evaluate).getResultCode());

        // Starting the doctor page from the evaluation screen queues its intent there, and the new
        // comment must be its one evaluation row.
        DoctorActivity.start(evaluate, "D1", "", "");
        DoctorActivity page = Robolectric.buildActivity(DoctorActivity.class, shadowOf(evaluate).getNextStartedActivity()).setup().get();
        RecyclerView evaluations = page.findViewById(R.id.recycler_evaluation);
        TestBackend.await(() -> evaluations.getChildCount() == 1);
        assertEquals("医生很耐心", text(evaluations.getChildAt(0), R.id.tv_appraiser_content));
    }

    @Test
    public void applyForAPrescriptionWithAPhotoAndSeeIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the message tab attaches the fragment that holds the prescription entry.
        messageTab(main);
        click(main.findViewById(R.id.message_tv_prescription));
        // The controller is kept so the list can be paused and resumed later, as when the user
        // comes back to it.
        ActivityController<PrescriptionActivity> mine = Robolectric.buildActivity(PrescriptionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rows = ((EasyRecyclerView) mine.get().findViewById(R.id.easyRecyclerView)).getRecyclerView();
        click(find(mine.get().findViewById(R.id.titleBar), "申请处方"));
        AddPrescriptionActivity apply = Robolectric.buildActivity(AddPrescriptionActivity.class,
                shadowOf(mine.get()).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "张三".equals(text(apply.getWindow().getDecorView(), R.id.addPrescription_tv_patientName)));
        assertEquals("本人", text(apply.getWindow().getDecorView(), R.id.addPrescription_tv_patientTag));
        // Without a picked image the submit is refused locally, so neither a file nor a
        // prescription is stored.
        click(apply, R.id.addPrescription_btn_submit);
        assertEquals("请选择历史报告图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.all("files").isEmpty() && server.all("prescriptions").isEmpty());

        // A small 40×30 JPEG in the cache directory plays the picture the gallery returns.
        File photo = new File(apply.getCacheDir(), "history.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The "+" cell of the image grid asks for content with ACTION_GET_CONTENT; the file's URI
        // is sent back as the result.
        click(find(apply.findViewById(R.id.addPrescription_gridView_image), "+"));
        Intent gallery = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling lets the screen handle the picked image before submit.
        shadowOf(Looper.getMainLooper()).idle();
        click(apply, R.id.addPrescription_btn_submit);
        awaitToast("申请成功");
        JsonObject prescription = server.all("prescriptions").get(0);
        assertEquals("张三", prescription.get("member_name").getAsString());
        String imgGuid = prescription.get("img_guid").getAsString();
        // One image gives one non-empty guid with no comma, matching the single stored file.
        assertTrue(imgGuid.length() > 0 && !imgGuid.contains(","));
        assertEquals(1, server.all("files").size());

        assertTrue(apply.isFinishing());
        // Pausing and resuming the list screen is expected to bring in the new row, shown as
        // pending review.
        mine.pause().resume();
        TestBackend.await(() -> rows.getChildCount() == 1);
        assertEquals("待审核", text(rows.getChildAt(0), R.id.item_prescription_status));
        click(rows.getChildAt(0));
        // The details dialog is matched through the joined texts of its window, which also gives
        // the string checked below.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("就诊人"));
        String details = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details, details.contains("就诊人：张三（本人）") && details.contains("处方图片：1张"));
    }

    @Test
    public void weChatPayCallbackTellsThePayScreen() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent()
                .putExtra("orderNumber", "NO1").putExtra("orderPrice", "20.00").putExtra("PAYMENTCODE", 3)).setup().get();
        TextView desc = pay.findViewById(R.id.reservationSuccess_tv_desc);

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A cancelled payment toasts, closes the callback screen and leaves the pay screen's text
        // unchanged.
        cancelled.onResp(resp(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertEquals("订单提交成功", desc.getText().toString());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A successful payment reaches the open PayActivity once the looper runs, changing both
        // its description and its link text.
        paid.onResp(resp(BaseResp.ErrCode.ERR_OK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", desc.getText().toString());
        assertEquals("去我的订单查看", ((TextView) pay.findViewById(R.id.reservationSuccess_look)).getText().toString());
    }

    @Test
    public void aPushedMessageOpensItsScreen() throws Exception {
        server.pushMessage(PHONE, "1", "体检报告", "您的年度体检报告已生成", "");
        server.pushMessage(PHONE, "2", "咨询结束", "请对本次咨询做出评价", "D1");
        JsonObject report = message("体检报告"), consult = message("咨询结束");

        // A kind "1" notification carries the message id and opens its details.
        Intent opened = openedFromPush("{\"keytype\":\"1\",\"keyid\":\"" + report.get("id").getAsString() + "\",\"btype\":\"1\"}");
        assertEquals(SystemMessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(report.get("id").getAsString(), opened.getStringExtra("msg_id"));

        // JsonPrimitive turns the stored datajson string into a quoted, escaped JSON string, so it
        // is embedded as one value and not as raw JSON.
        opened = openedFromPush("{\"keytype\":\"2\",\"keyid\":\"D1\",\"btype\":\"0\",\"datajson\":"
                + new com.google.gson.JsonPrimitive(consult.get("datajson").getAsString()) + "}");
        assertEquals(EvaluationActivity.class.getName(), opened.getComponent().getClassName());
        MessageBean.ItemsBean message = (MessageBean.ItemsBean) opened.getSerializableExtra("message");
        assertEquals(consult.get("id").getAsString(), message.getId());
        assertEquals("D1", message.getKeystr());

        // A kind "3" notification opens the message list filtered by sendType 3.
        opened = openedFromPush("{\"keytype\":\"3\",\"keyid\":\"\",\"btype\":\"3\"}");
        assertEquals(SystemMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("sendType", 0));
    }

    /** The launcher started with a notification's data, through the splash screen to MainActivity. */
    private static Intent openedFromPush(String data) {
        // The notification's JSON is passed as the launch intent's data.
        Intent launch = new Intent(Intent.ACTION_MAIN).setData(Uri.parse(data));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds of looper time lets the splash screen's delayed start of MainActivity fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent next;
        // Intents without a component are skipped; the first with one is returned, or null once
        // the queue is empty.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Takes the first message with an exact title match and fails the test when none exists.
     */
    private JsonObject message(String title) {
        for (JsonObject m : server.all("messages")) if (title.equals(m.get("title").getAsString())) return m;
        throw new AssertionError("no message " + title);
    }

    private static RecyclerView messageTab(MainActivity main) {
        // The tab at index 1 carries the tag "消息"; click idles the looper, so the fragment has its
        // view when it is looked up.
        click(((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("消息");
        return ((EasyRecyclerView) tab.getView().findViewById(R.id.easyRecyclerView)).getRecyclerView();
    }

    private static BaseResp resp(int code) {
        // An empty anonymous subclass; only errCode is set before the callback reads it.
        BaseResp resp = new BaseResp() {
        };
        resp.errCode = code;
        return resp;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth-first and appends each TextView's text followed by "|"; other leaf
     * views add nothing.
     */
    private static String texts(View root) {
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Checks the root before its children, so the first match in depth-first order is
        // returned, or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        // Needs an exact match of the whole text; the first such TextView in depth-first order is
        // returned, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger drawn across the view to the given x, as a user picks stars. */
    private static void touch(View view, float x) {
        // Down and up at the same x, 50 ms apart, at y = 5 inside the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }
}
