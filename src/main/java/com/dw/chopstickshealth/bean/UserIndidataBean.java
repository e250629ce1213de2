/*
 * Holds a total count and a list of indicator check records. Each ItemsBean record carries a
 * device, a site, an image, a value and check time fields. Every String getter in ItemsBean turns
 * null into "", while indi_type is an int that reads 0 when unset. The outer getItems has no such
 * default.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class UserIndidataBean {

    /**
     * Kept apart from items; nothing here makes total equal items.size().
     */
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list as stored, so the result is null when setItems never ran; unlike the String
     * getters, there is no empty default.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static, so records can be created without an enclosing UserIndidataBean instance.
     */
    public static class ItemsBean {

        private String checktime;
        private String device_id;
        private String the_site;
        private String imgurl;
        private String intro;
        private String empi;
        /**
         * An int, so an unset type reads as 0.
         */
        private int indi_type;
        private String indi_resource;
        private String personal_id;
        private String check_value;
        /**
         * check_year and check_month are stored separately from checktime. Nothing here derives
         * them from it, so setting checktime alone leaves both reading "".
         */
        private String check_year;
        private String check_month;

        public String getEmpi() {
            return empi == null?"":empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getPersonal_id() {
            return personal_id==null?"":personal_id;
        }

        public void setPersonal_id(String personal_id) {
            this.personal_id = personal_id;
        }

        public String getIndi_resource() {
            return indi_resource==null?"":indi_resource;
        }

        public void setIndi_resource(String indi_resource) {
            this.indi_resource = indi_resource;
        }

        public int getIndi_type() {
            return indi_type;
        }

        public void setIndi_type(int indi_type) {
            this.indi_type = indi_type;
        }

        public String getChecktime() {
            return checktime == null?"":checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        /**
         * Returns the value as text, "" when unset. Check for empty before parsing, because
         * Double.parseDouble("") throws NumberFormatException.
         */
        public String getCheck_value() {
            return check_value == null?"":check_value;
        }

        public void setCheck_value(String check_value) {
            this.check_value = check_value;
        }

        public String getDevice_id() {
            return device_id == null?"":device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getThe_site() {
            return the_site == null?"":the_site;
        }

        public void setThe_site(String the_site) {
            this.the_site = the_site;
        }

        public String getImgurl() {
            return imgurl == null?"":imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getIntro() {
            return intro == null?"":intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCheck_year() {
            return check_year==null?"":check_year;
        }

        public void setCheck_year(String check_year) {
            this.check_year = check_year;
        }

        public String getCheck_month() {
            return check_month == null?"":check_month;
        }

        public void setCheck_month(String check_month) {
            this.check_month = check_month;
        }
    }
}
