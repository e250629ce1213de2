/*
 * Groups one person's details with a list of sign items. PersonInfoBean holds text fields for one
 * person, and SignitemsBean holds one entry each, with an int state field beside a text name for
 * that state. The outer bean owns both parts, and nothing links the person to the items or checks
 * that their fields agree. String getters in both nested classes return "" for null, and
 * getSignitems returns an empty list for null, while getPerson_info can still return null.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class MySignBean {

    /**
     * Left null until set, and getPerson_info returns it unchanged, so a caller must null-check it
     * before reading any person field.
     */
    private PersonInfoBean person_info;
    /**
     * Null until setSignitems stores a list; the getter covers that case with a fresh empty list.
     */
    private List<SignitemsBean> signitems;


    public PersonInfoBean getPerson_info() {
        return person_info;
    }

    public void setPerson_info(PersonInfoBean person_info) {
        this.person_info = person_info;
    }

    /**
     * When signitems is null, this builds a new ArrayList on every call and never stores it, so
     * add(...) on the result is lost. Two calls give two different empty lists, and a later
     * getSignitems() is still empty. Once a list is set, that same instance is returned and edits
     * to it persist.
     */
    public List<SignitemsBean> getSignitems() {
        return signitems == null ? new ArrayList<>() : signitems;
    }

    /**
     * Stores the given reference, not a copy, so later changes by the caller show through
     * getSignitems; passing null restores the empty-list fallback.
     */
    public void setSignitems(List<SignitemsBean> signitems) {
        this.signitems = signitems;
    }

    /**
     * Each getter maps a null field to "", so a view bound to these values shows blank text
     * instead of "null"; reading never changes the fields themselves.
     */
    public static class PersonInfoBean {

        private String person_name;
        private String person_avatar;
        private String person_sex;
        private String person_nation;
        /**
         * The birth value and the age below are separate text fields, and nothing here derives one
         * from the other, so they can disagree.
         */
        private String person_birthe;
        private String person_age;
        private String person_idcard;
        private String person_phone;
        private String person_address;
        private String person_sign_team;
        /**
         * Plain text with no link to any family field elsewhere in this document; it is only
         * stored and read back.
         */
        private String person_family_id;
        private String person_sign_doctor;
        /**
         * The date is kept as unparsed text, so any ordering or formatting is up to the caller.
         */
        private String sign_date;

        public String getPerson_name() {
            return person_name == null ? "" : person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getPerson_avatar() {
            return person_avatar == null ? "" : person_avatar;
        }

        public void setPerson_avatar(String person_avatar) {
            this.person_avatar = person_avatar;
        }

        public String getPerson_sex() {
            return person_sex == null ? "" : person_sex;
        }

        public void setPerson_sex(String person_sex) {
            this.person_sex = person_sex;
        }

        public String getPerson_nation() {
            return person_nation == null ? "" : person_nation;
        }

        public void setPerson_nation(String person_nation) {
            this.person_nation = person_nation;
        }

        public String getPerson_birthe() {
            return person_birthe == null ? "" : person_birthe;
        }

        public void setPerson_birthe(String person_birthe) {
            this.person_birthe = person_birthe;
        }

        public String getPerson_age() {
            return person_age == null ? "" : person_age;
        }

        public void setPerson_age(String person_age) {
            this.person_age = person_age;
        }

        public String getPerson_idcard() {
            return person_idcard == null ? "" : person_idcard;
        }

        public void setPerson_idcard(String person_idcard) {
            this.person_idcard = person_idcard;
        }

        public String getPerson_phone() {
            return person_phone == null ? "" : person_phone;
        }

        public void setPerson_phone(String person_phone) {
            this.person_phone = person_phone;
        }

        public String getPerson_address() {
            return person_address == null ? "" : person_address;
        }

        public void setPerson_address(String person_address) {
            this.person_address = person_address;
        }

        public String getPerson_sign_team() {
            return person_sign_team == null ? "" : person_sign_team;
        }

        public void setPerson_sign_team(String person_sign_team) {
            this.person_sign_team = person_sign_team;
        }

        public String getPerson_family_id() {
            return person_family_id == null ? "" : person_family_id;
        }

        public void setPerson_family_id(String person_family_id) {
            this.person_family_id = person_family_id;
        }

        public String getPerson_sign_doctor() {
            return person_sign_doctor == null ? "" : person_sign_doctor;
        }

        public void setPerson_sign_doctor(String person_sign_doctor) {
            this.person_sign_doctor = person_sign_doctor;
        }

        public String getSign_date() {
            return sign_date == null ? "" : sign_date;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }
    }

    /**
     * One item per list entry; apart from the int signstate, every field is a String whose getter
     * returns "" for null.
     */
    public static class SignitemsBean {

        private String signno;
        /**
         * Primitive, so an item whose state was never set reports 0. signstate_name is stored
         * separately and is not derived from this number, so the two can disagree.
         */
        private int signstate;
        private String signstate_name;
        private String empi;
        private String personid;
        private String username;
        private String cardno;
        private String cardtype;
        /**
         * Doctor, team and org each carry an id, a bid and a name as three independent strings,
         * and this class keeps no rule tying them together.
         */
        private String doctor_id;
        private String doctor_bid;
        private String doctor_name;
        private String team_id;
        private String team_bid;
        private String team_name;
        private String org_id;
        private String org_bid;
        private String org_name;
        /**
         * The sign, begin and end times are raw text with no parsing, and no check orders
         * begintime before endtime.
         */
        private String signtime;
        private String begintime;
        private String endtime;
        private String siteid;
        /**
         * A count of days held as text, so Integer.parseInt on the "" fallback throws
         * NumberFormatException; check isEmpty first.
         */
        private String validdays;
        private String pro_url;

        public String getSignno() {
            return signno == null ? "" : signno;
        }

        public void setSignno(String signno) {
            this.signno = signno;
        }

        /**
         * Returns the stored int directly, with no mapping to signstate_name.
         */
        public int getSignstate() {
            return signstate;
        }

        public void setSignstate(int signstate) {
            this.signstate = signstate;
        }

        public String getSignstate_name() {
            return signstate_name == null ? "" : signstate_name;
        }

        public void setSignstate_name(String signstate_name) {
            this.signstate_name = signstate_name;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getPersonid() {
            return personid == null ? "" : personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCardno() {
            return cardno == null ? "" : cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getCardtype() {
            return cardtype == null ? "" : cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_bid() {
            return doctor_bid == null ? "" : doctor_bid;
        }

        public void setDoctor_bid(String doctor_bid) {
            this.doctor_bid = doctor_bid;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_bid() {
            return team_bid == null ? "" : team_bid;
        }

        public void setTeam_bid(String team_bid) {
            this.team_bid = team_bid;
        }

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_bid() {
            return org_bid == null ? "" : org_bid;
        }

        public void setOrg_bid(String org_bid) {
            this.org_bid = org_bid;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getSigntime() {
            return signtime == null ? "" : signtime;
        }

        public void setSigntime(String signtime) {
            this.signtime = signtime;
        }

        public String getBegintime() {
            return begintime == null ? "" : begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime == null ? "" : endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getValiddays() {
            return validdays == null ? "" : validdays;
        }

        public void setValiddays(String validdays) {
            this.validdays = validdays;
        }

        public String getPro_url() {
            return pro_url == null ? "" : pro_url;
        }

        public void setPro_url(String pro_url) {
            this.pro_url = pro_url;
        }
    }
}
