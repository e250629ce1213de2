/*
 * A request to sign with a family doctor, carrying org, doctor, team, phone and an authentication
 * status on top of the BaseRequestBean fields. Each getter returns "" for null.
 */
package com.dw.chopstickshealth.bean.request;

public class SignNowRequestBean extends BaseRequestBean{
    private String org_id;
    private String doctor_id;
    private String team_id;
    /**
     * This phone is set separately from the user_phone that BaseRequestBean copies from the
     * current user, so the two can differ.
     */
    private String phone;
    /**
     * A String that reads as "" when unset, not "0" as the status getters in UserBean do.
     */
    private String authent_status;

    public String getOrg_id() {
        return org_id==null?"":org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getDoctor_id() {
        return doctor_id==null?"":doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getTeam_id() {
        return team_id==null?"":team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthent_status() {
        return authent_status==null?"":authent_status;
    }

    public void setAuthent_status(String authent_status) {
        this.authent_status = authent_status;
    }
}
