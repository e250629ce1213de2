/*
 * Declares a single BaseView callback, startPay, which receives an int, a String and a WxBean.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.OrderPayBean;
import com.rxmvp.basemvp.BaseView;

public interface PayView extends BaseView {
    void startPay(int paymentNo, String paymentString, OrderPayBean.WXPayInfo.WxBean wxBean);

}
