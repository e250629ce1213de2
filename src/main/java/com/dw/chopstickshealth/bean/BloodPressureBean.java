/*
 * Holds blood-pressure readings for a chart, each with a systolic value, a diastolic value and a
 * time, plus a separate basic_data list of single a1 values. All values are strings, and the
 * getters return "" or an empty list for null. A chart must therefore parse the numbers itself and
 * skip empty ones.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureBean {
    private List<BloodChartBean> blood_chart;
    private List<BasicDataBean> basic_data;

    public List<BloodChartBean> getBlood_chart() {
        // The chart list and the basic list are independent, so either may be empty while the
        // other is not.
        return blood_chart == null ? new ArrayList<>() : blood_chart;
    }

    public void setBlood_chart(List<BloodChartBean> blood_chart) {
        this.blood_chart = blood_chart;
    }

    public List<BasicDataBean> getBasic_data() {
        return basic_data == null ? new ArrayList<>() : basic_data;
    }

    public void setBasic_data(List<BasicDataBean> basic_data) {
        this.basic_data = basic_data;
    }

    public static class BloodChartBean {
        private String systolic_pressure;
        private String diastolic_pressure;
        private String time;

        public String getSystolic_pressure() {
            // An empty string here means the value was absent, and Double.parseDouble would throw
            // on it.
            return systolic_pressure == null ? "" : systolic_pressure;
        }

        public void setSystolic_pressure(String systolic_pressure) {
            this.systolic_pressure = systolic_pressure;
        }

        public String getDiastolic_pressure() {
            return diastolic_pressure == null ? "" : diastolic_pressure;
        }

        public void setDiastolic_pressure(String diastolic_pressure) {
            this.diastolic_pressure = diastolic_pressure;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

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
