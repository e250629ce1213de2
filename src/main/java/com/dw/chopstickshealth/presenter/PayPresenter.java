/*
 * Turns an order number into payment data for WeChat (WX) or Alipay. It calls a separate endpoint
 * for each, then hands the returned pay string to the view's startPay. Any other type only shows a
 * prompt.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.bean.response.AliPayBean;
import com.dw.chopstickshealth.iview.PayView;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Values accepted for getPayInfo's type argument. The same value is passed on to the server
     * and back to startPay.
     */
    public static final int WX = 1;
    public static final int ALIPAY = 2;

    public void getPayInfo(int type, String orderNumber) {
        if (type == WX || type == ALIPAY) {
            if (type == ALIPAY) {
                // Alipay goes through the API_V2 service, while WeChat below uses the default
                // service. Both send an empty first argument.
                ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters.class)
                        .orderAppPayAlipay("", orderNumber, type)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<AliPayBean>(mView) {
                            @Override
                            public void onNext(AliPayBean bean) {
                                if (mView != null) {
                                    // For Alipay the pay string fills startPay's second argument
                                    // and the third is null.
                                    mView.startPay(type, bean.getPayStr(), null);
                                }
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                super.onError(apiException);
                            }

                        });
            } else {
                ServiceFactory.createService(FactoryInters.class)
                        .orderAppPayWx("", orderNumber, type)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<OrderPayBean.WXPayInfo>(mView) {
                            @Override
                            public void onNext(OrderPayBean.WXPayInfo wxPayInfo) {
                                if (mView != null) {
                                    // For WeChat the pay string fills the third argument and the
                                    // second is null.
                                    mView.startPay(type, null, wxPayInfo.getPaystr());
                                }
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                super.onError(apiException);
                            }

                        });
            }
        } else {
            // Any type other than 1 or 2 shows this prompt and sends no request.
            mView.showMessage("请选择支付方式");
        }
    }

}
