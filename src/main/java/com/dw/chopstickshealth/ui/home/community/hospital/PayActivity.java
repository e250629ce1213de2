/*
 * Shows the payment step for a submitted order and switches the same layout to a success state
 * once payment is confirmed. The order number, price and a payment code come from the launching
 * intent, and the code picks the label and destination of the follow-up link after success. The
 * user picks Alipay or WeChat Pay, the pay button asks the presenter for payment data, and
 * startPay hands that data to the matching SDK. Success comes from the Alipay listener, from an
 * EventBus event, or at once when the price is empty or not positive.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.iview.PayView;
import com.dw.chopstickshealth.presenter.PayPresenter;
import com.dw.chopstickshealth.ui.home.appointment.ReservationServiceActivity;
import com.dw.chopstickshealth.ui.my.MySignActivity;
import com.dw.chopstickshealth.ui.my.order.MyOrderActivity;
import com.dw.chopstickshealth.utils.alipay.Alipay;
import com.dw.chopstickshealth.utils.alipay.PayResult;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseMvpActivity<PayView, PayPresenter> implements PayView {

    @BindView(R.id.reservationSuccess_tv_desc)
    TextView tvDesc;
    @BindView(R.id.reservationSuccess_look)
    TextView tvLook;
    @BindView(R.id.signWait_titleBar)
    TitleBar titleBar;
    @BindView(R.id.view_pay_aliPay)
    SuperTextView payAliPay;
    @BindView(R.id.view_pay_wxPay)
    SuperTextView payWxPay;
    @BindView(R.id.view_pay_tv_price)
    PriceTextView payTvPrice;
    @BindView(R.id.view_pay_tv_pay)
    TextView payTvPay;
    @BindView(R.id.reservationSuccess_linear_pay)
    LinearLayout linearPay;

    private Alipay alipay;
    /**
     * Stays 0 until a method is tapped; 2 means Alipay and 1 means WeChat Pay, the same numbering
     * startPay checks for type.
     */
    private int payMent=0;//支付方式
    private String orderNumber, orderPrice;
    /**
     * Read from the intent with a default of 0; the values 1, 2 and 3 each pick their own success
     * label and target, and any other value gets the generic ones.
     */
    private int paymentcode;

    @Override
    protected void initData() {
        // Must run before initView, which reads orderPrice, and before initListener, which
        // dereferences alipay.
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderPrice = getIntent().getStringExtra("orderPrice");
        paymentcode = getIntent().getIntExtra("PAYMENTCODE", 0);
        alipay = new Alipay(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is live only between onStart and onStop, so onMessageEvent sees only
        // events posted while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_success;
    }


    @Override
    protected void initView() {
        titleBar.setNameText("支付订单");
        // Forces the pay state: the pay section is visible and the follow-up link is hidden until
        // paySuccess runs.
        linearPay.setVisibility(View.VISIBLE);
        tvLook.setVisibility(View.GONE);
        tvDesc.setText("订单提交成功");
        payTvPrice.parsePrice(orderPrice).showSymbol("￥");
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        // For a free order, e.g. an orderPrice of "0" or "0.00", parseDouble gives 0 and the
        // success state is shown at once without any payment call.
        if (TextUtils.isEmpty(orderPrice) || Double.parseDouble(orderPrice) <= 0) {
            paySuccess(paymentcode);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                paySuccess(paymentcode);
            }

            @Override
            public void onWait(PayResult payResult) {

            }

            @Override
            public void onCancel(PayResult payResult) {
                showMessage("取消支付");
            }
        });
    }

    @OnClick({R.id.reservationSuccess_look, R.id.view_pay_aliPay, R.id.view_pay_wxPay, R.id.view_pay_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reservationSuccess_look:
                // The follow-up link routes by paymentcode: 1 to MySignActivity, 2 to
                // ReservationServiceActivity, and anything else to MyOrderActivity, where both the
                // 3 branch and the default branch also call backHelper.forward.
                if (paymentcode == 1) {
                    AppManager.getAppManager().goToActivityForName(MySignActivity.class);
                } else if (paymentcode == 2) {
                    AppManager.getAppManager().goToActivityForName(ReservationServiceActivity.class);
                } else if (paymentcode == 3) {
                    AppManager.getAppManager().goToActivityForName(MyOrderActivity.class);
                    backHelper.forward(MyOrderActivity.class);
                } else {
                    AppManager.getAppManager().goToActivityForName(MyOrderActivity.class);
                    backHelper.forward(MyOrderActivity.class);
                }
                break;
            case R.id.view_pay_aliPay:
                // The two methods exclude each other: selecting one clears the other's check icon
                // before marking itself.
                payWxPay.setRightIcon(null);
                payAliPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 2;
                break;
            case R.id.view_pay_wxPay:
                payAliPay.setRightIcon(null);
                payWxPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 1;
                break;
            case R.id.view_pay_tv_pay:
                // payMent is sent as it stands, still 0 if neither method was tapped.
                presenter.getPayInfo(payMent, orderNumber);
                break;
        }
    }

    @Override
    public void startPay(int type, String signData, OrderPayBean.WXPayInfo.WxBean wx) {
        // wx is read only when type is 1, so it may be null for an Alipay call; any type other
        // than 1 or 2 does nothing.
        if (type == 1) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = wx.getAppid();
            request.partnerId = wx.getPartnerid();
            request.prepayId = wx.getPrepayid();
            request.packageValue = wx.getPackageX();
            request.nonceStr = wx.getNoncestr();
            request.timeStamp = wx.getTimestamp();
            request.sign = wx.getSign();
            api.sendReq(request);
        } else if (type == 2) {
            alipay.pay(signData);
        }
    }
    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 101 counts as payment success; other event types are ignored.
        if (event.getType() == 101)
            paySuccess(paymentcode);

    }

    private void paySuccess(int paymentCode) {
        // Only sets visibility and text, so repeated calls from the listener and the event leave
        // the same state.
        linearPay.setVisibility(View.GONE);
        tvLook.setVisibility(View.VISIBLE);
        tvDesc.setText("支付成功");
        tvLook.setText(getTextString(paymentCode));
    }

    private String getTextString(int paymentCode) {
        // The labels pair with the branches in onViewClicked: 1 "go to my signings", 2 "continue
        // booking", 3 "go to my orders", any other value "go back to view".
        if (paymentCode == 1) {
            return "去我的签约查看";
        } else if (paymentCode == 2) {
            return "继续预约";
        } else if (paymentCode == 3) {
            return "去我的订单查看";
        } else {
            return "返回查看";
        }
    }


}
