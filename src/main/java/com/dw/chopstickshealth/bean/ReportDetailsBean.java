/*
 * Holds one report: an id, a nested PrescriptionBean of eleven string fields, and a list of image
 * entries. The outer class and both nested classes implement Serializable, so the whole graph can
 * be written with Java serialization as long as the List stored in imgdata is itself serializable.
 * The outer getters return their fields as stored, while each nested getter swaps null for an
 * empty string.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class ReportDetailsBean implements Serializable {

    /**
     * getId returns this field without the null-to-empty mapping used by the nested getters, so it
     * can return null.
     */
    private String id;
    /**
     * This is the nested ReportDetailsBean.PrescriptionBean below, which shares its simple name
     * with both the top-level PrescriptionBean and the one nested in PrescriptionDetailsBean; the
     * three are unrelated types with different fields.
     */
    private PrescriptionBean prescription;
    /**
     * Java serialization of this object throws NotSerializableException if the List set here is of
     * a class that does not implement Serializable, even though ImgdataBean does.
     */
    private List<ImgdataBean> imgdata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
     * Must stay Serializable because the outer class holds an instance of it; dropping the
     * interface would make serializing a ReportDetailsBean throw.
     */
    public static class PrescriptionBean implements Serializable {

        /**
         * report_type :
         * check_org :
         * report_title :
         * report_content :
         * report_guid :
         * id_card :
         * create_time :
         * social_rela :
         * own_name :
         * own_gender :
         * own_age :
         */

        private String report_type;
        private String check_org;
        private String report_title;
        private String report_content;
        private String report_guid;
        private String id_card;
        private String create_time;
        private String social_rela;
        private String own_name;
        private String own_gender;
        private String own_age;

        public String getReport_type() {
            return report_type == null ? "" : report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getCheck_org() {
            return check_org == null ? "" : check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getReport_title() {
            return report_title == null ? "" : report_title;
        }

        public void setReport_title(String report_title) {
            this.report_title = report_title;
        }

        public String getReport_content() {
            return report_content == null ? "" : report_content;
        }

        public void setReport_content(String report_content) {
            this.report_content = report_content;
        }

        public String getReport_guid() {
            return report_guid == null ? "" : report_guid;
        }

        public void setReport_guid(String report_guid) {
            this.report_guid = report_guid;
        }

        public String getId_card() {
            return id_card == null ? "" : id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
    }

    public static class ImgdataBean implements Serializable {

        /**
         * Img :
         */

        private String Img;

        /**
         * The field name Img starts with a capital letter while the accessors are getImg and
         * setImg; a null field reads back as an empty string.
         */
        public String getImg() {
            return Img == null ? "" : Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }
    }
}
