/*
 * Holds a list of coding items together with a remark.
 */
package com.dw.chopstickshealth.bean.response;

import com.dw.chopstickshealth.bean.DicionsBean;
import java.util.ArrayList;
import java.util.List;

public class AdCodeInforBean {
    private List<DicionsBean.CodingBean> items;
    private String remark;

    public List<DicionsBean.CodingBean> getItems() {
        // When items is null, a fresh empty list is returned on each call and is not stored, so
        // adding to it does not change this bean; use setItems to keep a list.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<DicionsBean.CodingBean> items) {
        this.items = items;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
