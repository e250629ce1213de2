/*
 * Holds a count and a list of nearby doctors, each with an id, site, organisation id, IM account,
 * image and name. The total is kept apart from the list, so nothing here ties it to the list's
 * size. A null list reads back as a new empty list, and each string getter turns null into an
 * empty string.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class NearDoctorBean {
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        // The fallback list is built fresh on each call and never saved, so callers should set a
        // list before adding to it.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String doctor_site;
        private String orgid;
        private String im_account;
        private String img;
        private String doctor_name;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoctor_site() {
            return doctor_site == null ? "" : doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }

        public String getOrgid() {
            return orgid == null ? "" : orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getIm_account() {
            // Empty rather than null when absent, so a check for a usable account must test for
            // emptiness.
            return im_account == null ? "" : im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }
    }
}
