/*
 * Holds one blood-pressure reading set: the latest value, time and title as strings, plus two
 * lists, yitems and xitems. Each XitemsBean carries a systolic and a diastolic number for one time
 * point. Every String getter returns "" instead of null, and each list getter returns an empty
 * list instead of null, so callers can read any field without null checks. Nothing here computes
 * or validates anything; the class only stores what its setters receive.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitoringBloodPressureBean {

    private String pid;                 //pid
    private String recent_parameter_value;         //当前血压
    private String recent_parameter_time;            //当前血压时间
    private String recent_parameter_title;           //当前标题
    private List<YitemsBean> yitems;
    private List<XitemsBean> xitems;

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRecent_parameter_value() {
        return recent_parameter_value == null ? "" : recent_parameter_value;
    }

    public void setRecent_parameter_value(String recent_parameter_value) {
        this.recent_parameter_value = recent_parameter_value;
    }

    public String getRecent_parameter_time() {
        return recent_parameter_time == null ? "" : recent_parameter_time;
    }

    public void setRecent_parameter_time(String recent_parameter_time) {
        this.recent_parameter_time = recent_parameter_time;
    }

    public String getRecent_parameter_title() {
        return recent_parameter_title == null ? "" : recent_parameter_title;
    }

    public void setRecent_parameter_title(String recent_parameter_title) {
        this.recent_parameter_title = recent_parameter_title;
    }

    /**
     * When yitems is null, a new empty ArrayList is returned on each call and is not stored.
     * Adding to that result leaves the bean unchanged until setYitems is called.
     */
    public List<YitemsBean> getYitems() {
        return yitems == null ? new ArrayList<>() : yitems;
    }

    public void setYitems(List<YitemsBean> yitems) {
        this.yitems = yitems;
    }

    /**
     * Follows the same null rule as getYitems: an unset xitems yields a fresh, unstored empty
     * list.
     */
    public List<XitemsBean> getXitems() {
        return xitems == null ? new ArrayList<>() : xitems;
    }

    public void setXitems(List<XitemsBean> xitems) {
        this.xitems = xitems;
    }

    /**
     * Wraps a single string a1; its getter turns null into "".
     */
    public static class YitemsBean {

        private String a1;

        public String getA1() {
            return a1 == null ? "" : a1;
        }

        public void setA1(String a1) {
            this.a1 = a1;
        }
    }

    /**
     * One entry of xitems. Unlike the outer class, it keeps its numbers as primitives, so an unset
     * systolic or diastolic value reads as 0.0 and an unset data_sources reads as 0 rather than
     * "".
     */
    public static class XitemsBean {

        private String tpid;
        private String spid;
        private String title;                    //标题
        private String time;                     //时间
        private String indicator_trend;          //指标
        /**
         * This is a primitive double, so there is no null case: a missing value and a real 0.0
         * look the same to callers.
         */
        private double systolic_index_value;               //收缩压
        private double diastolic_index_value;               //舒张压
        /**
         * Kept as an int here, whereas HealthMonitoringStandardBean.XitemsBean stores its
         * data_sources as a String.
         */
        private int data_sources;                 //数据来源

        public String getTpid() {
            return tpid == null ? "" : tpid;
        }

        public void setTpid(String tpid) {
            this.tpid = tpid;
        }

        public String getSpid() {
            return spid == null ? "" : spid;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        public double getSystolic_index_value() {
            return systolic_index_value;
        }

        public void setSystolic_index_value(double systolic_index_value) {
            this.systolic_index_value = systolic_index_value;
        }

        public double getDiastolic_index_value() {
            return diastolic_index_value;
        }

        public void setDiastolic_index_value(double diastolic_index_value) {
            this.diastolic_index_value = diastolic_index_value;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIndicator_trend() {
            return indicator_trend == null ? "" : indicator_trend;
        }

        public void setIndicator_trend(String indicator_trend) {
            this.indicator_trend = indicator_trend;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getData_sources() {
            return data_sources;
        }

        public void setData_sources(int data_sources) {
            this.data_sources = data_sources;
        }
    }
}
