/*
 * Combines a team record with a list of team members. The team record holds a name, a jurisdiction
 * and a team_intr, and each member holds a doctor name, team id, introduction, site, doctor id,
 * img and number_contractors, all as text. The outer getters return what was stored, null if never
 * set, whereas every String getter in the two nested types replaces null with an empty string, so
 * code reading one member needs no null checks of its own.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class TeamIntroductionBean {
    /**
     * Capitalised like its type name; the setter must use this. because its parameter carries the
     * very same name.
     */
    private TeamIntrInfoBean TeamIntrInfo;
    private List<TeammemberBean> teammember;

    public TeamIntrInfoBean getTeamIntrInfo() {
        return TeamIntrInfo;
    }

    /**
     * The parameter and the field share the exact name TeamIntrInfo, so the this. prefix is
     * required; without it the parameter would be assigned to itself and the field would stay
     * null.
     */
    public void setTeamIntrInfo(TeamIntrInfoBean TeamIntrInfo) {
        this.TeamIntrInfo = TeamIntrInfo;
    }

    public List<TeammemberBean> getTeammember() {
        return teammember;
    }

    public void setTeammember(List<TeammemberBean> teammember) {
        this.teammember = teammember;
    }

    public static class TeamIntrInfoBean {
        private String team_name;
        private String jurisdiction;
        private String team_intr;

        public String getTeam_name() {
            String str = team_name;
            return str == null ? "" : str;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getJurisdiction() {
            String str = jurisdiction;
            return str == null ? "" : str;
        }

        public void setJurisdiction(String jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public String getTeam_intr() {
            String str = team_intr;
            return str == null ? "" : str;
        }

        public void setTeam_intr(String team_intr) {
            this.team_intr = team_intr;
        }
    }

    public static class TeammemberBean {
        private String doctor_name;
        private String team_id;
        private String member_introduction;
        private String doctor_site;
        private String doctor_id;
        private String img;
        /**
         * A count kept as text; a member with none set reads back as an empty string, not as zero.
         */
        private String number_contractors;

        public String getDoctor_site() {
            String str = doctor_site;
            return str == null ? "" : str;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }

        public String getDoctor_id() {
            String str = doctor_id;
            return str == null ? "" : str;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            String str = doctor_name;
            return str == null ? "" : str;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getMember_introduction() {
            String str = member_introduction;
            return str == null ? "" : str;
        }

        public void setMember_introduction(String member_introduction) {
            this.member_introduction = member_introduction;
        }

        public String getTeam_id() {
            String str = team_id;
            return str == null ? "" : str;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getImg() {
            String str = img;
            return str == null ? "" : str;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNumber_contractors() {
            String str = number_contractors;
            return str == null ? "" : str;
        }

        public void setNumber_contractors(String number_contractors) {
            this.number_contractors = number_contractors;
        }
    }
}
