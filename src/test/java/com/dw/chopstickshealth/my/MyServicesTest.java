/*
 * Exercises the mine tab's features end to end under Robolectric against a test backend, with each
 * test starting from resident(...) and its own phone number, clicking an entry on the tab,
 * following the started screen and checking both the views and the records the server stored. Two
 * helpers set up server state first: signed() makes the resident signed with doctor D1, and
 * order() buys a service package and returns its order number. scan() drives the scan screen
 * without a camera and returns whatever the main screen starts next. Data that loads
 * asynchronously is checked through TestBackend.await conditions rather than read at once.
 */
package com.dw.chopstickshealth.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentZYHistory;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.message.ContinueSignActivity;
import com.dw.chopstickshealth.ui.message.EvaluationActivity;
import com.dw.chopstickshealth.ui.my.AgreementServicePackagesActivity;
import com.dw.chopstickshealth.ui.my.FeedBackActivity;
import com.dw.chopstickshealth.ui.my.MyBusinessActivity;
import com.dw.chopstickshealth.ui.my.MyCommentActivity;
import com.dw.chopstickshealth.ui.my.MySignActivity;
import com.dw.chopstickshealth.ui.my.ScanCodeActivity;
import com.dw.chopstickshealth.ui.my.account.MyAccountActivity;
import com.dw.chopstickshealth.ui.my.account.TradingRecordActivity;
import com.dw.chopstickshealth.ui.my.complaint.AddComplaintActivity;
import com.dw.chopstickshealth.ui.my.complaint.ComplaintsActivity;
import com.dw.chopstickshealth.ui.my.complaint.ComplaintsAndSuggestsActivity;
import com.dw.chopstickshealth.ui.my.device.DeviceListActivity;
import com.dw.chopstickshealth.ui.my.order.MyOrderActivity;
import com.dw.chopstickshealth.ui.my.order.OrderDetailsActivity;
import com.dw.chopstickshealth.ui.my.reservation.AppointmentDetailsActivity;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the mine tab, each from its entry on the tab. */
@RunWith(RobolectricTestRunner.class)
public class MyServicesTest extends MyAreaTest {

    /** The resident signed with doctor D1 (the signing itself is the home area's job). */
    private void signed() {
        // The sign is recorded on the server first, and the app's user info is then refreshed from
        // it; the wait ends only once the app itself reports isSign() == 1, so later clicks see
        // the signed state.
        post("ResidentApp/UserSign", "doctor_id", "D1");
        App.getInstance().updateUserInfoByAPI();
        TestBackend.await(() -> App.getInstance().isSign() == 1);
    }

    /**
     * purchase_item is a JSON array string holding one package, so order("P2") sends
     * [{"Service_Pack_ID":"P2"}]; the order number is read from data.order_number of the reply.
     */
    private String order(String packageId) {
        return post("ResidentApp/BuyServicePack", "purchase_item", "[{\"Service_Pack_ID\":\"" + packageId + "\"}]",
                "org_id", "ORG1", "doctor_id", "D1").getAsJsonObject("data").get("order_number").getAsString();
    }

    @Test
    public void m4_mySigning_showsContractAfterTheSignGate() {
        resident("13900000004");
        MainActivity main = mine();
        // The entry is clicked before signing to prove the gate dialog appears; the same click
        // after signed() must open the signing screen instead.
        click(main, R.id.my_tv_myAppoint);
        assertEquals("此功能需要签约家庭医生！", dialogText());
        signed();
        click(main, R.id.my_tv_myAppoint);
        MySignActivity sign = follow(main, MySignActivity.class);
        // The doctor name is the value waited for, since the contract loads after the screen
        // opens; the team and user name are then read directly.
        TestBackend.await(() -> "李明".equals(text(sign, R.id.signSure_tv_signDoctor)));
        assertEquals("铜元局家庭医生一队", text(sign, R.id.signSure_tv_signTeam));
        assertEquals("赵六", text(sign, R.id.signSure_tv_userName));
        // The first row of the service list is the contract whose two buttons are clicked in turn.
        View contract = laidOut(sign.findViewById(R.id.mySign_recyclerView_service)).getChildAt(0);
        contract.findViewById(R.id.item_agreement_seeAgreement).performClick();
        // Viewing the agreement starts a screen whose url extra points at the agreement page with
        // a signno query.
        assertTrue(startedBy(sign).getStringExtra("url").contains("_pages/agreement?signno="));
        contract.findViewById(R.id.item_agreement_signPackages).performClick();
        AgreementServicePackagesActivity packages = follow(sign, AgreementServicePackagesActivity.class);
        assertTrue(all(rows(packages.findViewById(R.id.easyRecyclerView), 1).getChildAt(0)).contains("基础签约服务包"));
    }

