/*
 * Serializable data holder for service packages, each with prices, int status codes, selection
 * flags, a list of item beans and a list of nested packages of the same type, so packages can form
 * a tree. Every member is a field with a plain getter and setter. The only logic is that getItems
 * and getContains_service_packs return a new empty list when their field is null, while
 * getPackages returns its field unchanged, null included. Both levels also hold mutable booleans
 * and counters (isChose, isVisible, hasChanged, chose_count) that change only through their
 * setters.
 */
package com.dw.chopstickshealth.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance walks into every package and item, since the nested classes
 * also implement Serializable. Any value held in the Object-typed fields, and each list
 * implementation, must itself be serializable for this to succeed.
 */
public class PersonOrgAllPackage implements Serializable {


    /**
     * May be null: getPackages does no null substitution, unlike the nested list getters, so
     * callers must check it before iterating.
     */
    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * One package. items holds its item beans and contains_service_packs holds child PackagesBean
     * objects, so packages can nest to any depth and the same accessors apply at every level.
     */
    public static class PackagesBean implements Serializable {

        private String package_id;
        private String package_bid;
        /**
         * Typed as Object, so whatever value was stored comes back unconverted; callers must check
         * its runtime type before casting. The same holds for service_pack_superior_bid.
         */
        private Object service_pack_superior_id;
        private Object service_pack_superior_bid;
        private String package_name;
        private String package_shortcode;
        private String orgid;
        private String orgbid;
        private String package_level_simple;
        private String package_level;
        private String package_level_shortcode;
        /**
         * Prices and offer amounts are doubles, so sums of them carry binary floating-point
         * rounding; for example 0.1 + 0.2 gives 0.30000000000000004. This class keeps no relation
         * between item_original_price, offer_value, price and unit_price.
         */
        private double item_original_price;
        private double offer_value;
        private double price;
        private double unit_price;
        private String siteid;
        private String use_crowd;
        private String linkurl;
        /**
         * Int codes stored as given. No value is checked or interpreted here, and an unset field
         * reads as 0.
         */
        private int is_inval;
        private int ispay;
        private String type;
        private List<ItemsBean> items;
        /**
         * Object-typed like the superior ids, and returned exactly as stored.
         */
        private Object service_pack_status;
        /**
         * Plain int with no range check; it reads as 0 until set.
         */
        private int remainder;

        /**
         * These two time values are kept as raw strings, and nothing here parses or compares them.
         */
        private String qgre_expi_time;
        private String agre_effe_time;

        /**
         * Both flags default to false and change only through setChose and setVisible. Under
         * JavaBeans naming, the accessors isChose and isVisible expose properties named chose and
         * visible, not isChose and isVisible.
         */
        private boolean isChose,isVisible;

        private int sing_pack_type;//是否单次选择 1是

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        public int getSing_pack_type() {
            return sing_pack_type;
        }

        public void setSing_pack_type(int sing_pack_type) {
            this.sing_pack_type = sing_pack_type;
        }

        /**
         * oprice is declared among the methods. It defaults to 0.0 and no other field affects it.
         */
        private double oprice;

        public double getOprice() {
            return oprice;
        }

        public void setOprice(double oprice) {
            this.oprice = oprice;
        }

        public boolean isChose() {
            return isChose;
        }

        public void setChose(boolean chose) {
            isChose = chose;
        }

        public String getAgre_effe_time() {
            return agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }

        public int getRemainder() {
            return remainder;
        }

        public void setRemainder(int remainder) {
            this.remainder = remainder;
        }

        public Object getService_pack_status() {
            return service_pack_status;
        }

