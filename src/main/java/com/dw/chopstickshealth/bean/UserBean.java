/*
 * Holds one user's profile, family-doctor signing data and session values such as the token and
 * chat account, all as plain fields behind getters and setters. Most String getters turn a null
 * field into "", and the face-registration, signing and verification getters turn null into "0",
 * so callers can compare or show values without null checks. getSiteInfo creates its SiteInfo on
 * first read. The class is Serializable, so the whole object can go through Java serialization.
 */
package com.dw.chopstickshealth.bean;

import com.dw.chopstickshealth.bean.response.SiteInfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping fields changes that value, and instances serialized earlier then fail to
 * deserialize.
 */
public class UserBean implements Serializable {
    private String  user_name; //姓名
    private String  gender; //性别
    private String  phone; //手机号
    private String  im_account; //聊天id
    private String  im_password;
    private String  im_Avatar;
    private String  icard; //身份证号
    /**
     * This field is an int, so an unset value reads as 0, and callers cannot tell "never set" from
     * an explicit 0.
     */
    private int  social_relationship; //亲属绑定社保信息类型
    private String  token;
    private String  person_id; // 用户ID
    private String  family_id; //阅读员ID
    private String  family_doctor_version; //家医版本
    private String  names; //服务包
    private String  empi; //用户ID
    private String  org_name; //去哪医院
    private String  family_doctor_id; //家庭医生/责任医生ID
    private String  family_doctor_name; //家庭医生/责任医生姓名
    private String  register_site; //0是否已经进行人脸识别，1-已经人脸识别
    private String personal_account_id; //医院就诊卡号
    private String isfinge_login; //指纹登录开关 1开启 0关闭
    private String healthcard_url; //健康卡路径
    private String sign_status; //是否已经签约, 0-否 1-是
    private String verified; //是否已经授权 0-否 1-是
    private String doctor_org_id; //家庭医生ORG_ID
    private String doctor_team_id; //家庭医生TEAM_ID
    private String doctor_im_account; //家庭医生私信ID
    /**
     * Both authorization switches are ints, so they read 0 (the closed state per their comments)
     * until a setter runs.
     */
    private int verified_preferred; //平台签约授权设置，1开启， 0关闭
    private int verified_sms; //平台签约授权设置，1开启， 0关闭
    private String app_name; //软件标示
    /**
     * Starts false on each new instance and is linked to no other field; only setSelected changes
     * it.
     */
    private boolean isSelected = false;
    /**
     * Stays null until setSiteInfo runs or getSiteInfo fills it on first read.
     */
    private SiteInfo siteInfo;
    /**
     * Unlike most getters here, this returns the raw field, so it can be null; a caller that
     * invokes a method on the result must handle null first.
     */
    public String getIsfinge_login() {
        return isfinge_login;
    }

    public void setIsfinge_login(String isfinge_login) {
        this.isfinge_login = isfinge_login;
    }


    /**
     * Also returns the raw field, null included.
     */
    public String getPersonal_account_id() {
        return personal_account_id;
    }

    public void setPersonal_account_id(String personal_account_id) {
        this.personal_account_id = personal_account_id;
    }

    /**
     * An unset URL comes back as "", so one isEmpty check covers both the null and the blank case.
     */
    public String getHealthcard_url() {
        return healthcard_url == null?"":healthcard_url;
    }

    public void setHealthcard_url(String healthcard_url) {
        this.healthcard_url = healthcard_url;
    }
    /**
     * The app_name and family_doctor_version getters return the field unchanged, so they can
     * return null.
     */
    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
    public int getVerified_preferred() {
        return verified_preferred;
    }
    public void setVerified_preferred(int verified_preferred) {
        this.verified_preferred = verified_preferred;
    }
    public String getFamily_doctor_version() {
        return family_doctor_version;
    }

    public void setFamily_doctor_version(String family_doctor_version) {
        this.family_doctor_version = family_doctor_version;
    }
    /**
     * When no SiteInfo is held, this creates one, stores it and returns it, so the result is never
     * null. Later calls return that same instance, and changes made to it stay in this bean. After
     * setSiteInfo(null), the next read creates a fresh empty one.
     */
    public SiteInfo getSiteInfo() {
        if(siteInfo==null){
            siteInfo = new SiteInfo();
        }
        return siteInfo;
    }

    /**
     * Accepts null; getSiteInfo replaces a null value on its next call.
     */
    public void setSiteInfo(SiteInfo siteInfo) {
        this.siteInfo = siteInfo;
    }
    public String getNames() {
        return names == null?"":names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public int getSocial_relationship() {
        return social_relationship;
    }

    public void setSocial_relationship(int social_relationship) {
        this.social_relationship = social_relationship;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOrg_name() {
        return org_name == null?"":org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getEmpi() {
        return empi == null?"":empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    /**
     * Example: after setUser_name(null), getUser_name() returns "", so getUser_name().length() is
     * 0 instead of throwing.
     */
    public String getUser_name() {
        return user_name == null?"":user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone == null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIm_account() {
        return im_account == null?"":im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password == null?"":im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getIm_Avatar() {
        return im_Avatar == null?"":im_Avatar;
    }

    public void setIm_Avatar(String im_Avatar) {
        this.im_Avatar = im_Avatar;
    }

    public String getToken() {
        return token == null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIcard() {
        return icard == null?"":icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }

    public String getPerson_id() {
        return person_id == null?"":person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getFamily_id() {
        return family_id == null?"":family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_doctor_id() {
        return family_doctor_id == null?"":family_doctor_id;
    }

    public void setFamily_doctor_id(String family_doctor_id) {
        this.family_doctor_id = family_doctor_id;
    }

    public String getFamily_doctor_name() {
        return family_doctor_name == null?"":family_doctor_name;
    }

    public void setFamily_doctor_name(String family_doctor_name) {
        this.family_doctor_name = family_doctor_name;
    }

    /**
     * Defaults to "0" rather than "", so an unset value reads the same as an explicit "0".
     */
    public String getRegister_site() {
        return register_site == null?"0":register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }

    /**
     * Uses the same "0" default, so a user with no stored sign_status reads as "0", the not-signed
     * value per the field comment.
     */
    public String getSign_status() {
        return sign_status == null?"0":sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    /**
     * Uses the same "0" default for an unset verified value.
     */
    public String getVerified() {
        return verified == null?"0":verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getDoctor_org_id() {
        return doctor_org_id == null?"":doctor_org_id;
    }

    public void setDoctor_org_id(String doctor_org_id) {
        this.doctor_org_id = doctor_org_id;
    }

    public String getDoctor_team_id() {
        return doctor_team_id == null?"":doctor_team_id;
    }

    public void setDoctor_team_id(String doctor_team_id) {
        this.doctor_team_id = doctor_team_id;
    }

    public String getDoctor_im_account() {
        return doctor_im_account == null?"":doctor_im_account;
    }

    public void setDoctor_im_account(String doctor_im_account) {
        this.doctor_im_account = doctor_im_account;
    }

    public String getGender() {
        return gender == null?"":gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getVerified_sms() {
        return verified_sms;
    }

    public void setVerified_sms(int verified_sms) {
        this.verified_sms = verified_sms;
    }
}
