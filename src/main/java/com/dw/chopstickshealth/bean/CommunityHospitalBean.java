/*
 * Holds one community hospital's data as plain fields: a nested HospitalBean with the hospital's
 * text and coordinates, a list of nested DoctorBean entries, a list of nested ServiceBean
 * packages, a list of HomeDataBean.CommDynaBean items and a list of team items. Objects are filled
 * through setters and read through getters, and nothing is computed or validated. Most String
 * getters in the nested classes turn a null field into "", while the outer getters and a few inner
 * ones return the raw field, so callers must null-check those. The outer class and every nested
 * class here implement Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityHospitalBean implements Serializable {

    /**
     * Java serialization writes field names, and with no serialVersionUID declared the JVM
     * computes one from the class shape. Renaming, adding or removing a member here, including
     * these capitalized fields, therefore makes instances serialized earlier unreadable.
     */
    private HospitalBean HospitalInf;
    /**
     * The simple name DoctorBean resolves to the nested CommunityHospitalBean.DoctorBean below,
     * not to the package-level DoctorBean that team_items refers to.
     */
    private List<DoctorBean> TeamDoctor;
    private List<ServiceBean> OrgServicePackage;
    private List<HomeDataBean.CommDynaBean> CommDyna;
    /**
     * The fully qualified name points to the package-level DoctorBean's TeamItemsBean, so this
     * list does not hold the nested TeamItemsBean declared at the end of this class. The two types
     * are not interchangeable.
     */
    private List<com.dw.chopstickshealth.bean.DoctorBean.TeamItemsBean> team_items;

    /**
     * Like every outer getter here, this returns the stored reference itself. It is null when no
     * list was set, and changes made through it affect the list this object holds.
     */
    public List<com.dw.chopstickshealth.bean.DoctorBean.TeamItemsBean> getTeam_items() {
        return team_items;
    }

    public void setTeam_items(List<com.dw.chopstickshealth.bean.DoctorBean.TeamItemsBean> team_items) {
        this.team_items = team_items;
    }

    public HospitalBean getHospitalInf() {
        return HospitalInf;
    }

    public void setHospitalInf(HospitalBean HospitalInf) {
        this.HospitalInf = HospitalInf;
    }

    public List<DoctorBean> getTeamDoctor() {
        return TeamDoctor;
    }

    public void setTeamDoctor(List<DoctorBean> TeamDoctor) {
        this.TeamDoctor = TeamDoctor;
    }

    public List<ServiceBean> getOrgServicePackage() {
        return OrgServicePackage;
    }

    public void setOrgServicePackage(List<ServiceBean> OrgServicePackage) {
        this.OrgServicePackage = OrgServicePackage;
    }

    public List<HomeDataBean.CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<HomeDataBean.CommDynaBean> CommDyna) {
        this.CommDyna = CommDyna;
    }

    /**
     * Every getter in this class maps a null field to "", so callers get no null, but an empty
     * string is also what an absent value looks like.
     */
    public static class HospitalBean implements Serializable {

        private String hospital_name;
        private String hospital_address;
        private String hospital_Intro;
        private String ride_route;
        private String hospital_route;
        private String hospital_tel;
        /**
         * Coordinates are kept as text, and getLng and getLat return "" when unset.
         * Double.parseDouble("") throws NumberFormatException, so a caller that parses them must
         * check for the empty string first.
         */
        private String lng;
        private String lat;

        public String getLng() {
            return lng == null ? "" : lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat == null ? "" : lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getHospital_name() {
            return hospital_name == null ? "" : hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getHospital_address() {
            return hospital_address == null ? "" : hospital_address;
        }

        public void setHospital_address(String hospital_address) {
            this.hospital_address = hospital_address;
        }

        public String getHospital_Intro() {
            return hospital_Intro == null ? "" : hospital_Intro;
        }

        public void setHospital_Intro(String hospital_Intro) {
            this.hospital_Intro = hospital_Intro;
        }

        public String getHospital_tel() {
            return hospital_tel == null ? "" : hospital_tel;
        }

        public void setHospital_tel(String hospital_tel) {
            this.hospital_tel = hospital_tel;
        }

        public String getRide_route() {
            return ride_route == null ? "" : ride_route;
        }

        public void setRide_route(String ride_route) {
            this.ride_route = ride_route;
        }

        public String getHospital_route() {
            return hospital_route == null ? "" : hospital_route;
        }

        public void setHospital_route(String hospital_route) {
            this.hospital_route = hospital_route;
        }
    }

    /**
     * getOrgid is the only getter in this class that can return null; the other getters map null
     * to "".
     */
    public static class DoctorBean implements Serializable {

        private String member_name;
        private String doctor_site;
        private String orgid;
        private String member_id;
        private String photo;
        private String row_id;

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMember_id() {
            return member_id == null ? "" : member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getDoctor_site() {
            return doctor_site == null ? "" : doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }
    }

    /**
     * getService_pack_org and getLinkurl return the raw field and may be null, while the id, price
     * and name getters return "" instead. The price is a String, so any arithmetic needs parsing
     * by the caller, and an unset price parses as an error, not as zero.
     */
    public static class ServiceBean implements Serializable {

        private String service_pack_id;
        private String service_pack_name;
        private String service_pack_price;
        private String service_pack_org;
        private String linkurl;

        public String getService_pack_org() {
            return service_pack_org;
        }

        public void setService_pack_org(String service_pack_org) {
            this.service_pack_org = service_pack_org;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getService_pack_id() {
            return service_pack_id == null ? "" : service_pack_id;
        }

        public void setService_pack_id(String service_pack_id) {
            this.service_pack_id = service_pack_id;
        }

        public String getService_pack_price() {
            return service_pack_price == null ? "" : service_pack_price;
        }

        public void setService_pack_price(String service_pack_price) {
            this.service_pack_price = service_pack_price;
        }

        public String getService_pack_name() {
            return service_pack_name == null ? "" : service_pack_name;
        }

        public void setService_pack_name(String service_pack_name) {
            this.service_pack_name = service_pack_name;
        }
    }

    /**
     * Like the other nested beans here, this one implements Serializable. getTeam_orgbid returns the
     * raw field and can be null, while the other getters return "".
     */
    public static class TeamItemsBean implements Serializable {

        private String team_id;
        private String team_bid;
        private String team_name;
        private String team_intr;
        private String team_orgbid;
        private String team_orgid;

        public String getTeam_orgbid() {
            return team_orgbid;
        }

        public void setTeam_orgbid(String team_orgbid) {
            this.team_orgbid = team_orgbid;
        }

        public String getTeam_orgid() {
            return team_orgid == null ? "" : team_orgid;
        }

        public void setTeam_orgid(String team_orgid) {
            this.team_orgid = team_orgid;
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

        public String getTeam_intr() {
            return team_intr == null ? "" : team_intr;
        }

        public void setTeam_intr(String team_intr) {
            this.team_intr = team_intr;
        }
    }
}
