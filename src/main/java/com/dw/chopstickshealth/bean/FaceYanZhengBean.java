/*
 * Holds a flat set of identity, login and site fields, together with a nested SiteInfoBean of site
 * settings. Every getter returns its field exactly as stored, with no null defaults: String and
 * object fields read null until their setter runs, and int and long fields read 0. Three fields
 * are typed Object (app_name and birth here, auth_code in SiteInfoBean), so they accept any value
 * and need a runtime type check before a cast. Neither class implements Serializable.
 */
package com.dw.chopstickshealth.bean;

public class FaceYanZhengBean {

    private String empi;
    private String user_name;
    private String personal_account_id;
    private String openid;
    /**
     * isfinge_login is an int, not a boolean, so an unset value and an explicit 0 are
     * indistinguishable.
     */
    private int isfinge_login;
    private String phone;
    private String im_account;
    private String im_password;
    private String im_Avatar;
    private String token;
    private String icard;
    private String names;
    /**
     * Typed Object rather than String, so whatever value is set is kept unchanged, and a cast such
     * as (String) getApp_name() throws ClassCastException if it holds another type. SiteInfoBean
     * has its own String app_name, which is a separate field.
     */
    private Object app_name;
    private String person_id;
    private String family_id;
    private String family_doctor_id;
    private String family_doctor_name;
    private String register_site;
    /**
     * sign_status and verified are strings, so compare them with equals on the exact text, called
     * on the literal. For example, "1".equals(getVerified()) is false rather than a
     * NullPointerException when the field is unset.
     */
    private String sign_status;
    private String verified;
    private String doctor_org_id;
    private String org_name;
    private String doctor_team_id;
    private String gender;
    /**
     * verified_sms, verified_preferred and social_relationship are ints that start at 0, so a
     * caller cannot tell an unset value from 0.
     */
    private int verified_sms;
    private int verified_preferred;
    private int social_relationship;
    /**
     * This family_doctor_version is separate from the one in SiteInfoBean, and setting one never
     * updates the other, so code that reads both can see different values.
     */
    private String family_doctor_version;
    /**
     * siteInfo is null until setSiteInfo runs, so a chained call like getSiteInfo().getServerurl()
     * throws NullPointerException on a bean that has no site data.
     */
    private SiteInfoBean siteInfo;
    /**
     * birth is typed Object, so its stored form is whatever setBirth received. Check its type
     * before treating it as a date or as text.
     */
    private Object birth;
    private String healthcard_url;

