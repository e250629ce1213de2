/*
 * Wraps a list of prescription items; each ItemBean carries a time, an integer status and an id,
 * and its string getters return an empty string instead of null.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class PrescriptionBean {

    /**
     * prescription : [{"pres_time":"","pres_status":0,"pres_id":""}]
     */

    private List<ItemBean> prescription;

    /**
     * Returns the stored list as is, which is null until setPrescription is called.
     */
    public List<ItemBean> getPrescription() {
        return prescription;
    }

    public void setPrescription(List<ItemBean> prescription) {
        this.prescription = prescription;
    }

    public static class ItemBean {
        /**
         * pres_time :
         * pres_status : 0
         * pres_id :
         */

        private String pres_time;
        /**
         * A primitive int, so it reads 0 until set, and an unset status cannot be told apart from
         * a real 0.
         */
        private int pres_status;
        private String pres_id;

        public String getPres_time() {
            return pres_time == null ? "" : pres_time;
        }

        public void setPres_time(String pres_time) {
            this.pres_time = pres_time;
        }

        public int getPres_status() {
            return pres_status;
        }

        public void setPres_status(int pres_status) {
            this.pres_status = pres_status;
        }

        public String getPres_id() {
            return pres_id == null ? "" : pres_id;
        }

        public void setPres_id(String pres_id) {
            this.pres_id = pres_id;
        }
    }
}
