/*
 * Holds a total and a list of reservations. Each reservation has a doctor id, name and image, a
 * nested detail item, an int state, a time, address, end day, type, order number and price fields.
 * The detail item repeats isff, price and priceremark alongside an item name.
 * ReservationDetailsBean reuses the reservation type for a single item. Every string getter
 * returns an empty string for null except the one for reservationtype.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class ReservationBean {
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        // A null list becomes a new empty list that is not kept.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String doctorimg;
        private DetailitemsBean detailitems;
        private String r_doctorname;
        /**
         * An int state is zero when never set, so zero cannot be told apart from a missing value.
         */
        private int state;
        /**
         * The time and end day are raw strings; no date parsing happens here.
         */
        private String r_time;
        /**
         * isff, price and priceremark appear both here and in DetailitemsBean. The class does not
         * keep the two copies in step, so a caller must choose which one to read.
         */
        private String isff;
        private String price;
        private String priceremark;
        private String address;
        private String endday;
        private String reservationtype;
        private String orderno;
        private String r_doctorid;

        /**
         * orderno and r_doctorid have getters but no setters, so code here can only read them.
         */
        public String getOrderno() {
            return orderno == null ? "" : orderno;
        }

        public String getR_doctorid() {
            return r_doctorid == null ? "" : r_doctorid;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoctorimg() {
            return doctorimg == null ? "" : doctorimg;
        }

        public void setDoctorimg(String doctorimg) {
            this.doctorimg = doctorimg;
        }

        public DetailitemsBean getDetailitems() {
            // Returned as stored, so it is null when the reply had no detail object.
            return detailitems;
        }

        public void setDetailitems(DetailitemsBean detailitems) {
            this.detailitems = detailitems;
        }

        public String getR_doctorname() {
            return r_doctorname == null ? "" : r_doctorname;
        }

        public void setR_doctorname(String r_doctorname) {
            this.r_doctorname = r_doctorname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getR_time() {
            return r_time == null ? "" : r_time;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
        }

        public String getIsff() {
            return isff == null ? "" : isff;
        }

        public void setIsff(String isff) {
            this.isff = isff;
        }

        public String getPrice() {
            // The price is text, and the empty string a null becomes will fail a numeric parse.
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceremark() {
            return priceremark == null ? "" : priceremark;
        }

        public void setPriceremark(String priceremark) {
            this.priceremark = priceremark;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEndday() {
            return endday == null ? "" : endday;
        }

        public void setEndday(String endday) {
            this.endday = endday;
        }

        public String getReservationtype() {
            // This is the one string getter here that passes null through. Comparing it needs a
            // null-safe form, such as putting the constant first in equals.
            return reservationtype;
        }

        public void setReservationtype(String reservationtype) {
            this.reservationtype = reservationtype;
        }

        /**
         * All of its string getters turn null into an empty string.
         */
        public static class DetailitemsBean {
            private String item_name;
            private String isff;
            private String price;
            private String priceremark;

            public String getItem_name() {
                return item_name == null ? "" : item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getIsff() {
                return isff == null ? "" : isff;
            }

            public void setIsff(String isff) {
                this.isff = isff;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceremark() {
                return priceremark == null ? "" : priceremark;
            }

            public void setPriceremark(String priceremark) {
                this.priceremark = priceremark;
            }
        }
    }
}
