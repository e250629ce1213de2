/*
 * Lists packages using OrgAllPackageBean's package type; the getter returns the stored list, which
 * may be null.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class LocationPackageBean {
    private List<OrgAllPackageBean.PackagesBean> items;

    public List<OrgAllPackageBean.PackagesBean> getItems() {
        return items;
    }

    public void setItems(List<OrgAllPackageBean.PackagesBean> items) {
        this.items = items;
    }
}
