/*
 * Wraps the item returned after a reservation: id, state, price and order number, all strings
 * whose getters return an empty string for null. Only the item class is Serializable, so the item
 * can be serialized but the wrapper cannot.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

public class ReservationSuccessBean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public static class ItemBean implements Serializable {
        private String id;
        /**
         * The state is a string here, unlike the int state of ReservationBean's items, so the two
         * cannot be compared directly.
         */
        private String state;
        private String price;
        private String orderno;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrderno() {
            return orderno == null ? "" : orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }
    }
}
