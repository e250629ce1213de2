/*
 * Holds a work plan as a list of per-day entries, each with day and date text, a time_interval
 * string, and mor_times and aft_times lists. The nested getters replace null with "" or a new
 * empty list, but getWork_plan returns its list as stored, and neither type implements
 * Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class DoctorWorkPlanBean {

    private List<WorkPlanBean> work_plan;

    public List<WorkPlanBean> getWork_plan() {
        // Returns null when no plan was set, so check the result before iterating over it.
        return work_plan;
    }

    public void setWork_plan(List<WorkPlanBean> work_plan) {
        this.work_plan = work_plan;
    }

    public static class WorkPlanBean {
        private String day_in_week;
        private String date;
        private String date_short;
        private String time_interval;
        private List<String> mor_times;
        private List<String> aft_times;

        public String getDay_in_week() {
            return day_in_week == null ? "" : day_in_week;
        }

        public void setDay_in_week(String day_in_week) {
            this.day_in_week = day_in_week;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate_short() {
            return date_short == null ? "" : date_short;
        }

        public void setDate_short(String date_short) {
            this.date_short = date_short;
        }

        public String getTime_interval() {
            return time_interval == null ? "" : time_interval;
        }

        public void setTime_interval(String time_interval) {
            this.time_interval = time_interval;
        }

        public List<String> getMor_times() {
            // A null field yields a fresh empty list on each call, and it is never stored, so
            // entries added to it are lost unless setMor_times was given a list first.
            // getAft_times behaves the same way.
            return mor_times == null ? new ArrayList<>() : mor_times;
        }

        public void setMor_times(List<String> mor_times) {
            this.mor_times = mor_times;
        }

        public List<String> getAft_times() {
            return aft_times == null ? new ArrayList<>() : aft_times;
        }

        public void setAft_times(List<String> aft_times) {
            this.aft_times = aft_times;
        }
    }
}
