/*
 * Shows one order, named by its id and orderno extras, and offers cancel and pay while its
 * order_state is "1". initData reads the extras. onResume and the LoadingLayout reload action
 * fetch details through the presenter. setOrderDetails fills the rows and keeps the bean for the
 * pay button. Cancel asks for confirmation, calls presenter.cancelOrder, and cancelSuccess fetches
 * the details again. Pay opens one of two screens depending on the order type. The loading layout
 * shows its progress and no-network states only until the first details arrive.
 */
package com.dw.chopstickshealth.ui.my.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.home.appointment.ReservationSuccessActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

public class OrderDetailsActivity extends BaseMvpActivity<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {

    SuperTextView stvOrderNumber;
    SuperTextView stvBuyTime;
    SuperTextView stvBuyContent;
    SuperTextView stvPrice;
    LoadingLayout loadingLayout;
    SuperTextView stvPayState;
    TextView btnCancel;
    TextView btnPay;

    /**
     * These defaults are overwritten in initData; getStringExtra returns null for a missing extra.
     */
    private String id = "0";
    private String orderno = "";
    /**
     * The latest details response, read by the pay branch of onViewClicked.
     */
    private OrderDetails1Bean orderDetails;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        orderno = getIntent().getStringExtra("orderno");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, including the return from the pay screens this activity
        // opens.
        presenter.getOrderDetails(id, orderno);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getOrderDetails(id, orderno);
            }
        });
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    public void setOrderList(OrderListBean orderListBean) {

    }

    @Override
    public void setOrderDetails(OrderDetails1Bean orderDetails1Bean) {
        isFirst = false;
        this.orderDetails = orderDetails1Bean;
        stvOrderNumber.setRightString(orderDetails1Bean.getItem().getOrderno());
        stvBuyTime.setRightString(orderDetails1Bean.getItem().getCreatetime());
        stvBuyContent.setRightString(orderDetails1Bean.getItem().getOrdertitle());
        // The price is shown after the currency sign exactly as the server returned it, with no
        // number formatting.
        stvPrice.setRightString("￥" + orderDetails1Bean.getItem().getPay_price());
        stvPayState.setRightString(formatPayState(orderDetails1Bean.getItem().getPay_state()));

        // Order state "1" shows both buttons. Any other value, including null, which
        // TextUtils.equals handles, hides both.
        if (TextUtils.equals("1", orderDetails1Bean.getItem().getOrder_state())) {
            btnCancel.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelSuccess() {
        // Fetching again lets the buttons hide when the cancelled order's state is no longer "1".
        showMessage("取消订单成功");
        presenter.getOrderDetails(id, orderno);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Sets the layout to its content state after each request, then lets the base class finish
        // its own hiding.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Both buttons send their clicks here through OrderDetailsActivity_ViewBinding; the branch is
     * chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderDetails_btn_cancel:
                // The cancel request runs only after the user confirms the dialog, and it sends id
                // but not orderno.
                HSelector.choose(context, "您确认要取消此订单吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.cancelOrder(id);
                    }
                });
                break;
            case R.id.orderDetails_btn_pay:
                // Order type "1" opens ReservationSuccessActivity with a bean carrying state "1",
                // price and order number, using request code 121. Any other type opens PayActivity
                // with PAYMENTCODE 3.
                if (TextUtils.equals(orderDetails.getItem().getOrder_type(), "1")) {
                    ReservationSuccessBean.ItemBean successBean = new ReservationSuccessBean.ItemBean();
                    successBean.setState("1");
                    successBean.setPrice(orderDetails.getItem().getPay_price());
                    successBean.setOrderno(orderDetails.getItem().getOrderno());
                    Intent intent = new Intent(context, ReservationSuccessActivity.class);
                    intent.putExtra("data",successBean);
                    backHelper.forward(intent,121);
                } else {
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("PAYMENTCODE", 3);
                    intent.putExtra("orderNumber", orderDetails.getItem().getOrderno());
                    // Appending "" sends the price as a String extra whatever type the getter
                    // returns.
                    intent.putExtra("orderPrice", orderDetails.getItem().getPay_price() + "");
                    backHelper.forward(intent);
                }
                break;
        }
    }

    /**
     * Maps pay_state "1", "2" and "3" to their labels. Any other value, including null, gets the
     * last fallback label.
     */
    private String formatPayState(String pay_state) {
        if (TextUtils.equals("1", pay_state)) {
            return "未支付";
        } else if (TextUtils.equals("2", pay_state)) {
            return "已支付";
        } else if (TextUtils.equals("3", pay_state)) {
            return "已退款";
        } else {
            return "未知";
        }
    }

}
