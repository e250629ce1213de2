/*
 * Holds blood-glucose readings, each a sugar value and a time kept as strings, plus a separate
 * basic_data list of a1 values. It is shaped like the blood-pressure bean but carries one value
 * per reading. The getters turn null into "" or an empty list.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarBean {
    private List<BloodGlucoseBean> blood_glucose;
    private List<BasicDataBean> basic_data;

    public List<BloodGlucoseBean> getBlood_glucose() {
        return blood_glucose == null ? new ArrayList<>() : blood_glucose;
    }

    public void setBlood_glucose(List<BloodGlucoseBean> blood_glucose) {
        this.blood_glucose = blood_glucose;
    }

    public List<BasicDataBean> getBasic_data() {
        return basic_data == null ? new ArrayList<>() : basic_data;
    }

    public void setBasic_data(List<BasicDataBean> basic_data) {
        this.basic_data = basic_data;
    }

    public static class BloodGlucoseBean {
        private String blood_sugar;
        private String time;

        public String getBlood_sugar() {
            // A missing reading comes back as "", so parse it only after an empty check.
            return blood_sugar == null ? "" : blood_sugar;
        }

        public void setBlood_sugar(String blood_sugar) {
            this.blood_sugar = blood_sugar;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * A nested type separate from the blood-pressure one, though it has the same single field.
     */
    public static class BasicDataBean {
        private String a1;

        public String getA1() {
            return a1 == null ? "" : a1;
        }

        public void setA1(String a1) {
            this.a1 = a1;
        }
    }
}
