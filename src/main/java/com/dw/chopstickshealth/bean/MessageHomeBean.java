/*
 * Unlike MessageBean, the list getter returns the stored list unchanged, so a null list reaches
 * the caller. The string getters of each item return an empty string for null.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * The message kinds of the message tab: one item per kind (sendtype) with its newest message and
 * the count of unread ones.
 */
public class MessageHomeBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * Defaults to zero when never set, which reads the same as having no unread messages.
         */
        private int nums;
        /**
         * Tells the kinds apart. As an int it is zero when never set, so zero cannot be told apart
         * from a missing value.
         */
        private int sendtype;
        private String title;
        private String intro;
        private String sendtime;

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public int getSendtype() {
            return sendtype;
        }

        public void setSendtype(int sendtype) {
            this.sendtype = sendtype;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getSendtime() {
            return sendtime == null ? "" : sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }
    }
}
