/*
 * Carries one user's profile and account fields as plain values, and the class can be written with
 * Java serialization because it implements Serializable. Every field is a String except
 * social_relationship, which is an int. Each String getter returns "" in place of null, so no
 * getter in this class hands back null. No method depends on another or on call order: each setter
 * stores its argument and its paired getter reads it back.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class MyInfoBean implements Serializable {

    private String im_account;
    /**
     * Stored and returned as given; the getter only swaps null for "".
     */
    private String im_password;
    private String empi;
    private String doctor_im_account;
    private String name;
    private String gender;
    private String age;
    private String icard;
    private String healthcard_url;
    private String famous_family;
    private String address;
    private String user_name;
    private String tel;
    private String avatar;
    private String sign_status;
    private String verified;
    /**
     * Height and weight are text, so check isEmpty before using Double.parseDouble, because the ""
     * fallback throws NumberFormatException.
     */
    private String height;
    private String weight;
    private String register_site;
    private String family_id;
    private String family_doctor_id;
    private String doctor_org_id;
    private String doctor_team_id;
    /**
     * This is the only field that is not a String. It reads 0 until setSocial_relationship is
     * called, so 0 from the getter may mean the value is unset.
     */
    private int social_relationship;


    /**
     * The swap to "" happens only on read; the field keeps its null, so serializing the object
     * still writes null, not "".
     */
    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    /**
     * Plain assignment with no checks, so an empty string and null both reach the field unchanged.
     */
    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password == null ? "" : im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public int getSocial_relationship() {
        return social_relationship;
    }

    public void setSocial_relationship(int social_relationship) {
        this.social_relationship = social_relationship;
    }

    public String getEmpi() {
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getDoctor_im_account() {
        return doctor_im_account == null ? "" : doctor_im_account;
    }

    public void setDoctor_im_account(String doctor_im_account) {
        this.doctor_im_account = doctor_im_account;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIcard() {
        return icard == null ? "" : icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }

    public String getFamous_family() {
        return famous_family == null ? "" : famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign_status() {
        return sign_status == null ? "" : sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public String getVerified() {
        return verified == null ? "" : verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFamily_id() {
        return family_id == null ? "" : family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_doctor_id() {
        return family_doctor_id == null ? "" : family_doctor_id;
    }

    public void setFamily_doctor_id(String family_doctor_id) {
        this.family_doctor_id = family_doctor_id;
    }

    public String getDoctor_org_id() {
        return doctor_org_id == null ? "" : doctor_org_id;
    }

    public void setDoctor_org_id(String doctor_org_id) {
        this.doctor_org_id = doctor_org_id;
    }

    public String getDoctor_team_id() {
        return doctor_team_id == null ? "" : doctor_team_id;
    }

    public void setDoctor_team_id(String doctor_team_id) {
        this.doctor_team_id = doctor_team_id;
    }

    public String getRegister_site() {
        return register_site == null ? "" : register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }

    public String getHealthcard_url() {
        return healthcard_url == null ? "" : healthcard_url;
    }

    public void setHealthcard_url(String healthcard_url) {
        this.healthcard_url = healthcard_url;
    }
}
