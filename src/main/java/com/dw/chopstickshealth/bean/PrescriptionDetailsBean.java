/*
 * Groups one prescription's details with a list of image entries. The nested PrescriptionBean and
 * ImgdataBean classes hold only strings, and each of their getters swaps null for an empty string.
 * The outer getters return their fields unchanged, so callers must null-check getPrescription and
 * getImgdata but not the nested values.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class PrescriptionDetailsBean {

    /**
     * Inside this file PrescriptionBean means the nested class below, not the top-level
     * PrescriptionBean in the same package; code elsewhere must write
     * PrescriptionDetailsBean.PrescriptionBean to reach this one, and the two types are not
     * interchangeable.
     */
    private PrescriptionBean prescription;
    private List<ImgdataBean> imgdata;

    public PrescriptionBean getPrescription() {
        return prescription;
    }

    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }

    public List<ImgdataBean> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    /**
     * Every field here, including pres_status and member_age, is a String, unlike the int
     * pres_status in the top-level PrescriptionBean, so any numeric comparison needs the caller to
     * parse the value first.
     */
    public static class PrescriptionBean {
        /**
         * member_name :
         * member_id_card :
         * member_sex :
         * member_age :
         * member_relation :
         * pres_time :
         * pres_status :
         */

        private String member_name;
        private String member_id_card;
        private String member_sex;
        private String member_age;
        private String member_relation;
        private String pres_time;
        private String pres_status;

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_id_card() {
            return member_id_card == null ? "" : member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getMember_sex() {
            return member_sex == null ? "" : member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_age() {
            return member_age == null ? "" : member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_relation() {
            return member_relation == null ? "" : member_relation;
        }

        public void setMember_relation(String member_relation) {
            this.member_relation = member_relation;
        }

        public String getPres_time() {
            return pres_time == null ? "" : pres_time;
        }

        public void setPres_time(String pres_time) {
            this.pres_time = pres_time;
        }

        public String getPres_status() {
            return pres_status == null ? "" : pres_status;
        }

        public void setPres_status(String pres_status) {
            this.pres_status = pres_status;
        }
    }

    /**
     * Holds a single image URL string; getImg_url returns an empty string when it was never set.
     */
    public static class ImgdataBean {
        /**
         * img_url :
         */

        private String img_url;

        public String getImg_url() {
            return img_url == null ? "" : img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
