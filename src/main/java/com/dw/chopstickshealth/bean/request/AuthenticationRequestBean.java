/*
 * Collects a person's identity-card data and two sets of addresses for an authentication request.
 * All 23 values come in through one constructor and are stored unchanged, and the getters return
 * them raw, null included. Per the field comments, the unprefixed province to detai_address fields
 * hold the registered domicile and the household_ fields hold the place of residence. Because the
 * class extends BaseRequestBean, constructing it also runs the base field initializers, which
 * capture the current user's token, empi and phone, plus the device id, at that moment.
 */
package com.dw.chopstickshealth.bean.request;

public class AuthenticationRequestBean extends BaseRequestBean {
    private String id_card_guid;  //用户身份证唯一标识
    private String name;  //用户名称
    private String gender;  //性别
    private String famous_family;  //民族
    private String date_of_birth;  //出生日期
    private String id_card;  //身份证号码
    private String issuing_authority;  //签发机关
    private String effective_date;  //有效期
    private String province;  //户籍所在的省
    private String city;  //户籍所在的市/州/盟
    private String district;   //户籍所在的区
    private String township;   //户籍所在的街道
    private String neigh;  //户籍所在的社区
    private String address;  //户籍所在的社区地址
    private String detai_address;   //户籍所在的详细地址
    private String outpatient_record_id;  //就诊卡号
    private String household_province;   //居住所在的省
    private String household_city;    //居住所在的市/州/盟
    private String household_district;   //居住所在的区
    private String household_township;   //居住所在的街道
    private String household_neigh;  //居住所在的社区
    private String household_address;   //居住所在的社区地址
    private String household_detai_address;   //居住所在的详细地址
    /**
     * The parameters are positional and all Strings, so swapping two arguments still compiles. The
     * order is: the identity-card fields, the registered address, outpatient_record_id, then the
     * residence address. There are no null checks, so nulls are stored as given.
     */
    public AuthenticationRequestBean(String id_card_guid, String name, String gender, String famous_family,String date_of_birth,
            String id_card, String issuing_authority, String effective_date, String province, String city, String district, String township,
            String neigh, String address, String detai_address, String outpatient_record_id, String household_province, String household_city
                    , String household_district, String household_township, String household_neigh, String household_address, String household_detai_address) {
        // The superclass initializers run here, before any assignment below. So the token, empi,
        // phone and device id are taken from the state at construction time, and later changes to
        // the user do not reach this object.
        super();
        this.id_card_guid = id_card_guid;
        this.name = name;
        this.gender = gender;
        this.famous_family = famous_family;
        this.date_of_birth = date_of_birth;
        this.id_card = id_card;
        this.issuing_authority = issuing_authority;
        this.effective_date = effective_date;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.neigh = neigh;
        this.address = address;
        this.detai_address = detai_address;
        // outpatient_record_id sits between the two address groups in the argument order, the 16th
        // of 23 parameters.
        this.outpatient_record_id = outpatient_record_id;
        this.household_province = household_province;
        this.household_city = household_city;
        this.household_district = household_district;
        this.household_township = household_township;
        this.household_neigh = household_neigh;
        this.household_address = household_address;
        this.household_detai_address = household_detai_address;
    }

    /**
     * Unlike most other request beans here, these getters have no "" default, so a value passed as
     * null is returned as null.
     */
    public String getId_card_guid() {
        return id_card_guid;
    }

    /**
     * A setter changes one value after construction. The base fields captured at construction stay
     * as they were.
     */
    public void setId_card_guid(String id_card_guid) {
        this.id_card_guid = id_card_guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFamous_family() {
        return famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getIssuing_authority() {
        return issuing_authority;
    }

    public void setIssuing_authority(String issuing_authority) {
        this.issuing_authority = issuing_authority;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    /**
     * The province to detai_address getters and setters cover the registered-domicile address.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getNeigh() {
        return neigh;
    }

    public void setNeigh(String neigh) {
        this.neigh = neigh;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetai_address() {
        return detai_address;
    }

    public void setDetai_address(String detai_address) {
        this.detai_address = detai_address;
    }

    public String getOutpatient_record_id() {
        return outpatient_record_id;
    }

    public void setOutpatient_record_id(String outpatient_record_id) {
        this.outpatient_record_id = outpatient_record_id;
    }

    /**
     * The household_ getters and setters cover the place of residence, even though "household"
     * might suggest the registered address.
     */
    public String getHousehold_province() {
        return household_province;
    }

    public void setHousehold_province(String household_province) {
        this.household_province = household_province;
    }

    public String getHousehold_city() {
        return household_city;
    }

    public void setHousehold_city(String household_city) {
        this.household_city = household_city;
    }

    public String getHousehold_district() {
        return household_district;
    }

    public void setHousehold_district(String household_district) {
        this.household_district = household_district;
    }

    public String getHousehold_township() {
        return household_township;
    }

    public void setHousehold_township(String household_township) {
        this.household_township = household_township;
    }

    public String getHousehold_neigh() {
        return household_neigh;
    }

    public void setHousehold_neigh(String household_neigh) {
        this.household_neigh = household_neigh;
    }

    public String getHousehold_address() {
        return household_address;
    }

    public void setHousehold_address(String household_address) {
        this.household_address = household_address;
    }

    public String getHousehold_detai_address() {
        return household_detai_address;
    }

    public void setHousehold_detai_address(String household_detai_address) {
        this.household_detai_address = household_detai_address;
    }
}
