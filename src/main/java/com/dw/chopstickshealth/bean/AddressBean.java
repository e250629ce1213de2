package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressBean {
    private List<MyaddressBean> myaddress;

    public List<MyaddressBean> getMyaddress() {
        return myaddress == null ? new ArrayList<>() : myaddress;
    }

    public void setMyaddress(List<MyaddressBean> myaddress) {
        this.myaddress = myaddress;
    }

    public static class MyaddressBean implements Serializable {
        private String area;
        private String address;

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
