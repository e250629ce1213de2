/*
 * Robolectric tests of paying clinic bills and of buying service packages, each against a fresh
 * backend. Payments go through PayTask, whose static paid flag the tests set: false makes a
 * payment end in the cancel toast, true lets it succeed, and tearDown puts it back to false and
 * logs out. The backend's "orders" collection is checked after each flow: an order left unpaid
 * reads pay_state "1", and one taken through payWithAlipay, which ends with server.markPaid, reads
 * "2". Helpers wait for list items and lay lists out before rows are tapped.
 */
package com.dw.chopstickshealth.home;

import static com.dw.chopstickshealth.home.HomeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.QHSignSureActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.ServicePackageActivity;
import com.dw.chopstickshealth.ui.home.payment.PaymentActivity;
import com.dw.chopstickshealth.ui.service.BuyServicePackagesActivity;
import com.dw.chopstickshealth.ui.service.ChosenServicePackagesActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
    }

    @After
    public void tearDown() {
        PayTask.paid = false;
        App.getInstance().loginOut();
    }

    /**
     * Takes a root view because the lists live inside fragments or inside an activity's decor
     * view.
     */
    private static RecyclerView list(android.view.View root, int id) {
        EasyRecyclerView l = root.findViewById(id);
        TestBackend.await(() -> l.getAdapter() != null && l.getAdapter().getItemCount() > 0);
        return laid(l.getRecyclerView());
    }

    private static void tapRow(RecyclerView rv, int row) {
        // laid() runs again before each tap, since earlier taps may have changed the rows.
        tap(laid(rv).getChildAt(row));
        TestBackend.await(() -> true);
    }

    /** Taps a row of the list as the screen lays it out at the display's size. */
    private static void tapShown(Activity screen, EasyRecyclerView list, int row) {
        shown(screen);
        tap(list.getRecyclerView().getChildAt(row));
        TestBackend.await(() -> true);
    }

    /** Pays on PayActivity with Alipay: unpaid first, then paid, and the payment service's notice marks the order. */
    private void payWithAlipay(PayActivity pay, String orderNo) {
        // Alipay is chosen first; with paid still false the first attempt ends in the cancel
        // toast.
        tap(pay.findViewById(R.id.view_pay_aliPay));
        tap(pay.findViewById(R.id.view_pay_tv_pay));
        untilToast("取消支付");
        // From here the same pay button succeeds and the screen shows the success text.
        PayTask.paid = true;
        tap(pay.findViewById(R.id.view_pay_tv_pay));
        until(pay, "支付成功");
        server.markPaid(orderNo);
    }

    @Test
    public void clinicBillsOfOneHospitalPaid() {
        TestBackend.loggedIn("13900000401", "钱八", "500108199001011234", "500108000000");
        PaymentActivity p = open(PaymentActivity.class, intent(PaymentActivity.class));
        Fragment toPay = p.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(toPay.getView(), R.id.easyRecyclerView);
        tap(toPay.getView().findViewById(R.id.payment_btn_pay));
        // Paying with nothing selected gives a toast asking to pick a bill.
        assertEquals("请选择你想要付款的单据", toast());
        tapRow(rows, 1);
        tapRow(rows, 2);
        // Rows 1 and 2 belong to different hospitals, so selecting row 2 after row 1 is refused
        // with this toast.
        assertEquals("不同的就诊医院不能一起付款", toast());
        // Row 0 is accepted next to row 1, so those two share a hospital.
        tapRow(rows, 0);
        tap(toPay.getView().findViewById(R.id.payment_btn_pay));
        AlertDialog ways = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pay opens a dialog listing payment ways; item 0 is chosen.
        Shadows.shadowOf(ways.getListView()).performItemClick(0);
        untilToast("取消支付");
        List<JsonObject> orders = server.all("orders");
        assertEquals(1, orders.size());
        // The cancelled payment still leaves one order behind, unpaid with pay_state "1".
        assertEquals("1", orders.get(0).get("pay_state").getAsString());

        // Paying again with paid set creates a second order and, on success, starts a screen with
        // jump "payment".
        PayTask.paid = true;
        tap(toPay.getView().findViewById(R.id.payment_btn_pay));
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        TestBackend.await(() -> Shadows.shadowOf(p).peekNextStartedActivity() != null);
        assertEquals("payment", next(p).getStringExtra("jump"));
        // markPaid must report true for the second order's number.
        assertTrue(server.markPaid(server.all("orders").get(1).get("orderno").getAsString()));

        tap(toPay.getView().findViewById(R.id.payment_cb_selectAll));
        tap(toPay.getView().findViewById(R.id.payment_btn_pay));
        // Selecting all mixes hospitals, so paying is refused with the same toast.
        assertEquals("不同的就诊医院不能一起付款", toast());
    }

    /** A refused first load of the bills shows the error view instead of loading for ever. */
    @Test
    public void refusedBillsShowTheError() {
        TestBackend.loggedIn("13900000405", "郑二", "", "500108000000");
        // fresh() runs after the login, and the test then expects the login-expired toast followed
        // by the load-failed text in place of the list.
        TestBackend.fresh();
        PaymentActivity p = open(PaymentActivity.class, intent(PaymentActivity.class));
        untilToast("登录已失效，请重新登录");
        until(p, "加载失败，请检查网络");
    }

    @Test
    public void buyAServicePackageAndPay() {
        signed("13900000402", "孙九");
        BuyServicePackagesActivity b = open(BuyServicePackagesActivity.class, intent(BuyServicePackagesActivity.class)
                .putExtra("org_id", "ORG1").putExtra("PAYMENTCODE", 3));
        // Waits until more than one fragment exists, so the package tabs have been built.
        TestBackend.await(() -> b.getSupportFragmentManager().getFragments().size() > 1);
        tap(b.findViewById(R.id.service_packages_tv_submit));
        // Submitting with nothing chosen gives a toast asking for at least one package.
        assertEquals("请至少选择一项服务包", toast());
        Fragment first = b.getSupportFragmentManager().getFragments().get(0);
        RecyclerView packs = list(first.getView(), R.id.easyRecyclerView);
        // The choose icon on the first package row selects it.
        tap(packs.getChildAt(0).findViewById(R.id.item_servicePackage_iv_choose));
        tap(b.findViewById(R.id.service_packages_tv_submit));
        ChosenServicePackagesActivity chosen = open(ChosenServicePackagesActivity.class, next(b));
        tap(chosen.findViewById(R.id.service_packages_tv_submit));
        // Submitting on the chosen screen creates the order; the test waits for the start of the
        // pay screen.
        TestBackend.await(() -> Shadows.shadowOf(chosen).peekNextStartedActivity() != null);
        Intent pay = next(chosen);
        String orderNo = pay.getStringExtra("orderNumber");
        // The pay screen receives the same order number the backend stored.
        assertEquals(orderNo, server.all("orders").get(0).get("orderno").getAsString());
        payWithAlipay(open(PayActivity.class, pay), orderNo);
        // After payWithAlipay the stored order reads pay_state "2".
        assertEquals("2", server.all("orders").get(0).get("pay_state").getAsString());
    }

    @Test
    public void buyACustomPackage() {
        signed("13900000403", "周十");
        BuyServicePackagesActivity b = open(BuyServicePackagesActivity.class, intent(BuyServicePackagesActivity.class)
                .putExtra("org_id", "ORG1").putExtra("isSigned", true).putExtra("PAYMENTCODE", 3));
        TestBackend.await(() -> b.getSupportFragmentManager().getFragments().size() > 1);
        List<Fragment> tabs = b.getSupportFragmentManager().getFragments();
        // The custom tab's fragment is the last one the manager holds.
        Fragment custom = tabs.get(tabs.size() - 1);
        TabLayout bar = b.findViewById(R.id.service_packages_tabLayout);
        for (int t = 0; t < bar.getTabCount(); t++) {
            // The tab is found by its label and selected through its view, as a user would.
            if ("Z(自定义)".contentEquals(bar.getTabAt(t).getText())) tap(bar.getTabAt(t).view);
        }
        EasyRecyclerView projects = custom.getView().findViewById(R.id.composite_package_easyRecyclerView_package_project);
        TestBackend.await(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0);
        tapShown(b, projects, 0);
        // Tapping the first project a second time gives an already-chosen dialog instead of adding
        // it twice.
        tapShown(b, projects, 0);
        assertTrue(dialog().contains("该服务项目您已经选中"));
        tapShown(b, projects, 1);
        tapShown(b, projects, 2);
        // The three distinct projects add up to 110.0, shown with the yuan sign.
        assertEquals("￥110.0", ((TextView) custom.getView().findViewById(R.id.composite_package_tv_total_price_selected)).getText().toString());
        tap(b.findViewById(R.id.service_packages_tv_submit));
        // Submitting a custom package asks for confirmation; the positive button goes on to the
        // chosen screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ChosenServicePackagesActivity chosen = open(ChosenServicePackagesActivity.class, next(b));
        // The custom package is named after the resident, ending in "的自由组合包".
        assertTrue(screen(chosen).contains("周十的自由组合包"));
        tap(chosen.findViewById(R.id.service_packages_tv_submit));
        TestBackend.await(() -> Shadows.shadowOf(chosen).peekNextStartedActivity() != null);
        assertTrue(screenOf(next(chosen)).endsWith("PayActivity"));
        JsonObject order = server.all("orders").get(0);
        // The order title puts "服务包 " before the package name, and the total matches the 110.0
        // shown on screen.
        assertEquals("服务包 周十的自由组合包", order.get("ordertitle").getAsString());
        assertEquals(110.0, order.get("total_price").getAsDouble(), 0.001);
    }

    @Test
    public void qhSignConfirmWithPackages() {
        signed("13900000404", "吴一");
        QHSignSureActivity q = open(QHSignSureActivity.class, intent(QHSignSureActivity.class));
        until(q, "李明");
        RecyclerView current = laid(q.findViewById(R.id.mySign_recyclerView_service));
        // Each deletion is confirmed in its dialog and the list laid out again, so the loop sees
        // the remaining rows and stops when none are left.
        while (current.getChildCount() > 0) {
            tap(current.getChildAt(0).findViewById(R.id.item_servicePackage_tv_delete));
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            laid(current);
        }
        tap(q.findViewById(R.id.continueSign_tv_submit));
        // With no packages left, submit gives a toast asking to choose a package.
        assertEquals("请选择服务包", toast());
        tap(q.findViewById(R.id.sign_tv_morePackage));
        Intent select = next(q);
        ServicePackageActivity packs = open(ServicePackageActivity.class, select);
        RecyclerView rows = list(packs.getWindow().getDecorView(), R.id.easyRecyclerView);
        // Only the row whose text names the wanted package has its choose icon tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("高血压管理包")) tap(rows.getChildAt(i).findViewById(R.id.item_servicePackage_iv_choose));
        }
        tap(packs.findViewById(R.id.servicePackage_tv_submit));
        // The package screen's result intent is handed back to the sign screen with result code
        // 1024 through receiveResult.
        Shadows.shadowOf(q).receiveResult(select, 1024, Shadows.shadowOf(packs).getResultIntent());
        tap(q.findViewById(R.id.continueSign_tv_submit));
        TestBackend.await(() -> Shadows.shadowOf(q).peekNextStartedActivity() != null);
        Intent pay = next(q);
        // The new order's number is the one the pay screen receives.
        assertEquals(server.all("orders").get(0).get("orderno").getAsString(), pay.getStringExtra("orderNumber"));
    }
}
