/*
 * Robolectric tests of the appointment flows, each run against a fresh test backend. They cover a
 * clinic visit with the family doctor, booking and paying for a service package, a home visit that
 * needs an address, a specialist booking, and a TCM doctor booking followed by its history.
 * Screens are opened from the intents each activity records as started, and results from picker
 * screens are fed back through receiveResult. pickSlot and confirm hold the steps that several
 * bookings share, and tearDown resets the payment flag and logs out.
 */
package com.dw.chopstickshealth.home;

import static com.dw.chopstickshealth.home.HomeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentExpertActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentHomeActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentZYActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentZYHistory;
import com.dw.chopstickshealth.ui.home.appointment.ChooseZYDoctorActivity;
import com.dw.chopstickshealth.ui.home.appointment.ReservationServiceActivity;
import com.dw.chopstickshealth.ui.home.appointment.ReservationSuccessActivity;
import com.dw.chopstickshealth.ui.home.appointment.SeeDoctorActivity;
import com.dw.chopstickshealth.ui.home.appointment.SureReservationActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * Fresh backend per test; assertions read stored reservations, orders and appointments from
     * it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
    }

    @After
    public void tearDown() {
        // The payment test sets this static flag to true; resetting it makes the next test start
        // unpaid.
        PayTask.paid = false;
        // Logs out so the signed-in user does not carry over into the next test.
        App.getInstance().loginOut();
    }

    /** Taps a bookable half-day after today (today may be past its last slot) and picks its first slot. */
    private static void pickSlot(Activity a) {
        RecyclerView work = a.findViewById(R.id.seeDoctor_recycler_work);
        // The schedule loads asynchronously; more than one item is awaited before rows are laid
        // out.
        TestBackend.await(() -> work.getAdapter() != null && work.getAdapter().getItemCount() > 1);
        laid(work);
        // Starts at row 1 and skips row 0, so today is never picked. Each row's morning cell is
        // tried before its afternoon cell.
        for (int i = 1; i < work.getChildCount(); i++) {
            for (int id : new int[]{R.id.item_doctorWork_tv_fore, R.id.item_doctorWork_tv_after}) {
                View cell = work.getChildAt(i).findViewById(id);
                // Only cells with a click listener are bookable; the first one found is tapped and
                // item 0 of its slot list is chosen.
                if (cell.hasOnClickListeners()) {
                    tap(cell);
                    AlertDialog slots = (AlertDialog) ShadowDialog.getLatestDialog();
                    Shadows.shadowOf(slots.getListView()).performItemClick(0);
                    return;
                }
            }
        }
        // Reached when no row after row 0 has a clickable half-day.
        throw new AssertionError("no bookable half-day");
    }

    /** Confirms on SureReservationActivity and opens the success screen it starts. */
    private static ReservationSuccessActivity confirm(Intent sure) {
        SureReservationActivity s = open(SureReservationActivity.class, sure);
        tap(s.findViewById(R.id.sureReservation_tv_submit));
        // Submitting starts the success screen only after the backend answers, so the test waits
        // for a started activity.
        TestBackend.await(() -> Shadows.shadowOf(s).peekNextStartedActivity() != null);
        return open(ReservationSuccessActivity.class, next(s));
    }

    @Test
    public void clinicVisitWithMyFamilyDoctor() {
        signed("13900000301", "张三");
        MainActivity m = open(MainActivity.class, intent(MainActivity.class));
        // The entrance is tapped only after the app's function flags allow appointment visits.
        TestBackend.await(() -> App.getInstance().getFunction().isCanAppointmentVisit());
        tap(m.findViewById(R.id.ll_reservation));
        AppointmentHomeActivity home = open(AppointmentHomeActivity.class, next(m));
        tap(home.findViewById(R.id.appointmentHome_tv_jiuzheng));
        SeeDoctorActivity see = open(SeeDoctorActivity.class, next(home));
        // Waits until the family doctor's name is shown.
        until(see, "李明");
        tap(see.findViewById(R.id.seeDoctor_btn_submit));
        // Submitting with no slot chosen is refused.
        assertEquals("请选择预约时段", toast());
        pickSlot(see);
        tap(see.findViewById(R.id.seeDoctor_btn_submit));

        SureReservationActivity s = open(SureReservationActivity.class, next(see));
        EditText phone = s.findViewById(R.id.sureReservation_et_phone);
        // Empties the phone field to check that a contact number is required.
        phone.setText("");
        tap(s.findViewById(R.id.sureReservation_tv_submit));
        assertEquals("请输入联系电话", toast());
        phone.setText("13700000000");
        tap(s.findViewById(R.id.sureReservation_tv_submit));
        TestBackend.await(() -> Shadows.shadowOf(s).peekNextStartedActivity() != null);
        assertTrue(screenOf(next(s)).endsWith("ReservationSuccessActivity"));
        JsonObject stored = server.all("reservations").get(0);
        assertEquals("13700000000", stored.get("t_mobile").getAsString());
        // The stored reservation keeps the phone entered here and the doctor id D1 from the
        // backend data.
        assertEquals("D1", stored.get("r_doctorid").getAsString());
    }

    @Test
    public void serviceBookingAndPayingTheReservationOrder() {
        signed("13900000302", "李四");
        ReservationServiceActivity r = open(ReservationServiceActivity.class, intent(ReservationServiceActivity.class).putExtra("type", 4));
        pickSlot(r);
        tap(r.findViewById(R.id.seeDoctor_btn_submit));
        // With a slot chosen but no service item selected, submit is refused.
        assertEquals("请选择服务项目", toast());
        RecyclerView packs = laid(r.findViewById(R.id.mySign_recyclerView_service));
        for (int i = 0; i < packs.getChildCount(); i++) {
            ViewGroup items = packs.getChildAt(i).findViewById(R.id.itemReservationPackage_linear_items);
            // Taps the first item of each package whose text mentions 高血压 and that has items.
            if (texts(packs.getChildAt(i)).contains("高血压") && items.getChildCount() > 0) tap(items.getChildAt(0));
        }
        tap(r.findViewById(R.id.seeDoctor_btn_submit));
        ReservationSuccessActivity ok = confirm(next(r));
        List<JsonObject> orders = server.all("orders");
        assertEquals(1, orders.size());
        // Confirming the booking created exactly one order; its number is kept for the payment
        // check.
        String orderNo = orders.get(0).get("orderno").getAsString();

        tap(ok.findViewById(R.id.view_pay_tv_pay));
        // Paying before choosing a payment method is refused.
        assertEquals("请选择支付方式", toast());
        tap(ok.findViewById(R.id.view_pay_aliPay));
        tap(ok.findViewById(R.id.view_pay_tv_pay));
        untilToast("取消支付");
        // With PayTask.paid false, the payment ends in the cancel toast and the order's pay_state
        // stays "1".
        assertEquals("1", server.all("orders").get(0).get("pay_state").getAsString());

        PayTask.paid = true;
        tap(ok.findViewById(R.id.view_pay_tv_pay));
        until(ok, "恭喜您，预约成功~_~");
        // With paid set to true, the success text is shown; server.markPaid must then return true
        // for this order number.
        assertTrue(server.markPaid(orderNo));
    }

    @Test
    public void homeVisitNeedsAnAddress() {
        signed("13900000303", "王五");
        ReservationServiceActivity r = open(ReservationServiceActivity.class, intent(ReservationServiceActivity.class).putExtra("type", 2));
        pickSlot(r);
        RecyclerView packs = laid(r.findViewById(R.id.mySign_recyclerView_service));
        // Takes the first item of the first package.
        tap(((ViewGroup) packs.getChildAt(0).findViewById(R.id.itemReservationPackage_linear_items)).getChildAt(0));
        tap(r.findViewById(R.id.seeDoctor_btn_submit));
        assertEquals("请选择上门服务地址", toast());
        tap(r.findViewById(R.id.seeDoctor_tv_selectServiceAddress));
        Intent picker = next(r);
        // The address picker is opened with type 1234.
        assertEquals(1234, picker.getIntExtra("type", 0));
        AddressBean.MyaddressBean home = new AddressBean.MyaddressBean();
        home.setArea("南岸区");
        home.setAddress("花园路8号");
        // Returns a chosen address with result code 1024.
        Shadows.shadowOf(r).receiveResult(picker, 1024, new Intent().putExtra("address", home));
        tap(r.findViewById(R.id.seeDoctor_btn_submit));
        confirm(next(r));
        // The stored address is the area and the street joined with no separator: "南岸区" + "花园路8号".
        assertEquals("南岸区花园路8号", server.all("reservations").get(0).get("address").getAsString());
    }

    @Test
    public void specialistBooking() {
        signed("13900000304", "赵六");
        AppointmentExpertActivity x = open(AppointmentExpertActivity.class, intent(AppointmentExpertActivity.class));
        until(x, "赵六");
        EditText hospital = x.findViewById(R.id.appointmentExpert_xet_hospital);
        hospital.setText("");
        // Each missing field is reported in turn: hospital, then date, then time period.
        tap(x.findViewById(R.id.appointmentExpert_btn_submit));
        assertEquals("请输入医院名字", toast());
        hospital.setText("区人民医院");
        tap(x.findViewById(R.id.appointmentExpert_btn_submit));
        assertEquals("请选择日期", toast());
        tap(x.findViewById(R.id.appointmentExpert_tv_date));
        // Confirms the date dialog with its preset date.
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(x.findViewById(R.id.appointmentExpert_btn_submit));
        assertEquals("请选择时间段", toast());
        tap(x.findViewById(R.id.appointmentExpert_tv_time));
        // Item 0 of the time-period list is the morning, which appears in the remark as "时间:上午".
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        tap(x.findViewById(R.id.appointmentExpert_btn_submit));
        Intent sure = next(x);
        // The specialist booking reaches SureReservationActivity with type 3.
        assertEquals(3, sure.getIntExtra("type", 0));
        confirm(sure);
        String remark = server.all("reservations").get(0).get("remark").getAsString();
        assertTrue(remark, remark.startsWith("医院:区人民医院;") && remark.contains("时间:上午;"));
    }

    @Test
    public void tcmDoctorBookingAndHistory() {
        signed("13900000305", "孙七");
        AppointmentZYActivity zy = open(AppointmentZYActivity.class, intent(AppointmentZYActivity.class));
        TestBackend.await(() -> true);
        tap(zy.findViewById(R.id.appointmentExpert_btn_submit));
        // Submitting before a doctor is chosen is refused.
        assertEquals("专家信息不完整,请检查后再试", toast());
        tap(zy.findViewById(R.id.appointmentExpert_tv_reChoosedoctor));
        Intent choose = next(zy);
        ChooseZYDoctorActivity doctors = open(ChooseZYDoctorActivity.class, choose);
        EasyRecyclerView list = doctors.findViewById(R.id.easyRecyclerView);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Taps the list's second row to choose a doctor.
        tap(laid(list.getRecyclerView()).getChildAt(1));
        // Hands the doctor screen's result back to the booking screen with result code 1024.
        Shadows.shadowOf(zy).receiveResult(choose, 1024, Shadows.shadowOf(doctors).getResultIntent());
        tap(zy.findViewById(R.id.appointmentExpert_btn_submit));
        // Success is shown in a dialog; the stored appointment's activity_id is X1.
        TestBackend.await(() -> dialog().contains("预约成功"));
        assertEquals("X1", server.all("appointments").get(0).get("activity_id").getAsString());

        AppointmentZYHistory history = open(AppointmentZYHistory.class, intent(AppointmentZYHistory.class));
        // The history screen lists the signed-in user's booking by name.
        until(history, "孙七");
    }
}