    @Test
    public void m5_renewSigning_leavesAnUnpaidOrderUntilPaid() {
        resident("13900000005");
        signed();
        // The signing screen is started directly, since the tab route to it is already covered by
        // m4.
        MySignActivity sign = start(MySignActivity.class, new Intent());
        click(sign, R.id.mySign_tv_continueSign);
        ContinueSignActivity renew = follow(sign, ContinueSignActivity.class);
        TestBackend.await(() -> "李明".equals(text(renew, R.id.signSure_tv_doctorName)));
        // The renewal total comes from the backend's package prices, so this text pins the amount
        // the renewal order is built from.
        assertEquals("续签总金额：￥230.0", text(renew, R.id.continueSign_tv_price));
        click(renew, R.id.continueSign_tv_submit);
        Intent pay = startedBy(renew);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        String orderNo = pay.getStringExtra("orderNumber");
        // The resident has placed no earlier order, so the renewal order is the first stored one
        // and must carry the number handed to the pay screen.
        JsonObject stored = server.all("orders").get(0);
        assertEquals(orderNo, stored.get("orderno").getAsString());
        // Until payment the stored order must not have pay_state "2"; markPaid must report success
        // and switch it to "2".
        assertNotEquals("2", stored.get("pay_state").getAsString());
        assertTrue(server.markPaid(orderNo));
        assertEquals("2", server.all("orders").get(0).get("pay_state").getAsString());
    }

    @Test
    public void m6_complaint_refusesMissingFieldsThenIsListed() {
        resident("13900000006");
        signed();
        MainActivity main = mine();
        click(main, R.id.my_tv_myFeedback);
        ComplaintsAndSuggestsActivity hub = follow(main, ComplaintsAndSuggestsActivity.class);
        click(hub, R.id.my_tv_complaints);
        ComplaintsActivity list = follow(hub, ComplaintsActivity.class);
        menu(list, R.id.title_bar, "添加");
        AddComplaintActivity add = follow(list, AddComplaintActivity.class);
        // The form checks its fields in a fixed order (doctor, contact name, contact phone,
        // content), and each submit toasts only the first missing one, so the fields are filled in
        // that same order.
        click(add, R.id.addComplaint_btn_submit);
        assertEquals("请选择您要投诉的投诉的医生", toast());
        click(add, R.id.addComplaint_tv_updateDoctor);
        // Choosing a doctor starts a chooser for a result; the test answers it itself with request
        // code 1024 and the first stored doctor, deserialized as HomeDataBean.DoctorInfoBean.
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        HomeDataBean.DoctorInfoBean doctor = new Gson().fromJson(server.all("doctors").get(0), HomeDataBean.DoctorInfoBean.class);
        shadowOf(add).receiveResult(chooser.intent, 1024, new Intent().putExtra("doctor", doctor));
        click(add, R.id.addComplaint_btn_submit);
        assertEquals("请输入您联系人的名字", toast());
        set(add, R.id.addComplaint_et_contact_name, "赵六");
        click(add, R.id.addComplaint_btn_submit);
        assertEquals("请输入您联系人的电话号码", toast());
        set(add, R.id.addComplaint_et_contact_phone, "13900000006");
        click(add, R.id.addComplaint_btn_submit);
        assertEquals("请输入您的投诉内容", toast());
        set(add, R.id.addComplaint_et_content, "态度不好");
        click(add, R.id.addComplaint_btn_submit);
        awaitToast("提交成功");
        // The chosen doctor is the first record of the doctors collection, and the stored
        // complaint must name D1 as its respondent.
        assertEquals("D1", server.all("complaints").get(0).get("respondent_id").getAsString());
        // A new list screen is started so that the rows are loaded again after the submission.
        ComplaintsActivity again = start(ComplaintsActivity.class, new Intent());
        RecyclerView rows = rows(again.findViewById(R.id.easyRecyclerView), 1);
        assertTrue(all(rows.getChildAt(0)).contains("态度不好"));
    }

