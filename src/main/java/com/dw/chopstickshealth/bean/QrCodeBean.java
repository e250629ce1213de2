/*
 * Holds fifteen string fields, each exposed by a getter and setter with no validation. Every
 * getter maps null to an empty string, so callers can concatenate or compare the results without
 * null checks, but an unset value and an explicit empty string read the same. Setters store
 * whatever they are given, including null.
 */
package com.dw.chopstickshealth.bean;

public class QrCodeBean {
    private String id;
    private String name;
    private String sex;
    private String type;
    private String siteid;
    /**
     * im_Avatar, site_url and photo_url are three separate fields with no link kept between them;
     * setting one leaves the others untouched.
     */
    private String im_Avatar;
    private String site_url;//头像
    private String photo_url;//二维码
    private String phone;//手机
    private String im_account;//技师的im_account
    /**
     * orgid, orgbid and orgname are independent strings; nothing here keeps them consistent with
     * each other.
     */
    private String orgid;
    private String orgbid;
    private String orgname;
    private String token;
    private String pid;

    /**
     * The pid accessors come first in the class but behave like all the others, returning an empty
     * string while pid is null.
     */
    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSiteid() {
        return siteid == null ? "" : siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getIm_Avatar() {
        return im_Avatar == null ? "" : im_Avatar;
    }

    public void setIm_Avatar(String im_Avatar) {
        this.im_Avatar = im_Avatar;
    }

    public String getSite_url() {
        return site_url == null ? "" : site_url;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public String getPhoto_url() {
        return photo_url == null ? "" : photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getOrgid() {
        return orgid == null ? "" : orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgbid() {
        return orgbid == null ? "" : orgbid;
    }

    public void setOrgbid(String orgbid) {
        this.orgbid = orgbid;
    }

    public String getOrgname() {
        return orgname == null ? "" : orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
