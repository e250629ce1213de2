/*
 * Holds one general health-indicator series: the latest value, time and title, plus the lists
 * yitems and xitems. It is shaped like HealthMonitoringBloodPressureBean, but each XitemsBean has
 * a single index_value instead of two pressure numbers. All getters replace null with "" or a
 * fresh empty list, and getIndex_value replaces a missing value with "0.0", so readers never see
 * null.
 */
package com.dw.chopstickshealth.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitoringStandardBean {

    private String pid;                 //pid
    private String recent_parameter_value;         //当前指标值
    private String recent_parameter_time;            //当前指标时间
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
     * A null yitems gives a new empty ArrayList on each call, and that list is not kept. Changes
     * to it are lost unless they are passed back through setYitems.
     */
    public List<YitemsBean> getYitems() {
        return yitems == null ? new ArrayList<>() : yitems;
    }

    public void setYitems(List<YitemsBean> yitems) {
        this.yitems = yitems;
    }

    /**
     * Behaves like getYitems: an unset xitems yields an unstored empty list.
     */
    public List<XitemsBean> getXitems() {
        return xitems == null ? new ArrayList<>() : xitems;
    }

    public void setXitems(List<XitemsBean> xitems) {
        this.xitems = xitems;
    }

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
     * One point of xitems. Every field, including the value and data_sources, is a String, so the
     * numeric value has to be parsed by the caller.
     */
    public static class XitemsBean {
        private String pid;
        private String title;                    //标题
        private String time;                     //时间
        private String indicator_trend;          //指标
        private String index_value;               //指标值
        private String data_sources;                 //数据来源

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getIndex_value() {
            // TextUtils.isEmpty is true for null or a zero-length string, so both fall through to
            // "0.0". For example, "" returns "0.0" while "7.2" is returned unchanged. A string of
            // spaces is not empty and comes back as it is.
            if (index_value != null && !TextUtils.isEmpty(index_value)) return index_value;
            return "0.0";
        }

        public void setIndex_value(String index_value) {
            this.index_value = index_value;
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

        /**
         * Unlike getIndex_value, an unset data_sources comes back as "" rather than a default
         * number.
         */
        public String getData_sources() {
            return data_sources == null ? "" : data_sources;
        }

        public void setData_sources(String data_sources) {
            this.data_sources = data_sources;
        }
    }
}
