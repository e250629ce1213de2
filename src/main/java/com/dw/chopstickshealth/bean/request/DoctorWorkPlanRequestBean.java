/*
 * A request for a doctor's work plan, given a doctor id, an org id and a date on top of the
 * BaseRequestBean fields. Each getter returns "" when the value is unset.
 */
package com.dw.chopstickshealth.bean.request;

public class DoctorWorkPlanRequestBean extends BaseRequestBean{
    private String doctor_id;
    private String orgid;
    /**
     * The date is a plain String; nothing here checks or formats it.
     */
    private String date;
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

    public String getDate() {
        return date==null?"":date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
