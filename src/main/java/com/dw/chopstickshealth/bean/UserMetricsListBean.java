/*
 * Wraps a list of metric entries. Each entry carries an indicator id and name, an empi and a
 * doctor id, and each of its getters returns "" for null.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class UserMetricsListBean {

    private List<UserMetricsBean> UserMetrics;

    /**
     * Returns the list as stored, so the result is null when it was never set; only the entries'
     * String getters have a "" default.
     */
    public List<UserMetricsBean> getUserMetrics() {
        return UserMetrics;
    }

    public void setUserMetrics(List<UserMetricsBean> userMetrics) {
        UserMetrics = userMetrics;
    }

    public static class UserMetricsBean {

        private String indi_id;
        private String indi_name;
        private String empi;
        private String doctor_id;

        public String getIndi_id() {
            return indi_id == null?"":indi_id;
        }

        public void setIndi_id(String indi_id) {
            this.indi_id = indi_id;
        }

        public String getIndi_name() {
            return indi_name == null?"":indi_name;
        }

        public void setIndi_name(String indi_name) {
            this.indi_name = indi_name;
        }

        public String getEmpi() {
            return empi == null?"":empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getDoctor_id() {
            return doctor_id == null?"":doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }
    }
}
