/*
 * A request that adds a row_id to the BaseRequestBean fields; an unset row_id reads as "".
 */
package com.dw.chopstickshealth.bean.request;

public class CommunityDynamicsDetailsRequestBean extends BaseRequestBean{
    /**
     * 一级分类
     */
    private String row_id;

    public String getRow_id() {
        return row_id == null?"":row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }
}
