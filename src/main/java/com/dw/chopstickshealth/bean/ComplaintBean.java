/*
 * Holds a total count and a list of complaint entries, each a flat set of complaint, respondent
 * and handling fields read through getters. Unlike CommunityHospitalBean, neither class here is
 * Serializable. Every String getter in ItemsBean turns null into "", and getItems turns a null
 * list into an empty one.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class ComplaintBean {

    /**
     * total is stored separately and is not derived from items, so it can differ from
     * getItems().size(). It reads 0 when never set.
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
     * When items is null, this builds a fresh empty ArrayList on each call without storing it.
     * Anything added to that returned list is lost, and the next call returns another new list, so
     * use setItems to keep a list. When items is set, the stored list itself is returned.
     */
    public List<ItemsBean> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String personal_id;
        private String name;
        private String complaints;
        private String complaint_time;
        /**
         * processing_status is an int, so an unset value reads as 0 and cannot be told apart from
         * a real status of 0. This class gives no meaning to the individual numbers.
         */
        private int processing_status;
        private String processing_person_id;
        private String processing_person_opinion;
        /**
         * processing_time and complaint_time are unparsed Strings. Sorting or comparing them needs
         * parsing by the caller, and an unset time comes back as "" rather than null.
         */
        private String processing_time;
        private String empi;
        private String complaint_org;
        private String complaint_attachment;
        private String id;
        private String respondent_name;
        private String respondent_id;
        private String siteid;
        private String processing_person;
        private String team_id;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getPersonal_id() {
            return personal_id == null ? "" : personal_id;
        }

        public void setPersonal_id(String personal_id) {
            this.personal_id = personal_id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRespondent_name() {
            return respondent_name == null ? "" : respondent_name;
        }

        public void setRespondent_name(String respondent_name) {
            this.respondent_name = respondent_name;
        }

        public String getRespondent_id() {
            return respondent_id == null ? "" : respondent_id;
        }

        public void setRespondent_id(String respondent_id) {
            this.respondent_id = respondent_id;
        }

        public String getComplaints() {
            return complaints == null ? "" : complaints;
        }

        public void setComplaints(String complaints) {
            this.complaints = complaints;
        }

        public String getComplaint_attachment() {
            return complaint_attachment == null ? "" : complaint_attachment;
        }

        public void setComplaint_attachment(String complaint_attachment) {
            this.complaint_attachment = complaint_attachment;
        }

        public String getComplaint_time() {
            return complaint_time == null ? "" : complaint_time;
        }

        public void setComplaint_time(String complaint_time) {
            this.complaint_time = complaint_time;
        }

        public int getProcessing_status() {
            return processing_status;
        }

        public void setProcessing_status(int processing_status) {
            this.processing_status = processing_status;
        }


        public String getProcessing_person() {
            return processing_person == null ? "" : processing_person;
        }

        public void setProcessing_person(String processing_person) {
            this.processing_person = processing_person;
        }

        public String getProcessing_person_id() {
            return processing_person_id == null ? "" : processing_person_id;
        }

        public void setProcessing_person_id(String processing_person_id) {
            this.processing_person_id = processing_person_id;
        }

        public String getProcessing_person_opinion() {
            return processing_person_opinion == null ? "" : processing_person_opinion;
        }

        public void setProcessing_person_opinion(String processing_person_opinion) {
            this.processing_person_opinion = processing_person_opinion;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getProcessing_time() {
            return processing_time == null ? "" : processing_time;
        }

        public void setProcessing_time(String processing_time) {
            this.processing_time = processing_time;
        }

        public String getComplaint_org() {
            return complaint_org == null ? "" : complaint_org;
        }

        public void setComplaint_org(String complaint_org) {
            this.complaint_org = complaint_org;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }
}
