/*
 * Carries a single list of FamilyBean.RowDataBean entries, which the getter returns exactly as
 * stored, including null.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class PublicFamilyBean {

    private List<FamilyBean.RowDataBean> member_family;

    public List<FamilyBean.RowDataBean> getMember_family() {
        return member_family;
    }

    public void setMember_family(List<FamilyBean.RowDataBean> member_family) {
        this.member_family = member_family;
    }
}
