/*
 * Wraps one reservation of ReservationBean's item type; the getter may return null.
 */
package com.dw.chopstickshealth.bean;

public class ReservationDetailsBean {
    private ReservationBean.ItemsBean item;

    public ReservationBean.ItemsBean getItem() {
        return item;
    }

    public void setItem(ReservationBean.ItemsBean item) {
        this.item = item;
    }
}
