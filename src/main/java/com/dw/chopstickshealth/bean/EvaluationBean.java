/*
 * Pairs a doctor's name and organisation name with a list of labels, each with an id, a title and
 * a choose flag. The doctor and label-list getters return the stored values, which may be null.
 * The string getters of both nested classes turn null into an empty string.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class EvaluationBean {
    private DoctorBean doctor;
    private List<LablesBean> lables;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public List<LablesBean> getLables() {
        return lables;
    }

    public void setLables(List<LablesBean> lables) {
        this.lables = lables;
    }

    public static class DoctorBean {
        private String name;
        private String org_name;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }
    }

    public static class LablesBean {
        private String id;
        private String title;
        /**
         * Starts false and only setChoose changes it, so the choose state is kept on each label
         * object.
         */
        private boolean isChoose;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
