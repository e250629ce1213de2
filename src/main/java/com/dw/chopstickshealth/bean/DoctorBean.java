/*
 * Holds a doctor's detail data as serializable fields: a list of recommended articles, a list of
 * user evaluations, a doctor info object and a list of team entries, plus two nested types for
 * doctor info and team items. No method does more than read or write one field. The only logic is
 * in getters that swap null for a default: an empty string for text fields, or a new empty list
 * for team_items. These defaults exist only in the getters, so the stored fields can still be
 * null, and getters without such a check return null.
 */
package com.dw.chopstickshealth.bean;

import com.dw.chopstickshealth.bean.response.DoctorArticle;
import com.dw.chopstickshealth.bean.response.UserEvalution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance writes every field reachable from it, so each list element and
 * the info object must also be serializable, or writeObject throws NotSerializableException.
 */
public class DoctorBean implements Serializable {

    private List<DoctorArticle> doctor_article;// 医生推荐文章

    private List<UserEvalution> user_evaluation;// 用户评价


    /**
     * This field's type is HomeDataBean.DoctorInfoBean, not the DoctorInfoBean nested below; they
     * are separate types, so setDoctor_info takes the HomeDataBean one.
     */
    private HomeDataBean.DoctorInfoBean doctor_info;// 医生信息

    private List<TeamItemsBean> team_items;

    /**
     * Returns the stored list as it is, so the result is null until set, unlike getTeam_items.
     */
    public List<DoctorArticle> getDoctor_article() {
        return doctor_article;
    }

    public void setDoctor_article(List<DoctorArticle> doctor_article) {
        this.doctor_article = doctor_article;
    }

    public List<UserEvalution> getUser_evaluation() {
        return user_evaluation;
    }

    public void setUser_evaluation(List<UserEvalution> user_evaluation) {
        this.user_evaluation = user_evaluation;
    }

    /**
     * Has no null default, so check the result for null before reading any doctor field from it.
     */
    public HomeDataBean.DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(HomeDataBean.DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public List<TeamItemsBean> getTeam_items() {
        // A null field yields a new empty list on each call, and that list is never stored, so
        // anything added to it is lost. For example, after setTeam_items(null), calling
        // getTeam_items().add(item) still leaves getTeam_items().size() at 0. To add entries,
        // first pass a real list to setTeam_items.
        return team_items == null ? new ArrayList<>() : team_items;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getTeam_items.
     */
    public void setTeam_items(List<TeamItemsBean> team_items) {
        this.team_items = team_items;
    }

    /**
     * Every String getter in this type returns "" instead of null, so an absent value and an empty
     * one look the same. doctor_score and sign_count are primitives and read 0 when never set.
     */
    public static class DoctorInfoBean implements Serializable {// 医生信息
        /**
         * 医生id
         */
        private String doctor_id;
        /**
         * 医生名称
         */
        private String doctor_name;
        /**
         * 医生电话
         */
        private String doctor_mobile;
        /**
         * 医生环信账号
         */
        private String im_account;
        /**
         * 医生头像
         */
        private String doctor_photo;
        /**
         * 医生分数
         */
        private double doctor_score;
        /**
         * 签约数量
         */
        private int sign_count;
        /**
         * 机构ID
         */
        private String org_id;
        /**
         * 机构名称
         */
        private String org_name;
        /**
         * 回复率
         */
        private String reply_rate;
        /**
         * 经度
         */
        private String longitude;
        /**
         * 纬度
         */
        private String latitude;
        /**
         * 文章ID
         */
        private String blog_id;
        /**
         * 文章名称
         */
        private String blog_title;

        /**
         * 医生简介
         */
        private String doctor_intro;

        /**
         * 医生角色
         */
        private String doctor_role;

        /**
         * 站点id
         */
        private String siteid;

        public String getDoctor_role() {
            return doctor_role == null ? "" : doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_mobile() {
            return doctor_mobile == null ? "" : doctor_mobile;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        public String getIm_account() {
            return im_account == null ? "" : im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getDoctor_photo() {
            return doctor_photo == null ? "" : doctor_photo;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        public double getDoctor_score() {
            // A double field starts at 0.0, so an unset score and a real score of 0 read the same.
            return doctor_score;
        }

        public void setDoctor_score(double doctor_score) {
            this.doctor_score = doctor_score;
        }

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getReply_rate() {
            // reply_rate is text, not a number. With the empty-string default,
            // Double.parseDouble(getReply_rate()) throws NumberFormatException when the rate was
            // never set.
            return reply_rate == null ? "" : reply_rate;
        }

        public void setReply_rate(String reply_rate) {
            this.reply_rate = reply_rate;
        }

        public String getLongitude() {
            // Coordinates are held as strings, and a missing longitude or latitude comes back as
            // "". Check isEmpty() before converting either one to a number.
            return longitude == null ? "" : longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude == null ? "" : latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBlog_id() {
            return blog_id == null ? "" : blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getBlog_title() {
            return blog_title == null ? "" : blog_title;
        }

        public void setBlog_title(String blog_title) {
            this.blog_title = blog_title;
        }

        public String getDoctor_intro() {
            return doctor_intro == null ? "" : doctor_intro;
        }

        public void setDoctor_intro(String doctor_intro) {
            this.doctor_intro = doctor_intro;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }

    /**
     * Every getter here returns "" for a null field. So two items with unset ids give equal
     * getTeam_id() values, and "".equals("") is true, which a lookup by id would treat as a match.
     */
    public static class TeamItemsBean implements Serializable {
        /**
         * 团队所属机构
         */
        private String team_orgid;
        /**
         * 团队id
         */
        private String team_id;
        private String team_bid;
        /**
         * 团队名称
         */
        private String team_name;
        /**
         * 团队简介
         */
        private String team_intr;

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
