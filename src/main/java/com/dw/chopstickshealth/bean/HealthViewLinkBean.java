/*
 * Holds a single link_url string whose getter returns "" instead of null.
 */
package com.dw.chopstickshealth.bean;

public class HealthViewLinkBean {
    private String link_url;

    public String getLink_url() {
        return link_url == null ? "" : link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
