/*
 * Serializable holder for one package item's fields. The String getters return "" in place of
 * null, so callers get text without null checks. The offer limit and offer price are stored as
 * text but read back as numbers: each getter parses the stored string and returns 0 when it is
 * null or empty. Each of these two fields has a String setter and a numeric setter that stores the
 * number's text form.
 */
package com.dw.chopstickshealth.ui.service;

import android.text.TextUtils;

import java.io.Serializable;

public class PackageProjetBean implements Serializable {

    private String type;
    private String item_detail_id;
    private String item_id;
    private String item_bid;
    private String item_name;
    private double item_original_price;
    private double price;
    private double item_price;
    private double unit_price;
    private double offer_value;
    /**
     * Stored as text; getItem_offer_limit_use parses it, and the two overloaded setters fill it.
     */
    private String item_offer_limit_use;
    private String item_offer_price;
    private int item_limit_use;
    private int sing_pack_type;
    private int item_use_count;
    /**
     * choose and isVisible start false; hasChanged and chose_count start at the Java defaults of
     * false and 0.
     */
    private boolean choose = false;
    private Object service_calculation_method;
    private boolean isVisible = false;
    private boolean hasChanged;

    private int chose_count;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isHasChanged() {
        return hasChanged;
    }

    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    public int getChose_count() {
        return chose_count;
    }

    public void setChose_count(int chose_count) {
        this.chose_count = chose_count;
    }

    public String getItem_detail_id() {
        return item_detail_id == null ? "" : item_detail_id;
    }

    public void setItem_detail_id(String item_detail_id) {
        this.item_detail_id = item_detail_id;
    }

    public String getItem_id() {
        return item_id == null ? "" : item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_bid() {
        return this.item_bid == null ? "" : item_bid;
    }

    public void setItem_bid(String item_bid) {
        this.item_bid = item_bid;
    }

    public String getItem_name() {
        return item_name == null ? "" : item_name;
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

    public void setItem_offer_limit_use(String item_offer_limit_use) {
        this.item_offer_limit_use = item_offer_limit_use;
    }

    public void setItem_offer_price(String item_offer_price) {
        this.item_offer_price = item_offer_price;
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

    public Object getService_calculation_method() {
        return service_calculation_method;
    }

    public void setService_calculation_method(Object service_calculation_method) {
        this.service_calculation_method = service_calculation_method;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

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
     * Parses the stored text as a whole number: "3" gives 3, null or "" gives 0, and text such as
     * "2.5" throws NumberFormatException.
     */
    public int getItem_offer_limit_use() {
        if (item_offer_limit_use == null || TextUtils.isEmpty(item_offer_limit_use)) {
            return 0;
        }
        return Integer.valueOf(item_offer_limit_use);
    }

    /**
     * Stores the decimal text of the int; for example 5 becomes "5", which the getter reads back
     * as 5.
     */
    public void setItem_offer_limit_use(int limitUse) {
        this.item_offer_limit_use = String.valueOf(limitUse);
    }

    /**
     * Parses the stored text as a double: "12.5" gives 12.5, null or "" gives 0, and non-numeric
     * text throws NumberFormatException.
     */
    public double getItem_offer_price() {
        if (item_offer_price == null || TextUtils.isEmpty(item_offer_price)) {
            return 0;
        }
        return Double.valueOf(item_offer_price);
    }

    /**
     * Stores Java's text form of the double; for example 10 becomes "10.0", which the getter
     * parses back to 10.0.
     */
    public void setItem_offer_price(double offerPrice) {
        this.item_offer_price = String.valueOf(offerPrice);
    }



}
