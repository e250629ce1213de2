/*
 * A request that adds the user's identity-card number to the BaseRequestBean fields; an unset
 * number reads as "".
 */
package com.dw.chopstickshealth.bean.request;

public class PersonalInformationRequestBean extends BaseRequestBean{
    /**
     * 用户身份证号码
     */
    private String icard;

    public String getIcard() {
        return icard==null?"":icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }
}
