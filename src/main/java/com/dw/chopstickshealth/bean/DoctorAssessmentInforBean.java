/*
 * Holds one resident's signing record as flat String fields. They cover the person and identity
 * document, the questionnaire and assessment text, the chosen service pack, when and where the
 * signing happened, and the signing organization, team and doctor with contact and account ids.
 * Every getter returns "" in place of null, so a missing value and an empty one look the same to
 * callers. There are no nested types or computed values.
 */
package com.dw.chopstickshealth.bean;

public class DoctorAssessmentInforBean {

    private String pid;
    private String person_name;
    /**
     * idcard_type and idcard are kept as two separate fields, and nothing here checks that the
     * number fits the type.
     */
    private String idcard_type;
    private String idcard;
    private String phone;
    /**
     * questionnaire and doctor_assessment_infor are plain Strings. Any structure inside them is
     * not parsed here and is left to the reader.
     */
    private String questionnaire;
    private String doctor_assessment_infor;
    /**
     * servicepack holds a single String, not a list of package objects like ContinueSignBean's
     * packages.
     */
    private String servicepack;
    /**
     * sign_time is an unparsed String, so comparing or formatting it needs parsing by the caller.
     * An unset time reads as "", not null.
     */
    private String sign_time;
    private String sign_location;
    private String sign_org_name;
    private String sign_doctor_name;
    private String sign_team_name;
    private String doctor_phone;
    /**
     * sign_doctor_id, im_account and site_id are separate identifiers whose getters return "" when
     * unset. A caller using one as a lookup key should treat "" as missing rather than as a real
     * id.
     */
    private String sign_doctor_id;
    private String im_account;
    private String site_id;

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPerson_name() {
        return person_name == null ? "" : person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getIdcard_type() {
        return idcard_type == null ? "" : idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getIdcard() {
        return idcard == null ? "" : idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQuestionnaire() {
        return questionnaire == null ? "" : questionnaire;
    }

    public void setQuestionnaire(String questionnaire) {
        this.questionnaire = questionnaire;
    }

    public String getDoctor_assessment_infor() {
        return doctor_assessment_infor == null ? "" : doctor_assessment_infor;
    }

    public void setDoctor_assessment_infor(String doctor_assessment_infor) {
        this.doctor_assessment_infor = doctor_assessment_infor;
    }

    public String getServicepack() {
        return servicepack == null ? "" : servicepack;
    }

    public void setServicepack(String servicepack) {
        this.servicepack = servicepack;
    }

    public String getSign_time() {
        return sign_time == null ? "" : sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getSign_location() {
        return sign_location == null ? "" : sign_location;
    }

    public void setSign_location(String sign_location) {
        this.sign_location = sign_location;
    }

    public String getSign_org_name() {
        return sign_org_name == null ? "" : sign_org_name;
    }

    public void setSign_org_name(String sign_org_name) {
        this.sign_org_name = sign_org_name;
    }

    public String getSign_doctor_name() {
        return sign_doctor_name == null ? "" : sign_doctor_name;
    }

    public void setSign_doctor_name(String sign_doctor_name) {
        this.sign_doctor_name = sign_doctor_name;
    }

    public String getSign_team_name() {
        return sign_team_name == null ? "" : sign_team_name;
    }

    public void setSign_team_name(String sign_team_name) {
        this.sign_team_name = sign_team_name;
    }

    public String getDoctor_phone() {
        return doctor_phone == null ? "" : doctor_phone;
    }

    public void setDoctor_phone(String doctor_phone) {
        this.doctor_phone = doctor_phone;
    }

    public String getSign_doctor_id() {
        return sign_doctor_id == null ? "" : sign_doctor_id;
    }

    public void setSign_doctor_id(String sign_doctor_id) {
        this.sign_doctor_id = sign_doctor_id;
    }

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getSite_id() {
        return site_id == null ? "" : site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }
}
