/*
 * Same shape as LoginBean, except that data is a list of UserBean. getData returns a new, unstored
 * empty ArrayList when nothing was set, so adding to that result does not change this object.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class LoginVerifyBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrormessage() {
        return errormessage==null?"":errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    private String errormessage;




    private List<UserBean> data;

    public List<UserBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    public void setData(List<UserBean> data) {
        this.data = data;
    }


}
