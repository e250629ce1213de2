/*
 * Request fields for a community dynamics query: organisation id, page number and a
 * longitude/latitude pair, added to what BaseRequestBean carries. getOrgid returns an empty string
 * for null, and the numbers stay 0 until set.
 */
package com.dw.chopstickshealth.bean.request;

public class CommunityDynamicsRequestBean extends BaseRequestBean {
    private String orgid;
    private int page;
    private double lng;
    private double lat;

    public String getOrgid() {
        return orgid == null ? "" : orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