    @Test
    public void m7_feedback_isStored() {
        // Feedback needs no signing, unlike the complaint flow.
        resident("13900000007");
        MainActivity main = mine();
        click(main, R.id.my_tv_myFeedback);
        ComplaintsAndSuggestsActivity hub = follow(main, ComplaintsAndSuggestsActivity.class);
        click(hub, R.id.my_tv_myFeedback);
        FeedBackActivity feedback = follow(hub, FeedBackActivity.class);
        set(feedback, R.id.feedBack_et_content, "界面很好用");
        click(feedback, R.id.feedBack_btn_submit);
        awaitToast("感谢您的反馈");
        assertEquals("界面很好用", server.all("feedback").get(0).get("feedback_content").getAsString());
        // The stored phone must be the logged-in resident's own number.
        assertEquals("13900000007", server.all("feedback").get(0).get("phone").getAsString());
    }

    @Test
    public void m8_orders_filterDetailsPayCancel() {
        resident("13900000008");
        // Two orders for the same package are made; the second is paid at once, so exactly one
        // stays unpaid.
        String unpaid = order("P2");
        server.markPaid(order("P2"));
        MainActivity main = mine();
        click(main, R.id.my_tv_myOrder);
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        EasyRecyclerView list = orders.findViewById(R.id.easyRecyclerView);
        // Both orders are listed before any filter is applied.
        rows(list, 2);
        menu(orders, R.id.order_titleBar, "筛选");
        // The second filter choice is expected to narrow the list to the single unpaid order.
        pick(1);
        TestBackend.await(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        View row = laidOut(list.getRecyclerView()).getChildAt(0);
        assertTrue(all(row).contains(unpaid));
        row.performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        SuperTextView number = details.findViewById(R.id.orderDetails_stv_orderNumber);
        TestBackend.await(() -> unpaid.equals(number.getRightString()));
        click(details, R.id.orderDetails_btn_pay);
        Intent pay = startedBy(details);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderNumber"));
        // The default of 0 makes a missing PAYMENTCODE extra fail this check instead of passing
        // silently.
        assertEquals(3, pay.getIntExtra("PAYMENTCODE", 0));
        // Cancelling asks for confirmation, and the order is cancelled only after confirm().
        click(details, R.id.orderDetails_btn_cancel);
        confirm();
        awaitToast("取消订单成功");
        // Only the cancelled order may change: it must carry order_state "4", while the paid one
        // keeps "2".
        for (JsonObject o : server.all("orders")) {
            assertEquals(unpaid.equals(o.get("orderno").getAsString()) ? "4" : "2", o.get("order_state").getAsString());
        }
    }

    @Test
    public void m9_scanQrCode_opensTheDoctorOrRefusesOtherCodes() throws Exception {
        resident("13900000009");
        MainActivity main = mine();
        // A doctor code is a JSON object with type "2"; its id becomes the doctor_id extra of the
        // doctor screen.
        Intent doctor = scan(main, "{\"type\":\"2\",\"id\":\"D1\",\"pid\":\"D1\",\"siteid\":\"500108000000\",\"orgid\":\"ORG1\"}");
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("D1", doctor.getStringExtra("doctor_id"));
        // Text that is not a doctor code is refused with a toast, and nothing is opened.
        scan(main, "hello");
        assertEquals("请扫描正确的医生二维码", toast());
        String orderNo = order("P2");
        // A QRCodePay code with an empty param is refused; the next one carries the real order
        // number and must open that order's details.
        scan(main, "{\"action\":\"QRCodePay\",\"qr_siteid\":\"500108000000\",\"param\":\"\"}");
        assertEquals("扫描有误,请重新扫描", toast());
        scan(main, "{\"action\":\"QRCodePay\",\"qr_siteid\":\"500108000000\",\"param\":\"" + orderNo + "\"}");
        Intent details = startedBy(main);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Starting the details screen with the intent the main screen produced must load the same
        // order number.
        OrderDetailsActivity order = start(OrderDetailsActivity.class, details);
        TestBackend.await(() -> orderNo.equals(((SuperTextView) order.findViewById(R.id.orderDetails_stv_orderNumber)).getRightString()));
    }

    /** Scans a code (the scan stand-in has no camera here: its decoder's answer is handed to the screen), back on the main screen. */
    private Intent scan(MainActivity main, String code) throws Exception {
        // Clicking the scan icon starts the scan screen for a result, which is read back and
        // checked for request code 1131.
        click(main, R.id.my_iv_saoyisao);
        ShadowActivity.IntentForResult toScan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1131, toScan.requestCode);
        // The queue is cleared so that the value returned at the end is only what the main screen
        // starts after receiving the result.
        shadowOf(main).clearNextStartedActivities();
        ScanCodeActivity scan = start(ScanCodeActivity.class, toScan.intent);
        // analyzeCallback is private, so reflection is used to reach the decoder callback the scan
        // screen registered; it is then called with a null bitmap and the given text, as a real
        // decode would.
        java.lang.reflect.Field decoded = ScanCodeActivity.class.getDeclaredField("analyzeCallback");
        decoded.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) decoded.get(scan)).onAnalyzeSuccess(null, code);
        // The scan screen must finish itself after a decode; returnTo then hands its result to the
        // main screen.
        assertTrue(scan.isFinishing());
        returnTo(main, toScan.intent, scan);
        // Robolectric returns null here when nothing was started, which is what refused codes
        // produce.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void m10_qrCard_showsTheResident() throws Exception {
        resident("13900000010");
        MainActivity main = mine();
        click(main, R.id.my_iv_erweima);
        MyBusinessActivity card = follow(main, MyBusinessActivity.class);
        TestBackend.await(() -> "赵六".equals(text(card, R.id.business_tv_name)));
        // Only the card number's leading digits are checked.
        assertTrue(text(card, R.id.business_tv_cardNo).startsWith("5001"));
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing, so the
        // test checks the encoded content rather than only that an image is present.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.business_iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text is the assertion message, so a failure shows what the code actually
        // holds.
        assertTrue(decoded, decoded.contains("\"name\":\"赵六\""));
    }

    @Test
    public void m11_recommend_opensTheSharePanel() {
        resident("13900000011");
        MainActivity main = mine();
        click(main, R.id.my_tv_myRecommend);
        // The share dialog must offer exactly four choices.
        assertEquals(4, dialogList().getAdapter().getCount());
        pick(0);
        // Picking the first choice is expected to end in a toast starting with 失败; the toast text
        // is the assertion message.
        assertTrue(toast(), toast().startsWith("失败"));
    }

    @Test
    public void m12_m13_healthCardAndCoupons_openTheirPages() {
        // The resident's person id is kept, since the coupon page URL must end with it.
        String person = resident("13900000012").getPerson_id();
        MainActivity main = mine();
        click(main, R.id.tv_health_card);
        Intent web = startedBy(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("_pages/healthcard"));
        click(main, R.id.tv_service_coupon);
        assertTrue(startedBy(main).getStringExtra("url").endsWith("/FamilyCM/OrderPayManagement/MyCoupon.html?personId=" + person));
    }

    @Test
    public void m14_appointments_detailsCancelDelete() {
        resident("13900000014");
        signed();
        // The reservation is created on the server before the list opens, so the list has exactly
        // one row.
        post("ResidentApp/AddTreatmentReservation", "r_doctorid", "D1", "r_time", "2030-01-02 09:00-10:00",
                "t_idcard", "500108198505051235", "r_doctorname", "李明", "address", "南岸");
        MainActivity main = mine();
        click(main, R.id.my_tv_mySubscribe);
        MyAppointmentActivity list = follow(main, MyAppointmentActivity.class);
        EasyRecyclerView rows = list.findViewById(R.id.easyRecyclerView);
        rows(rows, 1).getChildAt(0).performClick();
        AppointmentDetailsActivity details = follow(list, AppointmentDetailsActivity.class);
        TestBackend.await(() -> text(details, R.id.appointmentDetails_tv_time).contains("2030-01-02"));
        click(details, R.id.appointmentDetails_btn_cancel);
        confirm();
        awaitToast("取消预约成功");
        // After cancelling, the stored reservation must have state 6.
        assertEquals(6, server.all("reservations").get(0).get("state").getAsInt());
        // The reopened list shows the cancelled row's button as 删除; clicking it and confirming
        // must remove the reservation from the server.
        MyAppointmentActivity again = start(MyAppointmentActivity.class, new Intent());
        View delete = rows(again.findViewById(R.id.easyRecyclerView), 1).getChildAt(0).findViewById(R.id.itemReservation_tv_cancel);
        assertEquals("删除", ((android.widget.TextView) delete).getText().toString());
        delete.performClick();
        confirm();
        TestBackend.await(() -> server.all("reservations").isEmpty());
    }

    @Test
    public void m15_myComments_listsWhatIWrote() {
        resident("13900000015");
        // The comment is written through the API directly, and the list must show it.
        post("ResidentApp/AddCommentInfo", "commentid", "D1", "grade", "4", "content", "服务周到");
        MainActivity main = mine();
        click(main, R.id.my_tv_myComment);
        MyCommentActivity comments = follow(main, MyCommentActivity.class);
        assertTrue(all(rows(comments.findViewById(R.id.easyRecyclerView), 1).getChildAt(0)).contains("服务周到"));
    }

    @Test
    public void m16_points_signInAddsPointsAndIsTraded() {
        resident("13900000016");
        MainActivity main = mine();
        click(main, R.id.tv_account);
        MyAccountActivity account = follow(main, MyAccountActivity.class);
        RecyclerView rules = account.findViewById(R.id.account_recyclerView);
        // The points screen must load exactly two rules; the first row is the daily sign-in.
        TestBackend.await(() -> rules.getAdapter().getItemCount() == 2);
        View signIn = laidOut(rules).getChildAt(0);
        assertTrue(all(signIn).contains("每日签到"));
        signIn.findViewById(R.id.tv_do).performClick();
        awaitToast("积分 +5");
        // A new resident's points, after one sign-in worth 5, must read exactly 5.
        TestBackend.await(() -> "5".equals(text(account, R.id.account_tv_integral)));
        menu(account, R.id.account_titleBar, "交易记录");
        TradingRecordActivity records = follow(account, TradingRecordActivity.class);
        RecyclerView trades = records.findViewById(R.id.tradingRecord_recyclerView);
        // The sign-in must appear as the only trading record.
        TestBackend.await(() -> trades.getAdapter().getItemCount() == 1);
    }

    @Test
    public void m17_myDoctor_opensTheSignedDoctor() {
        resident("13900000017");
        signed();
        MainActivity main = mine();
        click(main, R.id.my_tv_myDoctor);
        Intent doctor = startedBy(main);
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("D1", doctor.getStringExtra("doctor_id"));
    }

    @Test
    public void m18_m19_m20_inpatientHistoryDevicesAndCardEvaluation_open() {
        resident("13900000018");
        // The inpatient entry depends on this function flag, so it is set before the tab is built;
        // the test then asserts that the entry is visible.
        App.getInstance().getFunction().setCanAppointment_zy(true);
        MainActivity main = mine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_tv_myzydoctor).getVisibility());
        click(main, R.id.my_tv_myzydoctor);
        assertEquals(AppointmentZYHistory.class.getName(), startedBy(main).getComponent().getClassName());
        click(main, R.id.my_tv_myDevice);
        assertEquals(DeviceListActivity.class.getName(), startedBy(main).getComponent().getClassName());
        click(main, R.id.tv_healthcard_commit);
        Intent evaluation = startedBy(main);
        assertEquals(EvaluationActivity.class.getName(), evaluation.getComponent().getClassName());
        // The card evaluation screen must be started with type 1; the default of 0 makes a missing
        // extra fail.
        assertEquals(1, evaluation.getIntExtra("type", 0));
    }
}
