/*
 * Wraps one share item with a link URL, icon, title, content and url. The wrapper's getter may
 * return null, and every item getter returns an empty string for null.
 */
package com.dw.chopstickshealth.bean;

public class ShareBean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public static class ItemBean {
        /**
         * linkurl and url are separate fields that the class does not merge, so a caller must pick
         * one and may find either empty.
         */
        private String linkurl;
        private String icon;
        private String title;
        private String content;
        private String url;

        public String getLinkurl() {
            return linkurl == null ? "" : linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
