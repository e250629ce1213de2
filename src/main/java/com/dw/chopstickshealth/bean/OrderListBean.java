/*
 * Holds a total and a list of order rows, each with an id, order number, title, creation time,
 * paid price and order state. The row class has setters only for id and order number. The other
 * four fields have getters alone, so code here can only read them, and they read as an empty
 * string while null.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {
    private int total;
    private List<ItemBean> item;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemBean> getItem() {
        // A missing list yields a fresh empty list that is not stored.
        return item == null ? new ArrayList<>() : item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class ItemBean {
        private String id;
        private String orderno;
        private String ordertitle;
        private String createtime;
        private String pay_price;
        private String order_state;

        public String getOrdertitle() {
            return ordertitle == null ? "" : ordertitle;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public String getPay_price() {
            return pay_price == null ? "" : pay_price;
        }

        public String getOrder_state() {
            return order_state == null ? "" : order_state;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderno() {
            return orderno == null ? "" : orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }
    }
}
