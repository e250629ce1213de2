/*
 * Holds fifteen String fields, each read and written only through a plain getter and setter pair,
 * with no checks or conversion. Unlike the other beans here that map null to an empty string,
 * these getters return values exactly as stored, so any field never set, or set to null, comes
 * back as null and callers must check before use. The class implements Serializable, and since
 * every field is a String, an instance can be written out with standard Java serialization.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

public class ServiceListDesensitizationBean implements Serializable {
    /**
     * Every field is a String, so whatever text is set is returned unchanged, with no trimming,
     * parsing or length check.
     */
    private String doctor_name;
    private String doctor_gender;
    private String doctor_hospital;
    private String org_name;
    private String site_name;
    private String introduct_doctors;
    private String introduct_event;
    private String org_pid;
    private String siteid;
    /**
     * regist_time, begin_time and end_time are plain text as well; comparing or ordering them
     * needs parsing by the caller.
     */
    private String regist_time;
    private String org_id;
    private String check_qrcode;
    private String begin_time;
    private String end_time;
    private String pid;

    /**
     * Returns the stored pid as is; it stays null until setPid is called.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_gender() {
        return doctor_gender;
    }

    public void setDoctor_gender(String doctor_gender) {
        this.doctor_gender = doctor_gender;
    }

    public String getDoctor_hospital() {
        return doctor_hospital;
    }

    public void setDoctor_hospital(String doctor_hospital) {
        this.doctor_hospital = doctor_hospital;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getIntroduct_doctors() {
        return introduct_doctors;
    }

    public void setIntroduct_doctors(String introduct_doctors) {
        this.introduct_doctors = introduct_doctors;
    }

    public String getIntroduct_event() {
        return introduct_event;
    }

    public void setIntroduct_event(String introduct_event) {
        this.introduct_event = introduct_event;
    }

    public String getOrg_pid() {
        return org_pid;
    }

    public void setOrg_pid(String org_pid) {
        this.org_pid = org_pid;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getCheck_qrcode() {
        return check_qrcode;
    }

    public void setCheck_qrcode(String check_qrcode) {
        this.check_qrcode = check_qrcode;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
