/*
 * Wraps a list of coding entries; getItems returns a new empty list instead of null when none was
 * set.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class AdInfosByAdcodeBean {
    private List<DicionsBean.CodingBean> items;

    public List<DicionsBean.CodingBean> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<DicionsBean.CodingBean> items) {
        this.items = items;
    }
}
