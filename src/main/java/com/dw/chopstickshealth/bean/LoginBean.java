/*
 * Wraps one login reply: an int code, an error message whose getter turns null into "", and a
 * single UserBean payload returned as stored, so getData can be null.
 */
package com.dw.chopstickshealth.bean;

public class LoginBean {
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



    private UserBean data;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }


}
