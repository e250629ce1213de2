/*
 * Extends BaseView directly, adding a clinic pay-items callback and a startPay identical to the
 * one in PayView, so an implementer of both writes startPay once.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.bean.PaymentOrderBean;
import com.rxmvp.basemvp.BaseView;

public interface PaymentContract extends BaseView {

    void setClinicPayItems(PaymentOrderBean paymentOrderBean);

    void startPay(int paymentNo, String paymentString, OrderPayBean.WXPayInfo.WxBean wxBean);

}
