/*
 * A request that adds an org_id to the BaseRequestBean fields; an unset org_id reads as "".
 */
package com.dw.chopstickshealth.bean.request;

public class CommunityHospitalRequestBean extends BaseRequestBean{
    /**
     * 医院ID
     */
    private String org_id;

    public String getOrg_id() {
        return org_id==null?"":org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
