/*
 * Static price arithmetic for health-check packages, plus a test of whether a package is fully
 * selected. Each money value goes through BigDecimal built from Double.toString, so the sums are
 * not distorted by binary fractions. For example, 0.1 becomes exactly 0.1 rather than its long
 * binary expansion. modifyPrice first decides whether every item of the package and of each
 * contained pack is selected. If so, it returns the package's own oprice; otherwise it adds up
 * each selected item at the offer or the plain rate. judgeServiceType repeats the same
 * completeness test and only reports the outcome as 1 or 2.
 */
package com.dw.chopstickshealth.utils;

import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CalculateUtils {

    /**
     * The private constructor stops instances from being made; every member is static.
     */
    private CalculateUtils() {}

    /**优惠了价钱的计算*/
    public static double modifyOffer(double currentPrice, double unit_price, double finalCount, double offer_value) {
        // Returns currentPrice + (unit_price × finalCount − offer_value). For example, (10, 2.5,
        // 4, 1) gives 10 + (10 − 1) = 19.0.
        BigDecimal unitPrice = new BigDecimal(Double.toString(unit_price));
        BigDecimal count= new BigDecimal(Double.toString(finalCount));
        BigDecimal offerValue = new BigDecimal(Double.toString(offer_value));
        BigDecimal price = new BigDecimal(Double.toString(currentPrice));
        double value = price.add(unitPrice.multiply(count).subtract(offerValue)).doubleValue();
        return value;
    }

    /**未优惠的价格计算*/
    public static double modifyNoOffer(double currentPrice, double unit_price, double finalCount){
        BigDecimal unitPrice = new BigDecimal(Double.toString(unit_price));
        BigDecimal count = new BigDecimal(Double.toString(finalCount));
        BigDecimal price = new BigDecimal(Double.toString(currentPrice));
        double value = price.add(unitPrice.multiply(count)).doubleValue();
        return value;
    }

    /**
     * Unlike the four-argument overload, this returns only one item's amount, finalCount ×
     * unit_price − offer_value, with no running total, and its first parameter is the count.
     */
    public static double modifyOffer(double finalCount, double unit_price, double offer_value) {
        BigDecimal unitPrice = new BigDecimal(Double.toString(unit_price));
        BigDecimal count= new BigDecimal(Double.toString(finalCount));
        BigDecimal offerValue = new BigDecimal(Double.toString(offer_value));
        double value =  unitPrice.multiply(count).subtract(offerValue).doubleValue();
        return value;
    }

    public static double modifyNoOffer(double finalCount, double unit_price){
        // Returns finalCount × unit_price only; swapping the two arguments gives the same result.
        BigDecimal unitPrice = new BigDecimal(Double.toString(unit_price));
        BigDecimal count= new BigDecimal(Double.toString(finalCount));
        double value =unitPrice.multiply(count).doubleValue();
        return value;
    }

    public static double addPrice(double itemPrice, double factor, double f, double j, double j2 ) {
        // Adds all five values exactly and converts back to double once at the end.
        BigDecimal price1 = new BigDecimal(Double.toString(itemPrice));
        BigDecimal price2 = new BigDecimal(Double.toString(factor));
        BigDecimal price3 = new BigDecimal(Double.toString(f));
        BigDecimal price4 = new BigDecimal(Double.toString(j));
        BigDecimal price5 = new BigDecimal(Double.toString(j2));

        return  price1.add(price2).add(price3).add(price4).add(price5).doubleValue();
    }

    public static double addPrice(double priceAll, double itemPrice) {
        BigDecimal price1 = new BigDecimal(Double.toString(priceAll));
        BigDecimal price2 = new BigDecimal(Double.toString(itemPrice));

        return  price1.add(price2).doubleValue();
    }

    public static double modifyPrice(PersonOrgAllPackage.PackagesBean int_package){
        // oprice is the running total that every branch builds up or replaces; it starts at zero.
        double oprice = 0;
        boolean mainItemIsAll = true;
        boolean containItemIsAll = true;
        //1.先判断主项目中的检查项目是否全部选择
        for (int i = 0; i < int_package.getItems().size(); i++) {
            // An item counts as complete only if it is selected and, when hasChanged is set, its
            // chose_count equals item_limit_use exactly. The first item that fails clears the flag
            // and ends the scan.
            PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean =  int_package.getItems().get(i);
            if(!itemsBean.isChose()){
                mainItemIsAll = false;
                break;
            } else {
                if(itemsBean.isHasChanged() && itemsBean.getChose_count() != itemsBean.getItem_limit_use()){
                    mainItemIsAll = false;
                    break;
                }
            }
        }

        //2.判断包含的其他体检套餐是否全部包括
        for (int i = 0; i < int_package.getContains_service_packs().size(); i++) {
            // Each contained pack's items go through the same test as the main items. An empty
            // items list leaves the flags true, so a package with no items and no packs takes the
            // full-selection branch.
            List<PersonOrgAllPackage.PackagesBean.ItemsBean> items = int_package.getContains_service_packs().get(i).getItems();
            for (int j = 0; j < items.size();j++){
                PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean = items.get(j);
                if(!itemsBean.isChose()){
                    containItemIsAll = false;
                    break;
                } else {
                    if(itemsBean.isHasChanged() && itemsBean.getChose_count() != itemsBean.getItem_limit_use()){
                        containItemIsAll = false;
                        break;
                    }
                }
            }

            // Once one contained pack fails, the remaining packs are not checked.
            if(!containItemIsAll){
                //存在一项不是全部包含,就遍历结束
                break;
            }
        }

        if(mainItemIsAll && containItemIsAll){
            //都被选中了,则计算折扣价,返回 一开始的oprice
            //主项目中所有项目
            //contains项目中所有项目
            //全部选中
            for (int i = 0; i < int_package.getItems().size(); i++) {
                PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean =  int_package.getItems().get(i);
                oprice = CalculateUtils.addPrice(oprice,itemsBean.getItem_price());
            }

            List<PersonOrgAllPackage.PackagesBean> contains = new ArrayList<>(int_package.getContains_service_packs());
            for (int i = 0; i < contains.size(); i++) {
                List<PersonOrgAllPackage.PackagesBean.ItemsBean> items = new ArrayList<>(contains.get(i).getItems());
                for (int j = 0; j < items.size();j++){
                    PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean = items.get(j);
                    oprice = CalculateUtils.addPrice(oprice,itemsBean.getItem_price());
                }
            }
            // For a full selection, the value returned is the package's getOprice, not the
            // per-item sum.
            oprice = int_package.getOprice();
        } else {
            //否则需要计算选中的价格了
            //第一步,先加主项目
            for (int i = 0; i < int_package.getItems().size(); i++) {
                // Only selected items add to the total. For example, with unit_price 20,
                // item_limit_use 3 and offer_value 10, choosing 3 adds 60 − 10 = 50, while
                // choosing 2 adds 40 with no offer.
                PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean =  int_package.getItems().get(i);
                if(itemsBean.isChose()){
                    if(itemsBean.getChose_count() >= itemsBean.getItem_limit_use()){
                        //进行优惠计算
                        oprice = CalculateUtils.modifyOffer(oprice,itemsBean.getUnit_price(),itemsBean.getChose_count(),itemsBean.getOffer_value());
                    } else {
                        //进行正常计算
                        oprice =  CalculateUtils.modifyNoOffer(oprice,itemsBean.getUnit_price(),itemsBean.getChose_count());
                    }

                }
            }

            //第二步,再加包含的套餐项目
            for (int i = 0; i < int_package.getContains_service_packs().size(); i++) {
                List<PersonOrgAllPackage.PackagesBean.ItemsBean> items = new ArrayList<>(int_package.getContains_service_packs().get(i).getItems());
                for (int j = 0; j < items.size();j++){
                    PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean = items.get(j);
                    if(itemsBean.isChose()){
                        // Items inside contained packs are priced by the same rule as the main
                        // items: a count at or above the limit takes the offer.
                        if(itemsBean.getChose_count() >= itemsBean.getItem_limit_use()){
                            oprice = CalculateUtils.modifyOffer(oprice,itemsBean.getUnit_price(),itemsBean.getChose_count(),itemsBean.getOffer_value());
                        } else {
                            oprice = CalculateUtils.modifyNoOffer(oprice,itemsBean.getUnit_price(),itemsBean.getChose_count());
                        }
                    }

                }
            }

        }
        return oprice;
    }

    /**
     *判断套餐是否完整选择项目
     *@return 全部选择返回1,否则返回2
     */
    public static int judgeServiceType(PersonOrgAllPackage.PackagesBean int_package){
        // The completeness test matches modifyPrice step for step, so a 1 here corresponds to
        // modifyPrice returning the package's own oprice.
        boolean mainItemIsAll = true;
        boolean containItemIsAll = true;
        //1.先判断主项目中的检查项目是否全部选择
        for (int i = 0; i < int_package.getItems().size(); i++) {
            PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean =  int_package.getItems().get(i);
            if(!itemsBean.isChose()){
                mainItemIsAll = false;
                break;
            } else {
                if(itemsBean.isHasChanged() && itemsBean.getChose_count() != itemsBean.getItem_limit_use()){
                    mainItemIsAll = false;
                    break;
                }
            }
        }

        //2.判断包含的其他体检套餐是否全部包括
        for (int i = 0; i < int_package.getContains_service_packs().size(); i++) {
            List<PersonOrgAllPackage.PackagesBean.ItemsBean> items = int_package.getContains_service_packs().get(i).getItems();
            for (int j = 0; j < items.size();j++){
                PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean = items.get(j);
                if(!itemsBean.isChose()){
                    containItemIsAll = false;
                    break;
                } else {
                    if(itemsBean.isHasChanged() && itemsBean.getChose_count() != itemsBean.getItem_limit_use()){
                        containItemIsAll = false;
                        break;
                    }
                }
            }

            if(!containItemIsAll){
                break;
            }
        }

        if(mainItemIsAll && containItemIsAll){
            return 1;
        } else {
            return 2;
        }
    }
}
