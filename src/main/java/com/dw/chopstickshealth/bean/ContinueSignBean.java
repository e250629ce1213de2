/*
 * Bundles three parts read through getters: a DoctorintrBean with a doctor's profile and
 * organization, a ResidentContractBean with a resident's personal and signing details, and a list
 * of OrgAllPackageBean.PackagesBean packages. The three outer getters return their fields
 * unchanged and may give null. Every String getter in the two nested classes maps null to "".
 * Nothing here validates the parts or links them to one another, and none of these classes is
 * Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class ContinueSignBean {
    /**
     * getDoctorintr and getResidentContract return these references as stored, so each is null
     * until set. Callers must check before reading the nested fields.
     */
    private DoctorintrBean Doctorintr;
    private ResidentContractBean ResidentContract;
    /**
     * packages reuses the nested PackagesBean type from OrgAllPackageBean instead of a type of its
     * own. getPackages returns the stored list or null, never an empty substitute.
     */
    private List<OrgAllPackageBean.PackagesBean> packages;

    public DoctorintrBean getDoctorintr() {
        return Doctorintr;
    }

    public void setDoctorintr(DoctorintrBean Doctorintr) {
        this.Doctorintr = Doctorintr;
    }

    public ResidentContractBean getResidentContract() {
        return ResidentContract;
    }

    public void setResidentContract(ResidentContractBean ResidentContract) {
        this.ResidentContract = ResidentContract;
    }

    public List<OrgAllPackageBean.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        this.packages = packages;
    }

    public static class ResidentContractBean {
        /**
         * Family_id starts with a capital letter while the other fields are lower case. Its setter
         * takes family_id and assigns the field without this, which works only because Java names
         * are case-sensitive; renaming either one to match the other would make the assignment
         * target the parameter.
         */
        private String Family_id;
        private String person_name;
        private String person_sex;
        private String person_nation;
        private String person_birthe;
        /**
         * person_birthe and person_age are independent Strings. Nothing here derives the age from
         * the birth date, so the two can disagree.
         */
        private String person_age;
        private String person_idcard;
        private String person_sign_team;
        private String person_sign_doctor;
        private String person_phone;
        private String person_address;

        public String getPerson_name() {
            return person_name == null ? "" : person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getFamily_id() {
            return Family_id == null ? "" : Family_id;
        }

        public void setFamily_id(String family_id) {
            Family_id = family_id;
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

        public String getPerson_sign_team() {
            return person_sign_team == null ? "" : person_sign_team;
        }

        public void setPerson_sign_team(String person_sign_team) {
            this.person_sign_team = person_sign_team;
        }

        public String getPerson_sign_doctor() {
            return person_sign_doctor == null ? "" : person_sign_doctor;
        }

        public void setPerson_sign_doctor(String person_sign_doctor) {
            this.person_sign_doctor = person_sign_doctor;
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
    }

    public static class DoctorintrBean {
        private String img;
        private String doctor_id;
        private String doctor_phone;
        private String number_sign;
        /**
         * number_sign and rated_star_rating look numeric but are stored as Strings.
         * Integer.parseInt("") and Float.parseFloat("") throw NumberFormatException, so a caller
         * that parses them must handle the "" these getters return when a value is unset.
         */
        private String rated_star_rating;
        private String org_name;
        private String doctor_name;
        private String org_id;

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        /**
         * team_id is declared between methods, but field order in source has no effect on
         * behaviour. getTeam_id below still maps its null to "".
         */
        private String team_id;

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;

        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_phone() {
            return doctor_phone == null ? "" : doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getRated_star_rating() {
            return rated_star_rating == null ? "" : rated_star_rating;
        }

        public void setRated_star_rating(String rated_star_rating) {
            this.rated_star_rating = rated_star_rating;
        }

        public String getNumber_sign() {
            return number_sign == null ? "" : number_sign;
        }

        public void setNumber_sign(String number_sign) {
            this.number_sign = number_sign;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }


}
