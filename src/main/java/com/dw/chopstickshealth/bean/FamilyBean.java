/*
 * Holds a list of family member rows, each a set of text fields about one member, with family and
 * relation ids. getRow_data returns its list as stored, possibly null, while every RowDataBean
 * getter replaces null with "", so text read from a row is never null. Both types implement
 * Serializable, and RowDataBean holds only String fields.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyBean implements Serializable{

    private List<RowDataBean> row_data;

    public List<RowDataBean> getRow_data() {
        // Null until set, so iterating the result without a check throws NullPointerException when
        // no rows were given.
        return row_data;
    }

    public void setRow_data(List<RowDataBean> row_data) {
        this.row_data = row_data;
    }

    public static class RowDataBean implements Serializable {

        private String member_address;
        private String member_empi;
        private String member_name;
        private String member_sex;
        /**
         * member_age is text, and with the "" default, Integer.parseInt(getMember_age()) throws
         * NumberFormatException for a row whose age was never set. Check isEmpty() first.
         */
        private String member_age;
        private String member_id_card;
        /**
         * family_ID keeps its uppercase suffix in the field and in getFamily_ID and setFamily_ID,
         * so refer to it with that exact spelling.
         */
        private String family_ID;
        private String member_relation;
        private String member_mobile;
        private String member_siteid;
        /**
         * member_relation and member_relation_id are separate fields with separate setters, and
         * nothing here keeps them consistent.
         */
        private String member_relation_id;
        private String member_state;
        private String member_pid;

        public String getMember_address() {
            return member_address == null ? "" : member_address;
        }

        public void setMember_address(String member_address) {
            this.member_address = member_address;
        }

        public String getMember_empi() {
            return member_empi == null ? "" : member_empi;
        }

        public void setMember_empi(String member_empi) {
            this.member_empi = member_empi;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_sex() {
            return member_sex == null ? "" : member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_age() {
            return member_age == null ? "" : member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_id_card() {
            return member_id_card == null ? "" : member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getFamily_ID() {
            return family_ID == null ? "" : family_ID;
        }

        public void setFamily_ID(String family_ID) {
            this.family_ID = family_ID;
        }

        public String getMember_relation() {
            return member_relation == null ? "" : member_relation;
        }

        public void setMember_relation(String member_relation) {
            this.member_relation = member_relation;
        }

        public String getMember_mobile() {
            return member_mobile == null ? "" : member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_siteid() {
            return member_siteid == null ? "" : member_siteid;
        }

        public void setMember_siteid(String member_siteid) {
            this.member_siteid = member_siteid;
        }

        public String getMember_relation_id() {
            return member_relation_id == null ? "" : member_relation_id;
        }

        public void setMember_relation_id(String member_relation_id) {
            this.member_relation_id = member_relation_id;
        }

        public String getMember_state() {
            return member_state == null ? "" : member_state;
        }

        public void setMember_state(String member_state) {
            this.member_state = member_state;
        }

        public String getMember_pid() {
            return member_pid == null ? "" : member_pid;
        }

        public void setMember_pid(String member_pid) {
            this.member_pid = member_pid;
        }
    }
}
