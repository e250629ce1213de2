/*
 * Holds label items with public fields; isChoose is false for an item unless it is set.
 */
package com.dw.chopstickshealth.network.bean;

import java.util.List;

/**
 * 评价标签
 */
public class LabelBean {

    public List<ItemsBean> items;

    public static class ItemsBean {
        public String id;
        public String title;
        public boolean isChoose;
    }
}
