/*
 * Holds a list of PersonOrgAllPackage item beans. When no list has been set, the getter returns a
 * new empty list, so anything added to that returned list is not stored.
 */
package com.dw.chopstickshealth.bean.response;

import java.util.ArrayList;
import java.util.List;

public class CompositeServicePackageBean {
    private List<PersonOrgAllPackage.PackagesBean.ItemsBean> packagesDetail;

    public List<PersonOrgAllPackage.PackagesBean.ItemsBean> getPackagesDetail() {
        return packagesDetail == null ? new ArrayList<>() : packagesDetail;
    }

    public void setPackagesDetail(List<PersonOrgAllPackage.PackagesBean.ItemsBean> packagesDetail) {
        this.packagesDetail = packagesDetail;
    }
}