        public void setService_pack_status(Object service_pack_status) {
            this.service_pack_status = service_pack_status;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_bid() {
            return package_bid;
        }

        public void setPackage_bid(String package_bid) {
            this.package_bid = package_bid;
        }

        public Object getService_pack_superior_id() {
            return service_pack_superior_id;
        }

        public void setService_pack_superior_id(Object service_pack_superior_id) {
            this.service_pack_superior_id = service_pack_superior_id;
        }

        public Object getService_pack_superior_bid() {
            return service_pack_superior_bid;
        }

        public void setService_pack_superior_bid(Object service_pack_superior_bid) {
            this.service_pack_superior_bid = service_pack_superior_bid;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getPackage_shortcode() {
            return package_shortcode;
        }

        public void setPackage_shortcode(String package_shortcode) {
            this.package_shortcode = package_shortcode;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getOrgbid() {
            return orgbid;
        }

        public void setOrgbid(String orgbid) {
            this.orgbid = orgbid;
        }

        public String getPackage_level_simple() {
            return package_level_simple;
        }

        public void setPackage_level_simple(String package_level_simple) {
            this.package_level_simple = package_level_simple;
        }

        public String getPackage_level() {
            return package_level;
        }

        public void setPackage_level(String package_level) {
            this.package_level = package_level;
        }

        public String getPackage_level_shortcode() {
            return package_level_shortcode;
        }

        public void setPackage_level_shortcode(String package_level_shortcode) {
            this.package_level_shortcode = package_level_shortcode;
        }

        public double getItem_original_price() {
            return item_original_price;
        }

        public void setItem_original_price(double item_original_price) {
            this.item_original_price = item_original_price;
        }

        public double getOffer_value() {
            return offer_value;
        }

        public void setOffer_value(double offer_value) {
            this.offer_value = offer_value;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public String getSiteid() {
            return siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getUse_crowd() {
            return use_crowd;
        }

        public void setUse_crowd(String use_crowd) {
            this.use_crowd = use_crowd;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public int getIs_inval() {
            return is_inval;
        }

        public void setIs_inval(int is_inval) {
            this.is_inval = is_inval;
        }

        public int getIspay() {
            return ispay;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A null items field yields a fresh empty list on each call, so additions to that list are
         * lost unless setItems was called first. A non-null list is returned itself, and changes
         * to it alter this bean.
         */
        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Same null rule as getItems: a new empty list each call while the field is null,
         * otherwise the stored list itself.
         */
        public List<PackagesBean> getContains_service_packs() {
            return contains_service_packs == null ? new ArrayList<>() : contains_service_packs;
        }

        public void setContains_service_packs(List<PackagesBean> contains_service_packs) {
            this.contains_service_packs = contains_service_packs;
        }

        /**
         * Child packages of this package. The field stays null until setContains_service_packs is
         * called.
         */
        private List<PackagesBean> contains_service_packs;

        /**
         * One item inside a package. Alongside its own identifiers it carries package_id and
         * package_bid, and it keeps its own price fields and selection state, separate from the
         * enclosing PackagesBean.
         */
        public static class ItemsBean implements Serializable {

            private String item_detail_id;
            private String package_id;
            private String package_bid;
            private String item_id;
            private String item_bid;
            private String item_name;
            private double item_original_price;
            private double item_price;


            private double unit_price;

            private double offer_value;
            /**
             * item_limit_use and item_use_count are independent ints. Nothing here keeps the use
             * count within the limit or stops either from going negative.
             */
            private int item_limit_use;
            private int item_use_count;
            private int item_type_id;
            private double price;
            /**
             * Stored separately from price and item_price, and not computed from them in this
             * class.
             */
            private double discounted_prices;

            public double getDiscounted_prices() {
                return discounted_prices;
            }

            public void setDiscounted_prices(double discounted_prices) {
                this.discounted_prices = discounted_prices;
            }

            private String service_calculation_method;
            private String type;



            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Returns whatever setChose_count stored, 0 by default. The setter accepts any int,
             * including negatives.
             */
            public int getChose_count() {
                return chose_count;
            }

            public void setChose_count(int chose_count) {
                this.chose_count = chose_count;
            }

            private int chose_count;

            public boolean isHasChanged() {
                return hasChanged;
            }

            public void setHasChanged(boolean hasChanged) {
                this.hasChanged = hasChanged;
            }

            /**
             * Defaults to false and changes only through setHasChanged.
             */
            private boolean hasChanged;

            public boolean isChose() {
                return isChose;
            }

            public void setChose(boolean chose) {
                isChose = chose;
            }

            /**
             * Item-level selection flag, separate from the package-level isChose in PackagesBean.
             */
            private boolean isChose;

            public String getItem_detail_id() {
                return item_detail_id;
            }

            public void setItem_detail_id(String item_detail_id) {
                this.item_detail_id = item_detail_id;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getPackage_bid() {
                return package_bid;
            }

            public void setPackage_bid(String package_bid) {
                this.package_bid = package_bid;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_bid() {
                return item_bid;
            }

            public void setItem_bid(String item_bid) {
                this.item_bid = item_bid;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public double getItem_original_price() {
                return item_original_price;
            }

            public void setItem_original_price(double item_original_price) {
                this.item_original_price = item_original_price;
            }

            public double getItem_price() {
                return item_price;
            }

            public void setItem_price(double item_price) {
                this.item_price = item_price;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public double getOffer_value() {
                return offer_value;
            }

            public void setOffer_value(double offer_value) {
                this.offer_value = offer_value;
            }

            public int getItem_limit_use() {
                return item_limit_use;
            }

            public void setItem_limit_use(int item_limit_use) {
                this.item_limit_use = item_limit_use;
            }

            public int getItem_use_count() {
                return item_use_count;
            }

            public void setItem_use_count(int item_use_count) {
                this.item_use_count = item_use_count;
            }

            public String getService_calculation_method() {
                return service_calculation_method;
            }

            public void setService_calculation_method(String service_calculation_method) {
                this.service_calculation_method = service_calculation_method;
            }

            public int getItem_type_id() {
                return item_type_id;
            }

            public void setItem_type_id(int item_type_id) {
                this.item_type_id = item_type_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }


}
