/*
 * Holds a list of comments. Each comment has the commented doctor and organisation, the
 * commenter's name, a release interval, a title, an int state, the rated text, a star rating kept
 * as a string and an image. Most string getters turn null into "", but getComment_doctor and
 * getDoctor_org can return null, and getCommentData returns an empty list when none was set.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentBean {
    private List<CommentDataBean> commentData;

    public List<CommentDataBean> getCommentData() {
        return commentData == null ? new ArrayList<>() : commentData;
    }

    public void setCommentData(List<CommentDataBean> commentData) {
        this.commentData = commentData;
    }

    public static class CommentDataBean {
        private String comment_doctor;
        private String doctor_org;
        private String name;
        /**
         * The interval is text already formatted as supplied; nothing here computes it.
         */
        private String release_interval;
        private String title;
        private int state;
        private String rated_content;
        /**
         * The rating is text, such as "4", and must be parsed before use as a number; when unset
         * it reads "".
         */
        private String rated_star_rating;
        private String img;

        public String getComment_doctor() {
            // Returns null when unset, unlike most getters here, so check it before using it as a
            // string.
            return comment_doctor;
        }

        public void setComment_doctor(String comment_doctor) {
            this.comment_doctor = comment_doctor;
        }

        public String getDoctor_org() {
            return doctor_org;
        }

        public void setDoctor_org(String doctor_org) {
            this.doctor_org = doctor_org;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelease_interval() {
            return release_interval == null ? "" : release_interval;
        }

        public void setRelease_interval(String release_interval) {
            this.release_interval = release_interval;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getState() {
            // An unset state reads 0; this class does not define what each value means.
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRated_content() {
            return rated_content == null ? "" : rated_content;
        }

        public void setRated_content(String rated_content) {
            this.rated_content = rated_content;
        }

        public String getRated_star_rating() {
            return rated_star_rating == null ? "" : rated_star_rating;
        }

        public void setRated_star_rating(String rated_star_rating) {
            this.rated_star_rating = rated_star_rating;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
