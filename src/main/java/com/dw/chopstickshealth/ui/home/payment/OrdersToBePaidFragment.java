/*
 * Lists unpaid clinic invoices, lets the user select several from one hospital, shows their summed
 * price and pays them through WeChat Pay or Alipay. Loading goes from lazyLoad or pull-to-refresh
 * to getClinicPayItems and then to setClinicPayItems. Row taps and select-all update selectedBean,
 * the reference invoice whose hospital and pay types govern selection and payment. The pay button
 * checks that every chosen invoice has the same hospital, offers the ways allowed by his_paytype
 * and calls orderAppPayStart; the presenter answers through startPay, which hands off to the SDK.
 * Success comes from the Alipay listener or an EventBus event of type 101, and both open
 * ReservationSuccessActivity.
 */
package com.dw.chopstickshealth.ui.home.payment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.PaymentOrderAdapter;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.bean.PaymentOrderBean;
import com.dw.chopstickshealth.bean.PaymentOrderBean.InvoiceitemsBean;
import com.dw.chopstickshealth.iview.PaymentContract;
import com.dw.chopstickshealth.presenter.PaymentPresenterContract;
import com.dw.chopstickshealth.ui.home.appointment.ReservationSuccessActivity;
import com.dw.chopstickshealth.utils.alipay.Alipay;
import com.dw.chopstickshealth.utils.alipay.PayResult;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.ui.LazyLoadMvpFragment;
import com.rxmvp.http.exception.ApiException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：待支付
 */
public class OrdersToBePaidFragment extends LazyLoadMvpFragment<PaymentContract, PaymentPresenterContract> implements PaymentContract {

    /**
     * Filled by OrdersToBePaidFragment_ViewBinding; btnPay and cbSelectAll also route their clicks
     * to onViewClicked.
     */
    TextView btnPay;
    EasyRecyclerView easyRecyclerView;

    CheckBox cbSelectAll;
    TextView tvTotalPrice;
    LinearLayout linearPay;

    PaymentOrderAdapter adapter;
    /**
     * Holds the reference invoice; its his_orgid limits which rows may join the selection and its
     * his_paytype limits the offered pay ways.
     */
    private InvoiceitemsBean selectedBean;

    /**
     * Created in initData, and initListener sets its result listener, so initListener fails on
     * null if it runs before initData.
     */
    private Alipay alipay;//支付宝支付

    public static OrdersToBePaidFragment newInstance() {
        return new OrdersToBePaidFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_orders_to_be_paid;
    }

    @Override
    public PaymentPresenterContract initPresenter() {
        return new PaymentPresenterContract();
    }

    @Override
    protected void lazyLoad() {
        if (isFirst) {
            presenter.getClinicPayItems();
        }
    }

    @Override
    protected void initData() {
        alipay = new Alipay(getActivity());
    }

