/*
 * Bundles the data for one home screen into a Serializable tree: site settings, one doctor profile
 * with its list of work-plan entries, a list of advertising entries and a list of department
 * interaction posts. Each nested type is a static member class, so it can be built without an
 * outer HomeDataBean. The outer getters and those of SiteInfoBean return stored values as they
 * are. Most String getters in the other nested classes turn null into an empty string, and their
 * list getters turn null into a new empty list.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field or method changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException. The same holds for each nested class on its own.
 */
public class HomeDataBean implements Serializable {

    /**
     * siteInfo : 站点信息
     * doctor_info : {}
     * advertising : []
     * CommDyna : []
     */

    private SiteInfoBean siteInfo;
    private DoctorInfoBean doctor_info;
    private List<AdvertisingBean> advertising;
    /**
     * Unlike the other fields, the name CommDyna starts with an upper-case letter; outside the
     * class it is reached only through getCommDyna and setCommDyna.
     */
    private List<CommDynaBean> CommDyna;

    /**
     * The four top-level getters return the stored reference unchanged, so each can be null when
     * its part was never set. Callers must check for null before dereferencing, unlike with the
     * nested beans' String getters.
     */
    public SiteInfoBean getSiteInfo() {
        return siteInfo;
    }

    public void setSiteInfo(SiteInfoBean siteInfo) {
        this.siteInfo = siteInfo;
    }

    public DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up through getAdvertising.
     */
    public void setAdvertising(List<AdvertisingBean> advertising) {
        this.advertising = advertising;
    }

