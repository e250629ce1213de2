/*
 * Holds the user's saved addresses as MyaddressBean entries, which are Serializable so that one
 * can be passed on whole. The getters return an empty list or "" in place of null, so callers need
 * no null checks. Only area and address have setters.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressBean {
    private List<MyaddressBean> myaddress;

    public List<MyaddressBean> getMyaddress() {
        // When no list is set, a new empty list is returned, so adding to it changes nothing
        // stored here.
        return myaddress == null ? new ArrayList<>() : myaddress;
    }

    public void setMyaddress(List<MyaddressBean> myaddress) {
        this.myaddress = myaddress;
    }

    public static class MyaddressBean implements Serializable {
        private String area;
        private String address;
        private String rowid;
        private String name;
        private String phone;
        private String isdefault;

        public String getRowid() {
            return rowid == null ? "" : rowid;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getIsdefault() {
            return isdefault == null ? "" : isdefault;
        }

        public String getArea() {
            return area == null ? "" : area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
