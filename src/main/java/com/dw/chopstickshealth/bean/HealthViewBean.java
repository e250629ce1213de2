/*
 * Holds a list of HealthViewAllBean records, each a flat set of string fields such as year, month,
 * organisation name, item type, prescription, inspection, examine and a content URL. Every getter
 * on the inner record turns null into "". The outer getHealthViewAll, however, returns its list as
 * stored, so it can be null.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class HealthViewBean {

    private List<HealthViewAllBean> HealthViewAll;

    /**
     * Unlike the list getters in the monitoring beans, this one does no null substitution. If
     * setHealthViewAll was never called or was given null, callers receive null and must check
     * before iterating.
     */
    public List<HealthViewAllBean> getHealthViewAll() {
        return HealthViewAll;
    }

    public void setHealthViewAll(List<HealthViewAllBean> HealthViewAll) {
        this.HealthViewAll = HealthViewAll;
    }

    /**
     * One record; each String getter below returns "" when its field is null, so values can be
     * shown or compared directly.
     */
    public static class HealthViewAllBean {
        private String record_years;//year
        private String record_month;
        private String question_name;
        private String row_id;
        private String org_name;
        private String item_type;
        private String prescription;
        private String inspection;
        private String examine;

        /**
         * Sits apart from the other fields but is handled the same way. getContent_url returns ""
         * when it is unset, so an empty string, not null, means there is no URL.
         */
        private String content_url;

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getItem_type() {
            return item_type == null ? "" : item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public String getQuestion_name() {
            return question_name == null ? "" : question_name;
        }

        public void setQuestion_name(String question_name) {
            this.question_name = question_name;
        }

        public String getRecord_years() {
            return record_years == null ? "" : record_years;
        }

        public void setRecord_years(String record_years) {
            this.record_years = record_years;
        }

        public String getRecord_month() {
            return record_month == null ? "" : record_month;
        }

        public void setRecord_month(String record_month) {
            this.record_month = record_month;
        }

        public String getContent_url() {
            return content_url == null ? "" : content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getPrescription() {
            return prescription == null ? "" : prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        public String getExamine() {
            return examine == null ? "" : examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getInspection() {
            return inspection == null ? "" : inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }
    }
}
