/*
 * Shows the result of a submitted appointment and, while the order still awaits payment, lets the
 * user pay through the WeChat SDK or the Alipay helper. initData reads the reservation item and a
 * jump flag from the intent. initView then shows one of three layouts: the pay panel, the success
 * view, or a plain payment result. Tapping pay asks PayPresenter for pay info, which comes back
 * through startPay. Success arrives from the Alipay listener or from an EventBus event while the
 * screen is started, and both paths end in paySuccess.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.iview.PayView;
import com.dw.chopstickshealth.presenter.PayPresenter;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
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

/**
 * 预约成功
 */
public class ReservationSuccessActivity extends BaseMvpActivity<PayView, PayPresenter> implements PayView {

    TitleBar titleBar;
    TextView tvDesc;
    TextView tvLook;
    SuperTextView payAliPay;
    SuperTextView payWxPay;
    PriceTextView payTvPrice;
    TextView payTvPay;
    LinearLayout linearPay;
    /**
     * Chosen payment channel: 0 until a channel row is tapped, 1 for WeChat, 2 for Alipay.
     * startPay does nothing for any other value.
     */
    private int payMent = 0;
    private ReservationSuccessBean.ItemBean reservationBean;
    /**
     * Intent extra; when no reservation item was passed and it equals "payment", the screen is
     * retitled as a payment result.
     */
    private String jump;
    private Alipay alipay;

    @Override
    protected void initData() {
        // May be null, in which case initView hides both the pay panel and the look button.
        reservationBean = (ReservationSuccessBean.ItemBean) getIntent().getSerializableExtra("data");
        jump = getIntent().getStringExtra("jump");
        alipay = new Alipay(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced over repeated
        // start/stop cycles, since EventBus rejects a second registration of the same subscriber.
        // It also limits event delivery to the time the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void initView() {
        if (reservationBean != null) {
            // State "1" means the order still needs payment. The pay panel shows the price with
            // neither channel ticked, so payMent stays 0 until the user picks one. Any other state
            // goes straight to the success view.
            if (TextUtils.equals("1", reservationBean.getState())) {
                linearPay.setVisibility(View.VISIBLE);
                tvLook.setVisibility(View.GONE);
                tvDesc.setText("订单提交成功~_~");
                payTvPrice.parsePrice(reservationBean.getPrice()).showSymbol("￥");
                payAliPay.setRightIcon(null);
                payWxPay.setRightIcon(null);
            } else {
                paySuccess();
            }
        } else {
            // Only the title and text change here; the pay panel and look button are hidden either
            // way.
            if (jump != null && TextUtils.equals("payment", jump)) {
                titleBar.setNameText("支付订单");
                tvDesc.setText("恭喜您，支付成功~_~");
            }
            linearPay.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                finishActivice();
            }
        });
        // Alipay results reach this screen only through this listener. A waiting result leaves the
        // view unchanged, and a cancel only shows a toast.
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                paySuccess();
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

    @Override
    public void onBackPressed() {
        finishActivice();
    }

    /**
     * Sets result 1024 before finishing, then closes each earlier booking screen that AppManager
     * still holds, so going back does not return into the finished flow.
     */
    private void finishActivice() {
        this.setResult(1024);
        AppManager.getAppManager().finishActivity(SureReservationActivity.class);
        AppManager.getAppManager().finishActivity(SeeDoctorActivity.class);
        AppManager.getAppManager().finishActivity(ReservationServiceActivity.class);
        AppManager.getAppManager().finishActivity(AppointmentHomeActivity.class);
        backHelper.backward();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reservationSuccess_look:
                finishActivice();
                // The appointment list is opened, after the booking screens are closed, only when
                // the reservation has an id.
                if (!TextUtils.isEmpty(reservationBean.getId())) {
                    backHelper.forward(MyAppointmentActivity.class);
                }
                break;
            case R.id.view_pay_aliPay:
            case R.id.view_pay_wxPay:
                showPayType(view.getId());
                break;
            case R.id.view_pay_tv_pay:
                // The presenter's reply comes back through startPay carrying the payMent value.
                presenter.getPayInfo(payMent, reservationBean.getOrderno());
                break;
        }
    }

    private void showPayType(int resId) {
        // Both ticks are cleared first, so only the tapped channel ends up ticked and payMent
        // matches it.
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        switch (resId) {
            case R.id.view_pay_aliPay:
                payAliPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 2;
                break;
            case R.id.view_pay_wxPay:
                payWxPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 1;
                break;
        }
    }

    @Override
    public void startPay(int payMent, String orderNumber, OrderPayBean.WXPayInfo.WxBean wxBean) {
        //微信支付
        switch (payMent) {
            case 1:
                // The API object is registered with the app id before the request is sent; each
                // PayReq field is copied from the server's WeChat pay info.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID");
                msgApi.registerApp("WX_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxBean.getAppid();
                request.partnerId = wxBean.getPartnerid();
                request.prepayId = wxBean.getPrepayid();
                request.packageValue = wxBean.getPackageX();
                request.nonceStr = wxBean.getNoncestr();
                request.timeStamp = wxBean.getTimestamp();
                request.sign = wxBean.getSign();
                msgApi.sendReq(request);
                break;
            case 2:
                // For Alipay only the order number is passed; the outcome comes back through the
                // listener set in initListener.
                alipay.pay(orderNumber);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread, so paySuccess can change views directly.
        if (event.getType() == 101)
            paySuccess();
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter();
    }

    /**
     * Hides the pay panel and shows the look button, which leads to the appointment list.
     */
    private void paySuccess() {
        linearPay.setVisibility(View.GONE);
        tvLook.setVisibility(View.VISIBLE);
        tvDesc.setText("恭喜您，预约成功~_~");
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_success;
    }

}
