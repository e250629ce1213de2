/*
 * Describes an organisation's service packages. Each package has an id, name, organisation id,
 * link, remark, price, two time strings, an is_inval flag string and a list of priced items. Two
 * booleans are set through setChoose and setVisible. The outer class, each package and each item
 * all implement Serializable, so the whole tree can be serialized together.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgAllPackageBean implements Serializable {
    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        // A null list comes back as a new empty list that is not saved.
        return packages == null ? new ArrayList<>() : packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * Also the element type of LocationPackageBean's list, so field changes affect both.
     */
    public static class PackagesBean implements Serializable {
        private String package_id;
        private String package_name;
        private String orgid;
        private String linkurl;
        private String remark;
        private String price;
        private String agre_effe_time;
        private String qgre_expi_time;
        private String is_inval;
        private List<ItemsBean> items;
        /**
         * Both booleans start false and only their setters change them. Serialization carries them
         * along with the rest of the package.
         */
        private boolean isChoose;
        private boolean isVisible;

        public String getPackage_id() {
            // Unlike most getters here, this returns null as stored rather than an empty string,
            // so compare ids with a null-safe check.
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_name() {
            return package_name == null ? "" : package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getOrgid() {
            return orgid == null ? "" : orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getLinkurl() {
            return linkurl == null ? "" : linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPrice() {
            // Also returned as stored and may be null, while the item price getter below turns
            // null into an empty string.
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAgre_effe_time() {
            return agre_effe_time == null ? "" : agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time == null ? "" : qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }

        public String getIs_inval() {
            // The flag is a string, so a test must compare text, and null reads as the empty
            // string.
            return is_inval == null ? "" : is_inval;
        }

        public void setIs_inval(String is_inval) {
            this.is_inval = is_inval;
        }

        public List<ItemsBean> getItems() {
            // An absent item list becomes a fresh empty list on each call, so a package without
            // items shows none.
            return items == null ? new ArrayList<>() : items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public static class ItemsBean implements Serializable {
            private String item_name;
            private String price;

            public String getItem_name() {
                return item_name == null ? "" : item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
