/*
 * A request naming a doctor and an org on top of the BaseRequestBean fields. Both getters return
 * "" instead of null, so callers reading an unset id get an empty string.
 */
package com.dw.chopstickshealth.bean.request;

public class DoctorInfoRequestBean extends BaseRequestBean{
    private String doctor_id;
    private String orgid;

    public String getDoctor_id() {
        return doctor_id==null?"":doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getOrgid() {
        return orgid==null?"":orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
}
