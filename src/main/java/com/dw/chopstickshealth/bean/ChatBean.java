/*
 * Holds one IM account string; getIm_account returns "" when none was set.
 */
package com.dw.chopstickshealth.bean;

public class ChatBean {
    private String im_account;

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }
}
