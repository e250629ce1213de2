/*
 * Wraps a single order item holding an order number, creation time, title, paid price, pay state,
 * order state and order type, all kept as strings. The wrapper's item getter may return null. Each
 * item getter returns an empty string instead of null.
 */
package com.dw.chopstickshealth.bean;

public class OrderDetails1Bean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public static class ItemBean {
        private String orderno;
        private String createtime;
        private String ordertitle;
        /**
         * The price is a string, so totals or comparisons need a parse, and that parse fails on
         * the empty string a null becomes.
         */
        private String pay_price;
        /**
         * Pay state and order state are separate strings. This class keeps them as raw text and
         * does not check their values, so a caller must read them as text and handle the empty
         * string a null becomes.
         */
        private String pay_state;
        private String order_state;
        private String order_type;

        public String getOrderno() {
            return orderno == null ? "" : orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOrdertitle() {
            return ordertitle == null ? "" : ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getPay_price() {
            return pay_price == null ? "" : pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getPay_state() {
            return pay_state == null ? "" : pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public String getOrder_state() {
            return order_state == null ? "" : order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_type() {
            return order_type == null ? "" : order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }
    }
}
