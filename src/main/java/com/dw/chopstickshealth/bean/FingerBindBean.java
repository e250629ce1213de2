/*
 * Wraps a reply with an int code, an error message and a data object holding one touchid string.
 * Its string getters return an empty string for null.
 */
package com.dw.chopstickshealth.bean;

public class FingerBindBean {
    private int code;
    private String errormessage;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrormessage() {
        return errormessage == null ? "" : errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public DataBean getData() {
        // Returned as stored, so callers must check for null before reading the touchid.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String touchid;

        public String getTouchid() {
            return touchid == null ? "" : touchid;
        }

        public void setTouchid(String touchid) {
            this.touchid = touchid;
        }
    }
}
