/*
 * Holds one task's details in two parts: a PrescriptionBean of text fields plus an int status, and
 * a list of image entries. The image entries use the nested ImgdataBean type of ReportDetailsBean.
 * Values go in through setters and come out through getters, with no checks between fields. The
 * inner String getters swap a null field for "", while the two outer getters return whatever
 * reference was set, null included.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class MissionDetailsBean {

    /**
     * Stays null until setPrescription is called, and getPrescription supplies no default, so a
     * caller chaining into its getters must null-check it first.
     */
    private PrescriptionBean prescription;
    /**
     * Shares its element type with ReportDetailsBean, so changing that nested class also changes
     * what this list holds.
     */
    private List<ReportDetailsBean.ImgdataBean> imgdata;

    public PrescriptionBean getPrescription() {
        return prescription;
    }

    /**
     * Replaces the whole inner object by reference; nothing from the previous PrescriptionBean is
     * merged or kept.
     */
    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }

    /**
     * Returns the stored list itself, or null when it was never set; unlike the String getters
     * below, an empty list and a missing one read differently here.
     */
    public List<ReportDetailsBean.ImgdataBean> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ReportDetailsBean.ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    /**
     * Each String getter maps null to "", so when getTask_id() returns "" a caller cannot tell an
     * unset field from one set to the empty string.
     */
    public static class PrescriptionBean {

        private String task_id;
        private String record_id;
        /**
         * Primitive int, so it reads 0 until set; a status of 0 from the getter may mean the value
         * was never filled in.
         */
        private int task_status;
        private String parse_content;
        private String team_name;
        private String doctor_id;
        private String member_name;
        private String member_img_url;
        private String task_imgGUID;
        private String task_content;
        private String report_type;
        private String task_title;
        private String check_org;
        private String id_card;
        private String social_rela;
        private String own_name;
        private String own_gender;
        /**
         * Age is kept as text, so code that needs a number must parse it, and Integer.parseInt("")
         * on the null fallback throws NumberFormatException.
         */
        private String own_age;
        private String create_time;
        private String tel;
        private String order_number;
        private String price;

        /**
         * Only the returned value is replaced; the field itself stays null, so storing null and
         * reading it back yields "", and the same holds for every String getter in this class.
         */
        public String getTask_id() {
            return task_id == null ? "" : task_id;
        }

        public void setTask_id(String task_id) {
            // Setters store the argument as given, with no trimming or validation, and null is
            // accepted.
            this.task_id = task_id;
        }

        public String getRecord_id() {
            return record_id == null ? "" : record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public String getParse_content() {
            return parse_content == null ? "" : parse_content;
        }

        public void setParse_content(String parse_content) {
            this.parse_content = parse_content;
        }

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_img_url() {
            return member_img_url == null ? "" : member_img_url;
        }

        public void setMember_img_url(String member_img_url) {
            this.member_img_url = member_img_url;
        }

        public String getTask_imgGUID() {
            return task_imgGUID == null ? "" : task_imgGUID;
        }

        public void setTask_imgGUID(String task_imgGUID) {
            this.task_imgGUID = task_imgGUID;
        }

        public String getTask_content() {
            return task_content == null ? "" : task_content;
        }

        public void setTask_content(String task_content) {
            this.task_content = task_content;
        }

        public String getReport_type() {
            return report_type == null ? "" : report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getTask_title() {
            return task_title == null ? "" : task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getCheck_org() {
            return check_org == null ? "" : check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getId_card() {
            return id_card == null ? "" : id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getSocial_rela() {
            return social_rela == null ? "" : social_rela;
        }

        public void setSocial_rela(String social_rela) {
            this.social_rela = social_rela;
        }

        public String getOwn_name() {
            return own_name == null ? "" : own_name;
        }

        public void setOwn_name(String own_name) {
            this.own_name = own_name;
        }

        public String getOwn_gender() {
            return own_gender == null ? "" : own_gender;
        }

        public void setOwn_gender(String own_gender) {
            this.own_gender = own_gender;
        }

        public String getOwn_age() {
            return own_age == null ? "" : own_age;
        }

        public void setOwn_age(String own_age) {
            this.own_age = own_age;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getOrder_number() {
            return order_number == null ? "" : order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        /**
         * Price is text as well, so a missing price shows as blank rather than "null"; new
         * BigDecimal("") on that fallback would throw NumberFormatException.
         */
        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
