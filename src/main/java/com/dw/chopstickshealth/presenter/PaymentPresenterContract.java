/*
 * Loads the current user's clinic bills and starts app payment for selected invoices. The request
 * is routed to an Alipay or WeChat endpoint, and the view's startPay receives the pay string.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.bean.PaymentOrderBean;
import com.dw.chopstickshealth.bean.request.OrderAppPayStartRequestBean;
import com.dw.chopstickshealth.iview.PaymentContract;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

public class PaymentPresenterContract extends BasePresenter<PaymentContract> {
    /**
     * Payment type codes compared against paytype in orderAppPayStart.
     */
    public static final int WX = 1;
    public static final int ALIPAY = 2;

    /**
     * Bills are looked up by the current user's getIcard value. No onError override is present, so
     * failures get only RxSubscriber's own handling.
     */
    public void getClinicPayItems() {
        ServiceFactory.createService(FactoryInters.class)
                .getClinicPayItems(App.getInstance().getUser_2().getIcard())
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<PaymentOrderBean>(mView) {
                    @Override
                    public void onNext(PaymentOrderBean paymentOrderBean) {
                        if (mView != null) {
                            mView.setClinicPayItems(paymentOrderBean);
                        }
                    }
                });
    }

    /**
     * Copies the invoice numbers, pay type, site and clinic organisation into one request bean.
     * That bean is used for both payment routes.
     */
    public void orderAppPayStart(String invoicenos, int paytype, String hisOrgId, String siteId, String hisOrgName) {
        OrderAppPayStartRequestBean orderAppPayStartRequestBean = new OrderAppPayStartRequestBean();
        App.getInstance().getUser_2();
        orderAppPayStartRequestBean.setInvoicenos(invoicenos);
        orderAppPayStartRequestBean.setPaytype(paytype);
        orderAppPayStartRequestBean.setSiteid(siteId);
        orderAppPayStartRequestBean.setHis_orgid(hisOrgId);
        orderAppPayStartRequestBean.setHis_orgname(hisOrgName);

        // paytype 2 uses orderAppPayStart. Its pay string goes in startPay's second argument and
        // the third is null.
        if (paytype == ALIPAY) {
            ServiceFactory.createService(FactoryInters.class)
                    .orderAppPayStart(orderAppPayStartRequestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean>(mView) {
                        @Override
                        public void onNext(OrderPayBean orderPayBean) {
                            if (mView != null) {
                                mView.startPay(paytype, orderPayBean.getPaystr(), null);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }

                    });
        } else if (paytype == WX) {
            // paytype 1 uses orderAppPayWx, and its pay string goes in the third argument. Any
            // other paytype sends nothing and shows no message.
            ServiceFactory.createService(FactoryInters.class)
                    .orderAppPayWx(orderAppPayStartRequestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean.WXPayInfo>(mView) {
                        @Override
                        public void onNext(OrderPayBean.WXPayInfo wxPayInfo) {
                            if (mView != null) {
                                mView.startPay(paytype, null, wxPayInfo.getPaystr());
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }

                    });
        }
    }

}
