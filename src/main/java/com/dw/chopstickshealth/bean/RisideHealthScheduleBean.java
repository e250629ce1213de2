/*
 * Holds a list of schedule entries, each with a title, remark, state name and selected flag. The
 * string getters return an empty string for null.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class RisideHealthScheduleBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        // Returns the stored list, so it is null when never set; check it before iterating.
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String remark;
        private String statename;
        /**
         * Starts false and only setSelected changes it, so the selection is kept on each entry
         * object.
         */
        private boolean isSelected;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatename() {
            return statename == null ? "" : statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
