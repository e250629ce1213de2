/*
 * Groups three nested records: a service pack with an id and a name, a doctor record with contact,
 * team, organisation and rating details, and a person record with name, idcard, idcard type and
 * phone. The outer getters return the nested objects as stored, so each part is null until its
 * setter runs. Inside the nested types, every String getter turns null into an empty string, while
 * setters store whatever they receive.
 */
package com.dw.chopstickshealth.bean;

public class SignSureBean {
    /**
     * Field names start with a capital letter and differ from their setter parameters only in
     * case, which is why the setters below can assign without this.
     */
    private ServicepackBean Servicepack;
    private DoctorintrBean Doctorintr;
    private ResidentContractBean ResidentContract;

    public DoctorintrBean getDoctorintr() {
        return Doctorintr;
    }

    /**
     * The parameter doctorintr and the field Doctorintr are different identifiers because Java
     * names are case sensitive; renaming the parameter to Doctorintr would turn this line into a
     * self-assignment that leaves the field null.
     */
    public void setDoctorintr(DoctorintrBean doctorintr) {
        Doctorintr = doctorintr;
    }

    public ResidentContractBean getResidentContract() {
        return ResidentContract;
    }

    public void setResidentContract(ResidentContractBean residentContract) {
        ResidentContract = residentContract;
    }

    public ServicepackBean getServicepack() {
        return Servicepack;
    }

    public void setServicepack(ServicepackBean servicepack) {
        Servicepack = servicepack;
    }

    public static class DoctorintrBean {
        private String img;
        private String doctor_name;
        /**
         * number_sign is kept as text, not as a number, so any arithmetic on it needs parsing by
         * the caller.
         */
        private String number_sign;
        private String org_name;
        /**
         * The only non-String field: a primitive double, so its getter returns 0.0 when the value
         * was never set.
         */
        private double rated_star_rating;
        private String team_id;
        private String doctor_id;
        private String org_id;
        private String team_name;
        private String doctor_siteid;
        private String doctor_phone;

        /**
         * Like every String getter in the nested types, copies the field to a local and returns an
         * empty string in place of null.
         */
        public String getDoctor_phone() {
            String str = doctor_phone;
            return str == null ? "" : str;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getOrg_id() {
            String str = org_id;
            return str == null ? "" : str;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getTeam_name() {
            String str = team_name;
            return str == null ? "" : str;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getDoctor_siteid() {
            String str = doctor_siteid;
            return str == null ? "" : str;
        }

        public void setDoctor_siteid(String doctor_siteid) {
            this.doctor_siteid = doctor_siteid;
        }

        public String getDoctor_id() {
            String str = doctor_id;
            return str == null ? "" : str;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getImg() {
            String str = img;
            return str == null ? "" : str;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDoctor_name() {
            String str = doctor_name;
            return str == null ? "" : str;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public double getRated_star_rating() {
            return rated_star_rating;
        }

        public void setRated_star_rating(double rated_star_rating) {
            this.rated_star_rating = rated_star_rating;
        }

        public String getNumber_sign() {
            String str = number_sign;
            return str == null ? "" : str;
        }

        public void setNumber_sign(String number_sign) {
            this.number_sign = number_sign;
        }

        public String getOrg_name() {
            String str = org_name;
            return str == null ? "" : str;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getTeam_id() {
            String str = team_id;
            return str == null ? "" : str;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }

    /**
     * Holds four person fields as text; its getters never return null, even when nothing was set.
     */
    public static class ResidentContractBean {
        private String person_name;
        private String person_idcard;
        private String person_phone;
        private String person_idcard_type;

        public String getPerson_name() {
            String str = person_name;
            return str == null ? "" : str;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getPerson_idcard() {
            String str = person_idcard;
            return str == null ? "" : str;
        }

        public void setPerson_idcard(String person_idcard) {
            this.person_idcard = person_idcard;
        }

        public String getPerson_phone() {
            String str = person_phone;
            return str == null ? "" : str;
        }

        public void setPerson_phone(String person_phone) {
            this.person_phone = person_phone;
        }

        public String getPerson_idcard_type() {
            String str = person_idcard_type;
            return str == null ? "" : str;
        }

        public void setPerson_idcard_type(String person_idcard_type) {
            this.person_idcard_type = person_idcard_type;
        }
    }

    /**
     * Its setters assign through this., which keeps each capitalised field apart from the
     * lower-case parameter.
     */
    public static class ServicepackBean {
        private String Service_Pack_ID;
        private String Service_Pack_Name;

        public String getService_Pack_ID() {
            String str = Service_Pack_ID;
            return str == null ? "" : str;
        }

        public void setService_Pack_ID(String service_Pack_ID) {
            this.Service_Pack_ID = service_Pack_ID;
        }

        public String getService_Pack_Name() {
            String str = Service_Pack_Name;
            return str == null ? "" : str;
        }

        public void setService_Pack_Name(String service_Pack_Name) {
            this.Service_Pack_Name = service_Pack_Name;
        }
    }
}
