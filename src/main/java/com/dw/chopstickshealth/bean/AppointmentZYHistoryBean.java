/*
 * Holds one page of appointment history: a total count and this page's entries, each with patient
 * name, age and phone, the booked doctor and the time. The getters return an empty list or "" in
 * place of null, so rows can be bound directly.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentZYHistoryBean {
    private int total;
    private List<PageListBean> pageList;

    public int getTotal() {
        // total and pageList are separate fields; an unset total reads 0 even when pageList holds
        // entries.
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PageListBean> getPageList() {
        return pageList == null ? new ArrayList<>() : pageList;
    }

    public void setPageList(List<PageListBean> pageList) {
        this.pageList = pageList;
    }

    public static class PageListBean {
        private String patient_name;
        private String patient_age;
        private String patient_phone;
        private String appo_doctor_name;
        private String appo_time;

        public String getPatient_name() {
            return patient_name == null ? "" : patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_age() {
            // The age is kept as text, so any arithmetic on it must parse it first.
            return patient_age == null ? "" : patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getPatient_phone() {
            return patient_phone == null ? "" : patient_phone;
        }

        public void setPatient_phone(String patient_phone) {
            this.patient_phone = patient_phone;
        }

        public String getAppo_doctor_name() {
            return appo_doctor_name == null ? "" : appo_doctor_name;
        }

        public void setAppo_doctor_name(String appo_doctor_name) {
            this.appo_doctor_name = appo_doctor_name;
        }

        public String getAppo_time() {
            // The time is a plain string and is not parsed here; its format is whatever the source
            // supplies.
            return appo_time == null ? "" : appo_time;
        }

        public void setAppo_time(String appo_time) {
            this.appo_time = appo_time;
        }
    }
}
