package com.dw.chopstickshealth.home;

import static com.dw.chopstickshealth.home.HomeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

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
        located();
    }

    @After
    public void tearDown() {
        PayTask.paid = false;
        App.getInstance().loginOut();
    }

    private static RecyclerView list(android.view.View root, int id) {
        EasyRecyclerView l = root.findViewById(id);
        TestBackend.await(() -> l.getAdapter() != null && l.getAdapter().getItemCount() > 0);
        return laid(l.getRecyclerView());
    }

    private static void tap(RecyclerView rv, int row) {
        laid(rv).getChildAt(row).performClick();
        TestBackend.await(() -> true);
    }

    /** Pays on PayActivity with Alipay: refused until the order is marked paid. */
    private void payWithAlipay(PayActivity pay, String orderNo) {
        pay.findViewById(R.id.view_pay_aliPay).performClick();
        pay.findViewById(R.id.view_pay_tv_pay).performClick();
        TestBackend.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        server.markPaid(orderNo);
        PayTask.paid = true;
        pay.findViewById(R.id.view_pay_tv_pay).performClick();
        TestBackend.await(() -> screen(pay).contains("支付成功"));
    }

    @Test
    public void clinicBillsOfOneHospitalPaid() {
        TestBackend.loggedIn("13900000401", "钱八", "500108199001011234", "500108000000");
        PaymentActivity p = open(PaymentActivity.class, intent(PaymentActivity.class));
        Fragment toPay = p.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(toPay.getView(), R.id.easyRecyclerView);
        toPay.getView().findViewById(R.id.payment_btn_pay).performClick();
        assertEquals("请选择你想要付款的单据", toast());
        tap(rows, 0);
        tap(rows, 2);
        assertEquals("不同的就诊医院不能一起付款", toast());
        tap(rows, 1);
        toPay.getView().findViewById(R.id.payment_btn_pay).performClick();
        AlertDialog ways = (AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(ways.getListView()).performItemClick(0);
        TestBackend.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = server.all("orders");
        assertEquals(1, orders.size());
        assertEquals("1", orders.get(0).get("pay_state").getAsString());

        server.markPaid(orders.get(0).get("orderno").getAsString());
        PayTask.paid = true;
        toPay.getView().findViewById(R.id.payment_btn_pay).performClick();
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        TestBackend.await(() -> Shadows.shadowOf(p).peekNextStartedActivity() != null);
        assertEquals("payment", next(p).getStringExtra("jump"));

        toPay.getView().findViewById(R.id.payment_cb_selectAll).performClick();
        toPay.getView().findViewById(R.id.payment_btn_pay).performClick();
        assertEquals("不同的就诊医院不能一起付款", toast());
    }

    @Test
    public void buyAServicePackageAndPay() {
        signed("13900000402", "孙九");
        BuyServicePackagesActivity b = open(BuyServicePackagesActivity.class, intent(BuyServicePackagesActivity.class)
                .putExtra("org_id", "ORG1").putExtra("PAYMENTCODE", 3));
        TestBackend.await(() -> b.getSupportFragmentManager().getFragments().size() > 1);
        b.findViewById(R.id.service_packages_tv_submit).performClick();
        assertEquals("请至少选择一项服务包", toast());
        Fragment first = b.getSupportFragmentManager().getFragments().get(0);
        RecyclerView packs = list(first.getView(), R.id.easyRecyclerView);
        packs.getChildAt(0).findViewById(R.id.item_servicePackage_iv_choose).performClick();
        b.findViewById(R.id.service_packages_tv_submit).performClick();
        ChosenServicePackagesActivity chosen = open(ChosenServicePackagesActivity.class, next(b));
        chosen.findViewById(R.id.service_packages_tv_submit).performClick();
        TestBackend.await(() -> Shadows.shadowOf(chosen).peekNextStartedActivity() != null);
        Intent pay = next(chosen);
        String orderNo = pay.getStringExtra("orderNumber");
        assertEquals(orderNo, server.all("orders").get(0).get("orderno").getAsString());
        payWithAlipay(open(PayActivity.class, pay), orderNo);
        assertEquals("2", server.all("orders").get(0).get("pay_state").getAsString());
    }

    @Test
    public void buyACustomPackage() {
        signed("13900000403", "周十");
        BuyServicePackagesActivity b = open(BuyServicePackagesActivity.class, intent(BuyServicePackagesActivity.class)
                .putExtra("org_id", "ORG1").putExtra("isSigned", true).putExtra("PAYMENTCODE", 3));
        TestBackend.await(() -> b.getSupportFragmentManager().getFragments().size() > 1);
        List<Fragment> tabs = b.getSupportFragmentManager().getFragments();
        Fragment custom = tabs.get(tabs.size() - 1);
        RecyclerView projects = list(custom.getView(), R.id.composite_package_easyRecyclerView_package_project);
        tap(projects, 0);
        tap(projects, 0);
        assertTrue(dialog().contains("该服务项目您已经选中"));
        b.findViewById(R.id.service_packages_tv_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChosenServicePackagesActivity chosen = open(ChosenServicePackagesActivity.class, next(b));
        assertTrue(screen(chosen).contains("周十的自由组合包"));
        chosen.findViewById(R.id.service_packages_tv_submit).performClick();
        TestBackend.await(() -> Shadows.shadowOf(chosen).peekNextStartedActivity() != null);
        assertTrue(screenOf(next(chosen)).endsWith("PayActivity"));
        assertTrue(server.all("orders").get(0).toString().contains("周十的自由组合包"));
    }

    @Test
    public void qhSignConfirmWithPackages() {
        signed("13900000404", "吴一");
        QHSignSureActivity q = open(QHSignSureActivity.class, intent(QHSignSureActivity.class));
        TestBackend.await(() -> screen(q).contains("李明"));
        q.findViewById(R.id.continueSign_tv_submit).performClick();
        assertEquals("请选择服务包", toast());
        q.findViewById(R.id.sign_tv_morePackage).performClick();
        Intent select = next(q);
        ServicePackageActivity packs = open(ServicePackageActivity.class, select);
        RecyclerView rows = list(packs.getWindow().getDecorView(), R.id.easyRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("高血压管理包")) rows.getChildAt(i).findViewById(R.id.item_servicePackage_iv_choose).performClick();
        }
        packs.findViewById(R.id.servicePackage_tv_submit).performClick();
        Shadows.shadowOf(q).receiveResult(select, 1024, Shadows.shadowOf(packs).getResultIntent());
        q.findViewById(R.id.continueSign_tv_submit).performClick();
        TestBackend.await(() -> Shadows.shadowOf(q).peekNextStartedActivity() != null);
        Intent pay = next(q);
        assertEquals(server.all("orders").get(0).get("orderno").getAsString(), pay.getStringExtra("orderNumber"));
    }
}
