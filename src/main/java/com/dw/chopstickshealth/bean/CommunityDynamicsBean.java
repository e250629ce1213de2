/*
 * Holds a total count and a list of community dynamics items, which reuse the item type nested in
 * HomeDataBean.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class CommunityDynamicsBean {
    private int total;
    private List<HomeDataBean.CommDynaBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HomeDataBean.CommDynaBean> getItems() {
        // A missing list comes back as a new empty list that is not stored, so adding to it
        // changes nothing here.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<HomeDataBean.CommDynaBean> items) {
        this.items = items;
    }
}
