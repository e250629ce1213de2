/*
 * Carries four IM settings used for account verification as a Serializable value object whose
 * getters return the stored values unchanged, so any of them can be null. IMPushProductionCer is
 * typed Object while IMPushTextCer is a String, so the two certificate values need different
 * handling by callers.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

/**
 * IM账号验证
 */
public class IMAccountVerificationBean implements Serializable {

    private String IMClientAppKey;
    private String IMClientAppSecret;
    private Object IMPushProductionCer;
    private String IMPushTextCer;

    public String getIMClientAppKey() {
        return IMClientAppKey;
    }

    public void setIMClientAppKey(String IMClientAppKey) {
        this.IMClientAppKey = IMClientAppKey;
    }

    public String getIMClientAppSecret() {
        return IMClientAppSecret;
    }

    public void setIMClientAppSecret(String IMClientAppSecret) {
        this.IMClientAppSecret = IMClientAppSecret;
    }

    public Object getIMPushProductionCer() {
        return IMPushProductionCer;
    }

    public void setIMPushProductionCer(Object IMPushProductionCer) {
        this.IMPushProductionCer = IMPushProductionCer;
    }

    public String getIMPushTextCer() {
        return IMPushTextCer;
    }

    public void setIMPushTextCer(String IMPushTextCer) {
        this.IMPushTextCer = IMPushTextCer;
    }
}