    @Override
    protected void initView() {
        // Starts as an empty bean so the first row tap sees an empty his_orgid and adopts the
        // tapped row.
        selectedBean = new InvoiceitemsBean();
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setAdapter(adapter = new PaymentOrderAdapter(context));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getClinicPayItems();
            }
        });
        adapter.setOnHandlerListener(new PaymentOrderAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                // On the first pick, or when no row is selected, the clicked row becomes the
                // reference hospital. Later picks keep that hospital while any row stays selected.
                if (TextUtils.isEmpty(selectedBean.getHis_orgid()) || adapter.getChooseData().isEmpty()) {
                    selectedBean = adapter.getItem(position);
                    adapter.getItem(position).setSelected(!adapter.getItem(position).isSelected());
                    tvTotalPrice.setText("￥ " + calculateTotalPrice(adapter.getChooseData()));
                    adapter.notifyDataSetChanged();
                } else {
                    // A row from another hospital is refused with a message, and the selection and
                    // total stay unchanged.
                    if (!TextUtils.equals(selectedBean.getHis_orgid(), adapter.getItem(position).getHis_orgid()))
                        showMessage("不同的就诊医院不能一起付款");
                    else {
                        // A manual toggle unchecks select-all because the selection no longer
                        // comes from that checkbox.
                        cbSelectAll.setChecked(false);
                        adapter.getItem(position).setSelected(!adapter.getItem(position).isSelected());
                        tvTotalPrice.setText("￥ " + calculateTotalPrice(adapter.getChooseData()));
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        });
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult mPayResult) {
                paySuccess();
            }

            @Override
            public void onWait(PayResult mPayResult) {

            }

            @Override
            public void onCancel(PayResult mPayResult) {
                showMessage("取消支付");
            }
        });
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop; an event of type 101
     * takes the same success path as an Alipay success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 101) {
            paySuccess();
        }
    }

    /**
     * Handles both the pay button and the select-all checkbox, told apart by view id.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.payment_btn_pay:
                if (adapter.getChooseData() != null && adapter.getChooseData().size() > 0) {
                    // Select-all selects rows from every hospital, so the selection is checked
                    // again against selectedBean before paying.
                    if (!isSelectedOrgIdsEqual(adapter.getChooseData())) {
                        showMessage("不同的就诊医院不能一起付款");
                        return;
                    }
                    // The offered ways come from his_paytype: containing both "1" and "2" gives 3,
                    // only "1" gives 1, only "2" gives 2, and neither gives 0.
                    int payWay = 0;
                    if (selectedBean.getHis_paytype().contains("1") && selectedBean.getHis_paytype().contains("2"))
                        payWay = 3;
                    else if (selectedBean.getHis_paytype().contains("1"))
                        payWay = 1;
                    else if (selectedBean.getHis_paytype().contains("2"))
                        payWay = 2;

                    HSelector.choosePaymentWay(context, payWay, new HSelector.TransparentDialogListener.OnChoosePaymentWay() {
                        @Override
                        public void onAlipay() {
                            // This calls the base showLoading, because the override below shows
                            // progress only before the first load.
                            OrdersToBePaidFragment.super.showLoading();
                            // Way 2 here matches the Alipay case in startPay, and way 1 below
                            // matches WeChat; the invoice numbers are joined by getInvoicenos.
                            presenter.orderAppPayStart(getInvoicenos(adapter.getChooseData()), 2, selectedBean.getHis_orgid(), selectedBean.getSiteid(), selectedBean.getHis_orgname());
                        }

                        @Override
                        public void onWeChatPay() {
                            OrdersToBePaidFragment.super.showLoading();
                            presenter.orderAppPayStart(getInvoicenos(adapter.getChooseData()), 1, selectedBean.getHis_orgid(), selectedBean.getSiteid(), selectedBean.getHis_orgname());
                        }
                    });
                } else {
                    showMessage("请选择你想要付款的单据");
                }
                break;
            case R.id.payment_cb_selectAll:
                // Ignored until the first list has arrived; when checked, every row is selected
                // and the first row becomes the reference.
                if (!isFirst) {
                    // Selecting all makes the first row's hospital the reference one.
                    if (cbSelectAll.isChecked())
                        selectedBean = adapter.getAllData().get(0);
                    adapter.selectAll(cbSelectAll.isChecked());
                    tvTotalPrice.setText("￥ " + calculateTotalPrice(adapter.getChooseData()));
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // The pay bar is hidden while the first load shows its progress view.
        if (isFirst){
            linearPay.setVisibility(View.GONE);
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    public void apiException(ApiException e) {
        // Once data exists, a failure only stops the refresh spinner and keeps the current rows.
        if (isFirst) easyRecyclerView.showError();
        else easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void setClinicPayItems(PaymentOrderBean data) {
        isFirst = false;
        // A reply with invoices shows the pay bar and replaces the rows; a null or empty reply
        // hides the bar and shows the empty view.
        if (data != null && data.getInvoiceitems() != null && data.getInvoiceitems().size() > 0) {
            linearPay.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.addAll(data.getInvoiceitems());
        } else {
            linearPay.setVisibility(View.GONE);
            easyRecyclerView.showEmpty();
        }
    }

    @Override
    public void startPay(int paywayid, String siteId, OrderPayBean.WXPayInfo.WxBean data) {
        // paywayid 1 builds a WeChat PayReq from the fields the server returned, and 2 starts
        // Alipay with siteId; any other value does nothing.
        switch (paywayid) {
            case 1://微信
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = data.getAppid();
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.packageValue = data.getPackageX();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                wxapi.sendReq(request);
                break;
            case 2://支付宝
                alipay.pay(siteId);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so payment events reach the fragment only while it
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Adds the price of every item in every chosen invoice as BigDecimal, so many amounts add up
     * without double rounding drift; an empty selection yields "0.0", from the one-decimal start
     * value.
     */
    private String calculateTotalPrice(List<InvoiceitemsBean> chooseData) {
        BigDecimal price = BigDecimal.valueOf(0.0);
        for (InvoiceitemsBean datum : chooseData) {
            List<InvoiceitemsBean.ItemsBean> items = datum.getItems();
            for (InvoiceitemsBean.ItemsBean item : items) {
                price = price.add(BigDecimal.valueOf(item.getPrice()));
            }
        }
        return price.toString();
    }

    /**
     * Returns true when every chosen invoice has selectedBean's his_orgid, or when the list is
     * empty; TextUtils.equals treats two nulls as equal.
     */
    private Boolean isSelectedOrgIdsEqual(List<InvoiceitemsBean> chooseData) {
        for (InvoiceitemsBean datum : chooseData) {
            if (!TextUtils.equals(selectedBean.getHis_orgid(), datum.getHis_orgid())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the non-empty invoice numbers with ";" and drops the final separator: "A", "", "B"
     * gives "A;B", and none gives "".
     */
    private String getInvoicenos(List<InvoiceitemsBean> chooseData) {
        StringBuilder paymentIds = new StringBuilder();
        for (InvoiceitemsBean datum : chooseData) {
            if (!TextUtils.isEmpty(datum.getInvoice_no())) {
                paymentIds.append(datum.getInvoice_no()).append(";");
            }
        }
        return paymentIds.length() == 0 ? "" : paymentIds.substring(0, paymentIds.length() - 1);
    }

    /**
     * Request code 0 lets onActivityResult reload the list when this screen returns 1024.
     */
    private void paySuccess() {
        Intent intent = new Intent(getActivity(), ReservationSuccessActivity.class);
        intent.putExtra("jump", "payment");
        backHelper.forward(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resetting isFirst makes the reload behave like a first load, with full-screen progress
        // and the error view on failure.
        if (requestCode == 0 && resultCode == 1024) {
            isFirst = true;
            presenter.getClinicPayItems();
        }
    }
}
