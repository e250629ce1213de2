/*
 * Wraps a list of doctor entries, where each entry carries an int row_id and eleven String fields.
 * The outer getter returns the stored list reference itself, so it is null until setDoctor_choose
 * runs, and changes made through it show up in this bean. Each String getter in the nested entry
 * turns a null field into an empty string, so display code can use the value without a null check,
 * while every setter stores exactly what it receives, null included.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class SignDoctorListBean {


    /**
     * No default list is created; an instance built with the implicit no-argument constructor
     * holds null here until a list is set.
     */
    private List<DoctorChooseBean> doctor_choose;

    public List<DoctorChooseBean> getDoctor_choose() {
        return doctor_choose;
    }

    public void setDoctor_choose(List<DoctorChooseBean> doctor_choose) {
        this.doctor_choose = doctor_choose;
    }

    /**
     * Entry type for the list; apart from row_id, every field is a String whose getter never
     * returns null.
     */
    public static class DoctorChooseBean {
        /**
         * An int, so it reads as 0 when never set rather than null.
         */
        private int row_id;
        private String doctor_name;
        private String doctor_id;
        private String org_id;
        private String team_id;
        private String where_hospital;
        private String img;
        private String im_account;
        private String introduction;
        private String team_name;
        private String doctor_role;
        private String doctor_site;

        /**
         * Reads the field once into a local, then returns it or, when it is null, an empty string;
         * for example an entry whose doctor_role was never set yields an empty string instead of
         * null.
         */
        public String getDoctor_role() {
            String str = doctor_role;
            return str == null ? "" : str;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        public String getDoctor_name() {
            String str = doctor_name;
            return str == null ? "" : str;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_id() {
            String str = doctor_id;
            return str == null ? "" : str;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getOrg_id() {
            String str = org_id;
            return str == null ? "" : str;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getTeam_id() {
            String str = team_id;
            return str == null ? "" : str;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getWhere_hospital() {
            String str = where_hospital;
            return str == null ? "" : str;
        }

        public void setWhere_hospital(String where_hospital) {
            this.where_hospital = where_hospital;
        }

        public String getImg() {
            String str = img;
            return str == null ? "" : str;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIntroduction() {
            String str = introduction;
            return str == null ? "" : str;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIm_account() {
            String str = im_account;
            return str == null ? "" : str;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getTeam_name() {
            String str = team_name;
            return str == null ? "" : str;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getDoctor_site() {
            String str = doctor_site;
            return str == null ? "" : str;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }
    }
}
