/*
 * Holds a list of messages, each with an id, send type, state, send time, title, intro, image URL,
 * type and key string. The outer getter swaps a null list for a fresh empty one. Every string
 * getter returns an empty string for null, and the int fields read zero when never set. Only the
 * item class is Serializable; the outer holder is not.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        // The empty list is new on each call and is not stored, so items added to it are lost.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Serializable with no explicit serialVersionUID, so the JVM computes one from the class
     * shape, and changing the fields changes that value.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        private int sendtype;
        private int state;
        private String sendtime;
        private String title;
        private String intro;
        private String imgurl;
        private int type;
        private String keystr;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSendtype() {
            return sendtype;
        }

        public void setSendtype(int sendtype) {
            this.sendtype = sendtype;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSendtime() {
            return sendtime == null ? "" : sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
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

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getKeystr() {
            return keystr == null ? "" : keystr;
        }

        public void setKeystr(String keystr) {
            this.keystr = keystr;
        }
    }
}