    public String getEmpi() {
        return empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPersonal_account_id() {
        return personal_account_id;
    }

    public void setPersonal_account_id(String personal_account_id) {
        this.personal_account_id = personal_account_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getIsfinge_login() {
        return isfinge_login;
    }

    public void setIsfinge_login(int isfinge_login) {
        this.isfinge_login = isfinge_login;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getIm_Avatar() {
        return im_Avatar;
    }

    public void setIm_Avatar(String im_Avatar) {
        this.im_Avatar = im_Avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIcard() {
        return icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public Object getApp_name() {
        return app_name;
    }

    public void setApp_name(Object app_name) {
        this.app_name = app_name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_doctor_id() {
        return family_doctor_id;
    }

    public void setFamily_doctor_id(String family_doctor_id) {
        this.family_doctor_id = family_doctor_id;
    }

    public String getFamily_doctor_name() {
        return family_doctor_name;
    }

    public void setFamily_doctor_name(String family_doctor_name) {
        this.family_doctor_name = family_doctor_name;
    }

    public String getRegister_site() {
        return register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }

    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getDoctor_org_id() {
        return doctor_org_id;
    }

    public void setDoctor_org_id(String doctor_org_id) {
        this.doctor_org_id = doctor_org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getDoctor_team_id() {
        return doctor_team_id;
    }

    public void setDoctor_team_id(String doctor_team_id) {
        this.doctor_team_id = doctor_team_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getVerified_sms() {
        return verified_sms;
    }

    public void setVerified_sms(int verified_sms) {
        this.verified_sms = verified_sms;
    }

    public int getVerified_preferred() {
        return verified_preferred;
    }

    public void setVerified_preferred(int verified_preferred) {
        this.verified_preferred = verified_preferred;
    }

    public int getSocial_relationship() {
        return social_relationship;
    }

    public void setSocial_relationship(int social_relationship) {
        this.social_relationship = social_relationship;
    }

    public String getFamily_doctor_version() {
        return family_doctor_version;
    }

    public void setFamily_doctor_version(String family_doctor_version) {
        this.family_doctor_version = family_doctor_version;
    }

    public SiteInfoBean getSiteInfo() {
        return siteInfo;
    }

    /**
     * Stores the given reference without copying it, so later changes made through that
     * SiteInfoBean object show up through this bean too.
     */
    public void setSiteInfo(SiteInfoBean siteInfo) {
        this.siteInfo = siteInfo;
    }

    public Object getBirth() {
        return birth;
    }

    public void setBirth(Object birth) {
        this.birth = birth;
    }

    public String getHealthcard_url() {
        return healthcard_url;
    }

    public void setHealthcard_url(String healthcard_url) {
        this.healthcard_url = healthcard_url;
    }

    /**
     * Site settings holding several URL strings, int codes and version fields, all returned as
     * stored. A URL getter can therefore return null, and string concatenation turns that into the
     * text null. For example, getServerurl() + "api" gives "nullapi" when serverurl was never set.
     */
    public static class SiteInfoBean {

        private String id;
        private Object auth_code;
        private String sitename;
        private String serverurl;
        private String server_ip;
        private String foollow_url;
        private String medical_url;
        private String zlhis_url;
        private String health_url;
        private String createtime;
        /**
         * location is a long, so it starts at 0L and holds whole numbers only; a fractional value
         * cannot be stored here.
         */
        private long location;
        /**
         * sitetype, zclx, operating_model, deployment_way and status are int codes that default to
         * 0, and the code here attaches no meaning to any of their values.
         */
        private int sitetype;
        private String zcjg;
        private String remark;
        private int zclx;
        /**
         * The version is kept twice, as text here and as an int in family_doctor_version_number.
         * The two setters are independent, so nothing keeps them in step, and a version comparison
         * should use only one of them.
         */
        private String family_doctor_version;
        private int family_doctor_version_number;
        /**
         * A String here, while the outer FaceYanZhengBean.app_name is Object; the two fields are
         * not linked.
         */
        private String app_name;
        private int operating_model;
        private int deployment_way;
        private String deployment_url;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns whatever object was set, or null, so casting the result needs a type check
         * first.
         */
        public Object getAuth_code() {
            return auth_code;
        }

        public void setAuth_code(Object auth_code) {
            this.auth_code = auth_code;
        }

        public String getSitename() {
            return sitename;
        }

        public void setSitename(String sitename) {
            this.sitename = sitename;
        }

        public String getServerurl() {
            return serverurl;
        }

        public void setServerurl(String serverurl) {
            this.serverurl = serverurl;
        }

        public String getServer_ip() {
            return server_ip;
        }

        public void setServer_ip(String server_ip) {
            this.server_ip = server_ip;
        }

        public String getFoollow_url() {
            return foollow_url;
        }

        public void setFoollow_url(String foollow_url) {
            this.foollow_url = foollow_url;
        }

        public String getMedical_url() {
            return medical_url;
        }

        public void setMedical_url(String medical_url) {
            this.medical_url = medical_url;
        }

        public String getZlhis_url() {
            return zlhis_url;
        }

        public void setZlhis_url(String zlhis_url) {
            this.zlhis_url = zlhis_url;
        }

        public String getHealth_url() {
            return health_url;
        }

        public void setHealth_url(String health_url) {
            this.health_url = health_url;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public long getLocation() {
            return location;
        }

        public void setLocation(long location) {
            this.location = location;
        }

        public int getSitetype() {
            return sitetype;
        }

        public void setSitetype(int sitetype) {
            this.sitetype = sitetype;
        }

        public String getZcjg() {
            return zcjg;
        }

        public void setZcjg(String zcjg) {
            this.zcjg = zcjg;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getZclx() {
            return zclx;
        }

        public void setZclx(int zclx) {
            this.zclx = zclx;
        }

        public String getFamily_doctor_version() {
            return family_doctor_version;
        }

        public void setFamily_doctor_version(String family_doctor_version) {
            this.family_doctor_version = family_doctor_version;
        }

        public int getFamily_doctor_version_number() {
            return family_doctor_version_number;
        }

        public void setFamily_doctor_version_number(int family_doctor_version_number) {
            this.family_doctor_version_number = family_doctor_version_number;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public int getOperating_model() {
            return operating_model;
        }

        public void setOperating_model(int operating_model) {
            this.operating_model = operating_model;
        }

        public int getDeployment_way() {
            return deployment_way;
        }

        public void setDeployment_way(int deployment_way) {
            this.deployment_way = deployment_way;
        }

        public String getDeployment_url() {
            return deployment_url;
        }

        public void setDeployment_url(String deployment_url) {
            this.deployment_url = deployment_url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
