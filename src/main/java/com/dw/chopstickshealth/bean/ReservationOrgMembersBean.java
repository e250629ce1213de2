/*
 * Holds a row count and a list of organisation members typed as HomeDataBean's doctor info; a null
 * list comes back as a fresh empty one.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class ReservationOrgMembersBean {
    private int row_count;
    private List<HomeDataBean.DoctorInfoBean> members;

    public int getRow_count() {
        return row_count;
    }

    public void setRow_count(int row_count) {
        this.row_count = row_count;
    }

    public List<HomeDataBean.DoctorInfoBean> getMembers() {
        return members == null ? new ArrayList<>() : members;
    }

    public void setMembers(List<HomeDataBean.DoctorInfoBean> members) {
        this.members = members;
    }
}
