/*
 * Holds a set of nearby places: a total count and a list of ItemsBean entries. Each entry has text
 * fields, coordinates and a distance kept as strings, plus its own list of label entries. The
 * total is stored as given and not computed from the list, so it can differ from the list, for
 * example a total of 25 with 10 items. String getters return "" for null and getLables returns an
 * empty list for null, but getItems returns null when unset.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class NearCommunityBean {

    /**
     * An int, so it reads 0 until setTotal is called, whatever the items list holds.
     */
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Unlike getLables there is no fallback here, so a for-each over the result throws
     * NullPointerException when items was never set.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String siteid;
        private String orgid;
        private String orgname;
        private String orgaddress;
        private String orgintro;
        private String orgtel;
        private String orgroute;
        private String orgimg;
        /**
         * Coordinates and distance are text, so check isEmpty before Double.parseDouble, because
         * the "" returned for a null value throws NumberFormatException.
         */
        private String lng;
        private String lat;
        private String distance;
        private List<LablesBean> lables;

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getOrgid() {
            return orgid == null ? "" : orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getOrgname() {
            return orgname == null ? "" : orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOrgaddress() {
            return orgaddress == null ? "" : orgaddress;
        }

        public void setOrgaddress(String orgaddress) {
            this.orgaddress = orgaddress;
        }

        public String getOrgintro() {
            return orgintro == null ? "" : orgintro;
        }

        public void setOrgintro(String orgintro) {
            this.orgintro = orgintro;
        }

        public String getOrgtel() {
            return orgtel == null ? "" : orgtel;
        }

        public void setOrgtel(String orgtel) {
            this.orgtel = orgtel;
        }

        public String getOrgroute() {
            return orgroute == null ? "" : orgroute;
        }

        public void setOrgroute(String orgroute) {
            this.orgroute = orgroute;
        }

        public String getOrgimg() {
            return orgimg == null ? "" : orgimg;
        }

        public void setOrgimg(String orgimg) {
            this.orgimg = orgimg;
        }

        public String getLng() {
            return lng == null ? "" : lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat == null ? "" : lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getDistance() {
            return distance == null ? "" : distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * A null field yields a new empty ArrayList on each call, which is not stored back, so
         * adding to it has no lasting effect.
         */
        public List<LablesBean> getLables() {
            return lables == null ? new ArrayList<>() : lables;
        }

        public void setLables(List<LablesBean> lables) {
            this.lables = lables;
        }

        /**
         * Holds one text field, and getLablename returns "" when it is null.
         */
        public static class LablesBean {

            private String lablename;

            public String getLablename() {
                return lablename == null ? "" : lablename;
            }

            public void setLablename(String lablename) {
                this.lablename = lablename;
            }
        }
    }
}