    public List<CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<CommDynaBean> CommDyna) {
        this.CommDyna = CommDyna;
    }

    /**
     * Site settings whose getters have no fallback: an unset String reads as null and an unset int
     * or long reads as 0, so 0 cannot be told apart from an explicit zero.
     */
    public static class SiteInfoBean implements Serializable {
        /**
         * id : 系统id
         * auth_code : 授权码
         * sitename : 站点名称
         * serverurl : 流程引擎地址
         * server_ip : ip地址
         * foollow_url : 随访地址
         * health_url : pc接口地址
         */

        private String id;
        /**
         * Declared as Object rather than String, so an assigned value keeps its own runtime type;
         * callers must test it with instanceof before casting.
         */
        private Object auth_code;
        private String sitename;
        private String serverurl;
        private String server_ip;
        private String foollow_url;
        /**
         * medical_url and zlhis_url have no entry in the key list above; they follow the same
         * plain get/set pattern as the other address fields.
         */
        private String medical_url;
        private String zlhis_url;
        private String health_url;
        /**
         * createtime is kept as plain text; nothing in this class parses it into a date.
         */
        private String createtime;





        /**
         * location is a long number here, while DoctorInfoBean keeps its longitude and latitude as
         * Strings.
         */
        private long location;
        private int sitetype;
        private String zcjg;
        private String remark;
        private int zclx;
        private String family_doctor_version;
        /**
         * The version is held twice, as text in family_doctor_version and as a long here. The two
         * setters are independent, so nothing keeps the values in agreement.
         */
        private long family_doctor_version_number;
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
         * Returns the stored Object as is, possibly null; check its type with instanceof before
         * casting, since its runtime type depends on what was set.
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

        public long getFamily_doctor_version_number() {
            return family_doctor_version_number;
        }

        public void setFamily_doctor_version_number(long family_doctor_version_number) {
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

    /**
     * Doctor profile whose String getters mostly replace null with "", so callers can call String
     * methods on the result without a null check. getProfes_excell and getPract_experi are the
     * exceptions and can return null.
     */
    public static class DoctorInfoBean implements Serializable {
        /**
         * doctor_id : xxxxx   医生id
         * doctor_im_account : 1234567   医生账号，即权限中心账号
         * team_id : xxxxx    所在科室id
         * team_name : 胃肠内科    所在科室名称
         * reply_rate : 80%   回复率
         * longitude : xxxxx   经度
         * latitude : xxxxx    纬度
         * blog_id : xxxxx    博客id
         * blog_title : xxxxx    博客标题
         * doctor_intro:  xxxx   医生简介
         * doctor_name : xxxxx  医生姓名
         * doctor_mobile : xxxxxxxxxxx  医生电话
         * doctor_photo : xxxxxxx  医生照片路径
         * doctor_score : 3.5   医生评分
         * sign_count : 200  签约数
         * work_plan : [{'date':'星期一',' date_short':' 1日','time_interval':'上午12：00-10：00','mor_times':'222','aft_times' ： ['3','4','5'] }]  工作计划  -- date：星期几；date_short:几日；time_interval:时间段；mor_times:上午签约数；aft_times：下午签约数组
         */

        private String doctor_id;
        private String doctor_name;
        private String doctor_mobile;
        private String doctor_role;

        /**
         * Returns profes_excell without a null fallback, unlike the doctor_* getters below, so a
         * profile that never set it yields null.
         */
        public String getProfes_excell() {
            return profes_excell;
        }

        public void setProfes_excell(String profes_excell) {
            this.profes_excell = profes_excell;
        }

        private String profes_excell;
        private String pract_experi;
        private String doctor_photo;
        /**
         * Primitive double, so an unset score reads 0.0 and cannot be told apart from a real zero;
         * sign_count below behaves the same way with int 0.
         */
        private double doctor_score;
        private int sign_count;
        private String org_id;
        private String org_name;
        private String team_id;
        private String team_name;
        /**
         * The rate is kept as text, including any percent sign, so it must be parsed before any
         * numeric use.
         */
        private String reply_rate;
        /**
         * The coordinates are Strings, and getLongitude and getLatitude return "" when unset.
         * Double.parseDouble throws NumberFormatException on "", so check for an empty value
         * before converting.
         */
        private String longitude;
        private String latitude;
        private String blog_id;
        private String blog_title;
        private String doctor_intro;
        /**
         * im_account and doctor_im_account are separate fields with separate setters; setting one
         * leaves the other's getter returning "" until it is set too.
         */
        private String im_account;

        /**
         * Like getProfes_excell, this returns the stored value unchanged, possibly null.
         */
        public String getPract_experi() {
            return pract_experi;
        }

        public void setPract_experi(String pract_experi) {
            this.pract_experi = pract_experi;
        }

        public String getIm_account() {
            return im_account==null?"":im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }


        /**
         * siteid is kept per doctor; getSiteid maps null to "" like the other guarded getters.
         */
        private String siteid;
        private String doctor_im_account;  //医生账号，即权限中心账号

        public String getSiteid() {
            return siteid==null?"":siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getDoctor_im_account() {
            return doctor_im_account==null?"":doctor_im_account;
        }

        public void setDoctor_im_account(String doctor_im_account) {
            this.doctor_im_account = doctor_im_account;
        }

        /**
         * Stays null until setWork_plan is called; getWork_plan covers that case without storing
         * anything.
         */
        private List<WorkPlanBean> work_plan;

        public String getDoctor_id() {
            return doctor_id==null?"":doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name==null?"":doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_mobile() {
            return doctor_mobile==null?"":doctor_mobile;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        public String getDoctor_role() {
            return doctor_role==null?"":doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }
        public String getDoctor_photo() {
            return doctor_photo==null?"":doctor_photo;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        public double getDoctor_score() {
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
            return org_id==null?"":org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name==null?"":org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getTeam_id() {
            return team_id==null?"":team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name==null?"":team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getReply_rate() {
            return reply_rate==null?"":reply_rate;
        }

        public void setReply_rate(String reply_rate) {
            this.reply_rate = reply_rate;
        }

        public String getLongitude() {
            return longitude==null?"":longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude==null?"":latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBlog_id() {
            return blog_id==null?"":blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getBlog_title() {
            return blog_title==null?"":blog_title;
        }

        public void setBlog_title(String blog_title) {
            this.blog_title = blog_title;
        }

        public String getDoctor_intro() {
            return doctor_intro==null?"":doctor_intro;
        }

        public void setDoctor_intro(String doctor_intro) {
            this.doctor_intro = doctor_intro;
        }

        /**
         * When work_plan is null, each call builds a new ArrayList and does not keep it, so items
         * added to it are lost. For example, getWork_plan().add(p) followed by
         * getWork_plan().size() gives 0. Call setWork_plan with a real list before filling it.
         */
        public List<WorkPlanBean> getWork_plan() {
            return work_plan==null?new ArrayList<>():work_plan;
        }

        public void setWork_plan(List<WorkPlanBean> work_plan) {
            this.work_plan = work_plan;
        }

        /**
         * One schedule entry. Its String getters map null to "", while getMor_times returns its
         * Object as stored.
         */
        public static class WorkPlanBean implements Serializable{
            /**
             * date : 星期一  周几
             * date_short : 1日   几号
             * time_interval : 上午12：00-上午10：00
             * mor_times : 222  上午剩余签约名额
             * aft_times : ["3","4","5"]  下午剩余签约名额
             */

            private String day_in_week;
            /**
             * The day_in_week field just above has no entry in the key list and is stored apart
             * from date; each has its own getter and setter.
             */
            private String date;
            private String date_short;
            private String time_interval;
            /**
             * mor_times is an Object while aft_times is a list of Strings, so the morning and
             * afternoon values come back in different shapes; test mor_times with instanceof
             * before use.
             */
            private Object mor_times;
            private List<String> aft_times;





            public String getDay_in_week() {
                return day_in_week==null?"":day_in_week;
            }

            public void setDay_in_week(String day_in_week) {
                this.day_in_week = day_in_week;
            }

            public String getDate() {
                return date==null?"":date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDate_short() {
                return date_short==null?"":date_short;
            }

            public void setDate_short(String date_short) {
                this.date_short = date_short;
            }

            public String getTime_interval() {
                return time_interval==null?"":time_interval;
            }

            public void setTime_interval(String time_interval) {
                this.time_interval = time_interval;
            }

            public Object getMor_times() {
                return mor_times;
            }

            public void setMor_times(Object mor_times) {
                this.mor_times = mor_times;
            }

            /**
             * Behaves like getWork_plan: a null aft_times yields a new, unstored empty list, so
             * adding to that result changes nothing here.
             */
            public List<String> getAft_times() {
                return aft_times==null?new ArrayList<>():aft_times;
            }

            public void setAft_times(List<String> aft_times) {
                this.aft_times = aft_times;
            }
        }
    }

    /**
     * Advertising entry whose int fields row_id, adtype and displayarea read 0 when unset, and
     * whose String getters return "" in place of null.
     */
    public static class AdvertisingBean implements Serializable {
        /**
         * row_id : 主Id
         */

        private int row_id;
        private int adtype;
        private int displayarea;
        private String img_url;
        private String adurl;
        private String siteid;
        private String title;

        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public int getDisplayarea() {
            return displayarea;
        }

        public void setDisplayarea(int displayarea) {
            this.displayarea = displayarea;
        }

        /**
         * A missing image address comes back as "", never null, so a check for absence should test
         * isEmpty() rather than compare with null.
         */
        public String getImg_url() {
            return img_url==null?"":img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAdurl() {
            return adurl==null?"":adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

        public String getSiteid() {
            return siteid==null?"":siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }

    /**
     * 科室互动
     */
    public static class CommDynaBean implements Serializable {
        /**
         * row_id : 1
         * dynamic_cover : 互动动态封面
         * dynamic_title : 互动动态标题
         * founder : 456 发起人
         * dynamic_content : 666 动态内容
         * release_time : 2018-10-16 16:34:06 发布时间
         * is_hot : 0 是否热点 0：未热点，1：已热点
         * org_id : 所属机构名称 即tb_organization_info 的org_id
         */

        private String row_id;
        /**
         * Unlike AdvertisingBean, this class stores row_id and every other field as a String, so a
         * numeric id such as 1 arrives as "1" and must be parsed before arithmetic.
         */
        private String dynamic_cover;
        private String dynamic_title;
        private String founder;
        private String dynamic_content;
        /**
         * release_time stays as text in the form shown above; nothing here parses it into a date.
         */
        private String release_time;
        /**
         * Because is_hot is a String, a hot check must compare text, e.g. "1".equals(getIs_hot()).
         * An absent value reads as "" and matches neither "0" nor "1".
         */
        private String is_hot;
        private String org_id;
        private String siteid;



        /**
         * detailUrl and number_readers have no entry in the key list above. number_readers is
         * text, so a zero count and an absent value read differently: "0" versus "".
         */
        private String detailUrl;
        private String number_readers;

        public String getNumber_readers() {
            return number_readers==null?"":number_readers;
        }

        public void setNumber_readers(String number_readers) {
            this.number_readers = number_readers;
        }

        public String getSiteid() {
            return siteid==null?"":siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getDetailUrl() {
            return detailUrl==null?"":detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getRow_id() {
            return row_id==null?"":row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getDynamic_cover() {
            return dynamic_cover==null?"":dynamic_cover;
        }

        public void setDynamic_cover(String dynamic_cover) {
            this.dynamic_cover = dynamic_cover;
        }

        public String getDynamic_title() {
            return dynamic_title==null?"":dynamic_title;
        }

        public void setDynamic_title(String dynamic_title) {
            this.dynamic_title = dynamic_title;
        }

        public String getFounder() {
            return founder==null?"":founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getDynamic_content() {
            return dynamic_content==null?"":dynamic_content;
        }

        public void setDynamic_content(String dynamic_content) {
            this.dynamic_content = dynamic_content;
        }

        public String getRelease_time() {
            return release_time==null?"":release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getIs_hot() {
            return is_hot==null?"":is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getOrg_id() {
            return org_id==null?"":org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }
    }
}
