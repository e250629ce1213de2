/*
 * Holds six string fields of a push message, each with a getter that returns an empty string in
 * place of null, so callers never receive null but also cannot tell an unset field from one set to
 * an empty string.
 */
package com.dw.chopstickshealth.bean;

public class PushMessageBean {
    private String keyid;
    private String keytype;
    private String empi;
    private String state;
    /**
     * Stored as a plain string; any parsing of its contents happens outside this class.
     */
    private String datajson;
    private String btype;

    public String getKeyid() {
        return keyid == null ? "" : keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getKeytype() {
        return keytype == null ? "" : keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    public String getEmpi() {
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDatajson() {
        return datajson == null ? "" : datajson;
    }

    public void setDatajson(String datajson) {
        this.datajson = datajson;
    }

    public String getBtype() {
        return btype == null ? "" : btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }
}
