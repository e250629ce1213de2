/*
 * Declares the resident app's HTTP API as a Retrofit service interface, plus a set of full URL
 * strings for pages and endpoints used outside it. The string constants are joined from the
 * ServiceFactory.BASEURL, ServiceFactory.API or ServiceFactory.API_WebApi prefixes with a fixed
 * path, once, when the interface is initialized. Each method is a POST whose relative path is
 * resolved against the base URL of the Retrofit instance that implements it. Arguments travel
 * either as form fields (@Field, @FieldMap) or as one object serialized by the configured
 * converter (@Body). Every result is an rx Observable of HttpResult<T>, so callers subscribe and
 * unwrap the envelope themselves. Several paths are declared more than once with different
 * arguments or result types, so the method picked decides how the same response is parsed.
 */
package com.dw.chopstickshealth.api;

import com.dw.chopstickshealth.bean.AdInfosByAdcodeBean;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.AppointmentZYHistoryBean;
import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.BusinessCardBean;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommentBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsDetailsBean;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.ComplaintBean;
import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.FaceYanZhengBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.FastAuthentionActivity;
import com.dw.chopstickshealth.bean.FingerBindBean;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.bean.HealthMonitoringBloodPressureBean;
import com.dw.chopstickshealth.bean.HealthMonitoringStandardBean;
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.dw.chopstickshealth.bean.HealthViewLinkBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.IMAccountVerificationBean;
import com.dw.chopstickshealth.bean.LocationPackageBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderDetailsBean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.PaymentOrderBean;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.dw.chopstickshealth.bean.PrescriptionDetailsBean;
import com.dw.chopstickshealth.bean.PublicFamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.bean.ReservationDetailsBean;
import com.dw.chopstickshealth.bean.ReservationOrgMembersBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.RisideHealthScheduleBean;
import com.dw.chopstickshealth.bean.ServiceListDesensitizationBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.bean.SiteBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.SiteidinfoBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.dw.chopstickshealth.bean.UserMetricsListBean;
import com.dw.chopstickshealth.bean.request.AuthenticationRequestBean;
import com.dw.chopstickshealth.bean.request.BaseRequestBean;
import com.dw.chopstickshealth.bean.request.CommunityDynamicsDetailsRequestBean;
import com.dw.chopstickshealth.bean.request.CommunityDynamicsRequestBean;
import com.dw.chopstickshealth.bean.request.CommunityHospitalRequestBean;
import com.dw.chopstickshealth.bean.request.OrderAppPayStartRequestBean;
import com.dw.chopstickshealth.bean.request.TeamInfoRequestBean;
import com.dw.chopstickshealth.bean.response.AccountInformation;
import com.dw.chopstickshealth.bean.response.AdCodeInforBean;
import com.dw.chopstickshealth.bean.response.AliPayBean;
import com.dw.chopstickshealth.bean.response.CompositeServicePackageBean;
import com.dw.chopstickshealth.bean.response.CustomHealthPlanId;
import com.dw.chopstickshealth.bean.response.DoctorAssessmentInforBean;
import com.dw.chopstickshealth.bean.response.DoctorRole;
import com.dw.chopstickshealth.bean.response.H5Response;
import com.dw.chopstickshealth.bean.response.HealthPlanDetailItems;
import com.dw.chopstickshealth.bean.response.HealthTaskDetail;
import com.dw.chopstickshealth.bean.response.IntegralRule;
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring;
import com.dw.chopstickshealth.bean.response.ModuleGetIntegral;
import com.dw.chopstickshealth.bean.response.OrgWaiterInfo;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.bean.response.RecommendationPlan;
import com.dw.chopstickshealth.bean.response.SmsBean;
import com.dw.chopstickshealth.bean.response.TradingRecord;
import com.dw.chopstickshealth.network.bean.LabelBean;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Only a Retrofit proxy can implement these methods, and an RxJava 1 call adapter must be
 * registered for the Observable return types to work. With that adapter nothing is sent until
 * subscription, and each new subscription sends the request again. Fields declared here are
 * implicitly public static final, so the URL constants are fixed once ServiceFactory's prefixes
 * are read.
 */
public interface FactoryInters {
    // OCR识别
    String youTu_OCR_card = ServiceFactory.BASEURL + "youtu/ocrapi/idcardocr";
    // 注册协议页面
    String registerAgreement = ServiceFactory.BASEURL + "ResidentApp/AppAgreement/index?type=2";
    // 版本信息 地址
    String appVersion = ServiceFactory.API + "PublicAPI/GetAppVersion";
    // 上传图片
    String uploadImage = ServiceFactory.API + "PublicAPI/UploadBase64File";
    // 启动TOUCH ID使用生物认证登录
    String setFinger = ServiceFactory.API + "ResidentApp/Touchidbinding";
    // 帮助页面
    String helpIndex = ServiceFactory.BASEURL + "ResidentApp/HelpMessage/Index";
    // 个人健康档案
    String healthViewer = ServiceFactory.BASEURL + "Views/EHR/EHR_Home.html";
    // 问卷调查
    String signSurvey = ServiceFactory.BASEURL + "ResidentApp/Health/SignQuestionnaire?siteid=";
    // 医生动态
    String doctorDynamics = ServiceFactory.BASEURL + "ResidentApp/DoctorDynamics/index";
    /**
     * Built from BASEURL rather than API, like the other page addresses here, so it points at the
     * web site prefix and not at the API prefix.
     */
    String taskItems = ServiceFactory.BASEURL + "ResidentApp/Health/TaskItems";
    // 血压计量表
    String taskBloodPressure = ServiceFactory.BASEURL + "ResidentApp/Health/HypertensionQuestionnaire";
    // 体检报告
    String OnlineReport = ServiceFactory.BASEURL + "Views/EHR/headlthReportList.html";
    // 实名认证协议
    String authAgreement = ServiceFactory.BASEURL + "ResidentApp/AppAgreement/RealAuthentication";
    //校验用户告知信息
    String loginCheckUserSms = ServiceFactory.API + "ResidentApp/LoginCheckUserSms";
    //居民APP校验居民IM账号信息
    String IMAccountVerification = ServiceFactory.API_WebApi + "SystemAPI/IMAccountVerification";
    /**
     * Full address of the same ResidentApp/ResidentsIndicators path that residentsIndicators(Map)
     * posts to, built from the API prefix for callers that need a complete URL rather than a
     * Retrofit method.
     */
    String residentsIndicators = ServiceFactory.API + "ResidentApp/ResidentsIndicators";

    @POST("ResidentApp/GetSiteidInfo")
    Observable<HttpResult<List<SiteidinfoBean>>> GetSiteidInfo();

    /**
     * 医院
     * @param siteid 地区编码
     * @param org_id SiteID下的机构ID
     * @param issign 包含签约服务包。1为包含。0为不。默认为1
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetDoctorTeamItems")
    Observable<HttpResult<DoctorBean>> getDoctorTeamItems(@Field("org_id") String org_id, @Field("doctor_id") String doctor_id,
                                                          @Field("issign") String issign, @Field("siteid") String siteid);
    /**
     * The idcard argument is sent under the form field name "icard", not "idcard". If it is null,
     * Retrofit leaves the field out instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("ResidentApp/PersonalInformation")
    Observable<HttpResult<MyInfoBean>> personalInformation(@Field("icard") String idcard );

    /**
     * 获取轮播图
     */
    @POST("ResidentApp/HealthHome")
    Observable<HttpResult<HealthHomeData>> healthHome();

    /**
     * The fixed Connection:close header asks the server to close the connection after this
     * response instead of keeping it for reuse. Every other map entry becomes a form field, with
     * values turned into strings.
     */
    @FormUrlEncoded
    @Headers("Connection:close")
    @POST("ResidentApp/HomeApi")
    Observable<HttpResult<HomeDataBean>> home(@FieldMap Map<String, Object> map);

    /**
     * Each map entry becomes one form field. Retrofit converts non-String values to text and
     * throws when the map, a key or a value is null, so callers must drop empty entries before
     * calling.
     */
    @FormUrlEncoded
    @POST("PublicAPI/AddServiceListDesensitization")
    Observable<HttpResult<Object>> AddServiceListDesensitization(@FieldMap Map<String,Object> map );

    /**
     * The parameter named org_id is sent as the "orgpid" field and the one named doctor_id as
     * "siteid", so callers pass an org id first and a site id second.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetServiceListDesensitization")
    Observable<HttpResult<List<ServiceListDesensitizationBean>>> GetServiceListDesensitization(@Field("orgpid") String org_id, @Field("siteid") String doctor_id );

    /**
     * 调整居民服务地址
     * @param requestBean
     */
    @POST("ResidentApp/ChangeServerSite")
    Observable<HttpResult<Object>> changeServerSite(@Body BaseRequestBean requestBean);

    /**
     * 社区动态
     */
    @POST("ResidentApp/CommunityDynamics")
    Observable<HttpResult<CommunityDynamicsBean>> communityDynamics(@Body CommunityDynamicsRequestBean requestBean);

    /**
     * 社区动态详情
     */
    @POST("ResidentApp/CommDynaDetail")
    Observable<HttpResult<CommunityDynamicsDetailsBean>> commDynaDetail(@Body CommunityDynamicsDetailsRequestBean requestBean);

    /**
     * 居民APP登录
     * @param name
     * @param pwd
     */
    @FormUrlEncoded
    @POST("ResidentApp/Login")
    Observable<HttpResult<UserBean>> login(@Field("account") String name, @Field("pwd") String pwd, @Field("loginType") String flag);

    /**
     * @param siteid 地区编码
     * @param org_id 机构id
     * @param type 1为服务中心即级联机构,2为签约中心即服务包机构，3为在线问诊，4为居家服务
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetServicePackProject")
    Observable<HttpResult<CompositeServicePackageBean>> getCompositeServicePackage(@Field("org_id") String org_id, @Field("is_srowd")int type, @Field("siteid") String siteid);


    /**
     * 获取行政区划字典
     * @param coding_id 区划
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetDivisions")
    Observable<HttpResult<DicionsBean>> getDivisions(@Field("coding_id") String coding_id);

    /**
     * Sends the region code as "adcode" along with "level", and parses the data as a single
     * DicionsBean.CodingBean entry rather than a list holder.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetAdInfoByAdcode")
    Observable<HttpResult<DicionsBean.CodingBean>> getAdInfoByAdcode(@Field("adcode") String coding_id,@Field("level")String level);

    /**
     * Same two fields as getAdInfoByAdcode but a different path, with the data parsed into
     * AdInfosByAdcodeBean instead of one coding entry.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetAdInfosByAdcode")
    Observable<HttpResult<AdInfosByAdcodeBean>> getAdInfosByAdcode(@Field("adcode") String coding_id, @Field("level")String level);

    /**
     * Overload without a site: posts an empty body to the same path as
     * getSitePersonalization(String).
     */
    @POST("PublicAPI/GetSitePersonalization")
    Observable<HttpResult<SitePersonalizationBean>> getSitePersonalization();

    /**
     * Sends the site code as "siteid". If the argument is null, Retrofit drops the field, and the
     * request then matches the no-argument overload.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetSitePersonalization")
    Observable<HttpResult<SitePersonalizationBean>> getSitePersonalization(@Field("siteid") String coding_id);

    /**
     * 居民APP注册
     * @param tel
     * @param code
     * @param pwd
     * @param rePwd
     */
    @FormUrlEncoded
    @POST("ResidentApp/Register")
    Observable<HttpResult<Object>> register(@Field("phone") String tel, @Field("veri_code") String code, @Field("password") String pwd, @Field("again_password") String rePwd);

    /**
     * 居民APP校验用户指定短信验证码是否有误
     * @param phone
     * @param code
     */
    @FormUrlEncoded
    @POST("ResidentApp/VerifiedUserSms")
    Observable<HttpResult<Object>> verifyUserSms(@Field("phone") String phone, @Field("veri_code") String code, @Field("siteid") String siteid, @Field("idcard") String idcard);

    /**
     * 居民APP忘记密码
     * @param tel
     * @param code
     * @param pwd
     */
    @FormUrlEncoded
    @POST("ResidentApp/ForgetPassword")
    Observable<HttpResult<Object>> forgetPassword(@Field("phone") String tel, @Field("veri_code") String code, @Field("new_password") String pwd);

    /**
     * 居民APP修改密码
     * @param tel
     * @param password
     * @param pwd
     */
    @FormUrlEncoded
    @POST("ResidentApp/UpdatePassword")
    Observable<HttpResult<Object>> updatePassword(@Field("user_account") String tel, @Field("old_password") String password, @Field("new_password") String pwd);

    /**
     * 居民APP修改手机号
     * @param phone
     * @param veri_code
     */
    @FormUrlEncoded
    @POST("ResidentApp/ModifyPhone")
    Observable<HttpResult<Object>> updatePhone(@Field("phone") String phone, @Field("veri_code") String veri_code);

    /**
     * 用户反馈信息
     * @param type 反馈类型 0：系统错误 1：建议 2：其他
     * @param phone
     * @param content
     */
    @FormUrlEncoded
    @POST("ResidentApp/Feedback")
    Observable<HttpResult<Object>> feedback(@Field("type") String type, @Field("phone") String phone, @Field("feedback_content") String content);


    /**
     * 居民APP快速实名认证
     */
    @FormUrlEncoded
    @POST("ResidentApp/FastRealName")
    Observable<HttpResult<FastAuthentionActivity>> FastRealName(@Field("id_card") String id_card,  @Field("tel") String tel,@Field("siteid") String siteid);

    /**
     * 居民APP实名认证
     */
    @POST("ResidentApp/Authentication")
    Observable<HttpResult<Object>> authentication(@Body AuthenticationRequestBean requestBean);
    /**
     * 居民APP实名认证
     */
    @FormUrlEncoded
    @POST("ResidentApp/Authentication")
    Observable<HttpResult<Object>> authentication(@FieldMap Map<String,Object> map);

    /**
     * Face-matching request whose whole form body comes from the map. The Map<String,String> type
     * means numeric values must be turned into strings by the caller.
     */
    @FormUrlEncoded
    @POST("Face/Distinguish")
    Observable<HttpResult<FaceYanZhengBean>> matchFace(@FieldMap Map<String,String> map);

    /**
     * The data part is parsed as a plain String rather than a bean, so any structure it has is
     * left to the caller.
     */
    @FormUrlEncoded
    @POST("Face/Face_Register")
    Observable<HttpResult<String>> getFaceRegiste(@FieldMap Map<String,String> map);

    /**
     * 居民APP获取地区下的所有机构
     * @param idCard
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetResidentsAllSites")
    Observable<HttpResult<List<SiteBean>>> getResidentsAllSites(@Field("idcard") String idCard, @Field("idtype") String idtype);

    /**
     * Form body comes entirely from the map. Null keys or values make Retrofit throw when the
     * request is built, not when it is sent.
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetUserIndiData")
    Observable<HttpResult<UserIndidataBean>> getUserIndiData(@FieldMap Map<String,Object> map);


    /**
     * The only field is "doctor_id"; the result is the metrics list bean for that id.
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetUserMetrics")
    Observable<HttpResult<UserMetricsListBean>> GetUserMetrics(@Field("doctor_id") String doctor_id);


    /**
     * 字典表  问卷调查
     * @param from  1、仅显示问卷调查（签约流量记录来源标签）2、显示全部
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetLables")
    Observable<HttpResult<LabelBean>> getLabel(@Field("from") String from);

    /**
     * Posts to the same path as the residentsIndicators URL constant. The response data is left
     * untyped as Object.
     */
    @FormUrlEncoded
    @POST("ResidentApp/ResidentsIndicators")
    Observable<HttpResult<Object>> residentsIndicators(@FieldMap Map<String,Object> map);

    /**
     * Chart query whose filters all come from the map; the result is parsed as
     * HealthMonitoringBloodPressureBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/HealthMonitoringBloodChart")
    Observable<HttpResult<HealthMonitoringBloodPressureBean>> getHealthMonitoringBloodChart(@FieldMap Map<String,Object> map);

    /**
     * Map-driven request for the monitoring reference values, parsed as
     * HealthMonitoringStandardBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/HealthMonitoringStandard")
    Observable<HttpResult<HealthMonitoringStandardBean>> getHealthMonitoringStandard(@FieldMap Map<String,Object> map);


    /**
     * 获取现有签约的服务包详情（PublicAPI）
     */
    @FormUrlEncoded
    @POST("PublicAPI/PersonSignNoPackage")
    Observable<HttpResult<PersonOrgAllPackage>> getPersonSignV2Package(@Field("sign_no") String sign_no);

    /**
     *获取现有签约的服务包详情
     */
    @FormUrlEncoded
    @POST("ResidentApp/PersonSignNoPackage")
    Observable<HttpResult<OrgAllPackageBean>> getPersonSignNoPackage(@Field("sign_no") String sign_no);

    /**
     * 说明：居民APP更改微信绑定的居民
     * @param familyid  卡号   （家属id）
     * @param idcard  身份证号
     */
    @FormUrlEncoded
    @POST("ResidentApp/ChangeFamilyInfo")
    Observable<HttpResult<UserBean>> changeFamilyInfo(@Field("familyid") String familyid, @Field("idcard") String idcard);

    /**
     *在线问诊时获取免费问诊时间（即获取我的签约）
     */
    @FormUrlEncoded
    @POST("ResidentApp/MySignInfo")
    Observable<HttpResult<MySignBean>> mySignInfo(@Field("siteid") String siteid);

    /**
     *居民APP查看三甲名中医工作计划
     */
    @FormUrlEncoded
    @POST("ResidentApp/DoctorThreeWorkPlan")
    Observable<HttpResult<DoctorWorkPlanBean>> doctorThreeWorkPlan(@Field("doctor_id") String doctor_id, @Field("date") String date);

    /**
     * @param org_id 机构id
     * @param doctor_id 团队id
     */
    @FormUrlEncoded
    @POST("ResidentApp/DoctorWorkPlan")
    Observable<HttpResult<DoctorWorkPlanBean>> doctorWorkPlan(@Field("doctor_id") String doctor_id,@Field("orgid") String org_id, @Field("date") String date, @Field("siteid") String siteid);

    /**
     *居民APP申请处方
     */
    @FormUrlEncoded
    @POST("ResidentApp/ApplyPrescription")
    Observable<HttpResult<Object>> applyPrescription(@Field("member_empi") String member_empi,@Field("img_guid") String img_guid);

    /**
     *居民APP查看我的处方
     */
    @POST("ResidentApp/SelcetMyPrescription")
    Observable<HttpResult<PrescriptionBean>> getMyPrescription();

    /**
     *居民APP查看我的处方详情
     */
    @FormUrlEncoded
    @POST("ResidentApp/SelcetMyPresDetails")
    Observable<HttpResult<PrescriptionDetailsBean>> getMyPresDetails(@Field("pres_id") String pres_id);

    /**
     * 我的-服务评价
     */
    @FormUrlEncoded
    @POST("ResidentApp/MyComment")
    Observable<HttpResult<CommentBean>> getComment(@Field("pageindex") int pageindex,@Field("pagesize")String pagesize);
    /**
     * APP获取已申请问诊业务情况
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetReservationItems")
    Observable<HttpResult<ReservationBean>> getReservationItems(@Field("type") int type, @Field("pageindex") int pageindex, @Field("pagesize")int pagesize);

    /**
     *APP存储预约信息
     */
    @FormUrlEncoded
    @POST("ResidentApp/TreatmentReservation")
    Observable<HttpResult<TreatmentReservationBean>> treatmentReservation(@Field("doctor_id") String doctor_id,@Field("orgid")String orgid);

    /**
     *APP存储预约信息--专科
     */
    @FormUrlEncoded
    @POST("ResidentApp/SpecialistReservation")
    Observable<HttpResult<TreatmentReservationBean>> specialistReservation(@Field("doctor_id") String doctor_id,@Field("orgid")String orgid);

    /**
     *APP存储预约信息--家床
     */
    @FormUrlEncoded
    @POST("ResidentApp/ServiceReservation")
    Observable<HttpResult<TreatmentReservationBean>> serviceReservation(@Field("doctor_id") String doctor_id,@Field("orgid")String orgid);

    /**
     *APP存储预约信息--上门服务
     */
    @FormUrlEncoded
    @POST("ResidentApp/VisitServiceReservation")
    Observable<HttpResult<TreatmentReservationBean>> visitServiceReservation(@Field("doctor_id") String doctor_id,@Field("orgid")String orgid);


    /**
     *APP获取预约详情
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetReservationItem")
    Observable<HttpResult<ReservationDetailsBean>> getReservationItem(@Field("id") String id,@Field("type")String type);

    /**
     *APP取消已约服务
     */
    @FormUrlEncoded
    @POST("ResidentApp/CancelReservation")
    Observable<HttpResult<Object>> cancelReservation(@Field("id") String id,@Field("type")String type,@Field("remark")String remark);

    /**
     *APP删除已约服务
     */
    @FormUrlEncoded
    @POST("ResidentApp/DeleteReservation")
    Observable<HttpResult<Object>> deleteReservation(@Field("id") String id,@Field("type")String type);

    /**
     * APP获取机构成员
     */
    @FormUrlEncoded
    @POST("ResidentApp/ReservationOrgMembers")
    Observable<HttpResult<ReservationOrgMembersBean>> reservationOrgMembers(@Field("doctor_id") String doctor_id, @Field("orgid") String orgid,@Field("page_index") int page_index,@Field("page_size")String page_size);

    /**
     * 在线问诊----我的医生月行动计划推送数
     */
    @FormUrlEncoded
    @POST("ResidentApp/RisideHealthPlan")
    Observable<HttpResult<RisideHealthScheduleBean>> risideHealthPlan(@Field("size") String size);

    /**
     *在线问诊----根据医生id 机构id获取医生信息
     * @param doctor_id 医生ID
     * @param orgid 机构ID
     * @param siteid
     */
    @FormUrlEncoded
    @POST("ResidentApp/DoctorInfo")
    Observable<HttpResult<DoctorBean>> doctorInfo(@Field("doctor_id") String doctor_id,@Field("orgid") String orgid,@Field("siteid") String siteid);
    /**
     * 在线问诊---我的医生----获取居民所签约机构下得医生列表
     * @param org_id 机构ID
     * @param is_recommend 是否推荐 1 推荐 0 不推荐
     * @param siteid
     */
    @FormUrlEncoded
    @POST("ResidentApp/TeamDoctorInfo")
    Observable<HttpResult<CommunityHospitalBean>> teamDoctorInfo(@Field("org_id") String org_id,@Field("is_recommend") String is_recommend,@Field("siteid") String siteid);

    /**
     * 在线问诊---社区医院
     * @param doctor_id
     */
    @FormUrlEncoded
    @POST("ResidentApp/ReservationMyDoctor")
    Observable<HttpResult<HomeDataBean.DoctorInfoBean>> reservationMyDoctor(@Field("doctor_id") String doctor_id);

    /**
     * 在线问诊---获取团队介绍
     */
    @POST("PublicAPI/TeamIntroduction")
    Observable<HttpResult<TeamIntroductionBean>> teamIntroduction(@Body TeamInfoRequestBean bean);

    /**
     * @return 社会关系
     */
    @POST("PublicAPI/SocialRelationship")
    Observable<HttpResult<SocialRelationshipBean>> socialRelationship();

    /**
     *在线问诊---获取附近的医院
     */
    @FormUrlEncoded
    @POST("ResidentApp/LocationOrgData")
    Observable<HttpResult<NearCommunityBean>> locationOrgData(@FieldMap Map<String, Object> map);

    /**
     * 在线问询-----获取附近的签约服务包列表
     */
    @FormUrlEncoded
    @POST("ResidentApp/LocationPackageData")
    Observable<HttpResult<LocationPackageBean>> locationPackageData(@FieldMap Map<String, Object> map);

    /**
     *在线问询-----获取附近的签约医生列表
     */
    @POST("ResidentApp/DoctorIntrod")
    Observable<HttpResult<SignDoctorListBean>> getSignDoctorList(@Body CommunityHospitalRequestBean requestBean);
    /**
     * 在线问询----签约-----获取定向签约功能
     */
    @FormUrlEncoded
    @POST("ResidentApp/DoctorIntrod")
    Observable<HttpResult<DoctorRole>> getDoctorRole(@Field("org_id")String org_id,@Field("siteid")String siteid);

    /**
     * 在线问诊---获取附近的医生
     */
    @FormUrlEncoded
    @POST("ResidentApp/LocationDoctorData")
    Observable<HttpResult<NearDoctorBean>> locationDoctorData(@FieldMap Map<String, Object> map);

    /**
     * 获取机构内全部服务包
     */
    @POST("ResidentApp/PersonOrgAllPackage")
    Observable<HttpResult<OrgAllPackageBean>> personOrgAllPackage(@Body CommunityHospitalRequestBean requestBean);

    /**
     * 签约服务--阶梯机制--确认签約页面提交信息与支付
     */
    @FormUrlEncoded
    @POST("ResidentApp/SignNow")
    Observable<HttpResult<SignSureBean>> signNow(@FieldMap Map<String,Object> map);

    /**
     * Signing request with a map-only form body. Only success or failure is of interest, since the
     * data is Object.
     */
    @FormUrlEncoded
    @POST("ResidentApp/UserSign")
    Observable<HttpResult<Object>> userSign(@FieldMap Map<String, Object> map);

    /**
     * 修改个人信息
     * @param key 0、修改头像 1、修改签名 2、更新地址 3、修改姓名 4、修改身份证 5、更改性别 6、更新用户婚姻 7、更改血型 8、更改年龄
     * @param value 个人信息
     */
    @FormUrlEncoded
    @POST("ResidentApp/ModifyPersonalInfo")
    Observable<HttpResult<Object>> editPersonalInfo(@Field("key")String key, @Field("value")String value);

    /***
     *保存家庭成員
     * @param map          "familyid": "",卡号
     *                     "FamilyMembersName": "",姓名
     *                     "FamilyMembersAge": "" , 年龄
     *                     "FamilyMembersIcard": "",身份证号
     *                     "Relationship": "",关系id
     *                     "FamilyMembersTel": "",手机号
     *                     "FamilyMembersSex": "",性别 1男 0女
     *                     "FamilyMembersDiarea": "",行政区划
     *                     "FamilyMembersIssign": 1是否签约 是：1否：0
     *                     "opertype":操作类型    1为新增 2为修改
     *                     "andtype":0是安卓 1是IOS  1
     *
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddMyFamilyMember")
    Observable<HttpResult<Object>> addFamily(@FieldMap Map<String, Object> map);

    /**
     * One method covers both add and modify of an address; which one happens depends only on the
     * map entries the caller supplies.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddModifyMyAddress")
    Observable<HttpResult<Object>> modifyMyAddress(@FieldMap Map<String, Object> map);

    /**
     * No arguments, so no form encoding: an empty POST whose response lists the user's addresses
     * in AddressBean.
     */
    @POST("ResidentApp/SelectMyAddress")
    Observable<HttpResult<AddressBean>> selectMyAddress();

    /**
     * Share record submitted as map fields with an untyped result.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddShareItem")
    Observable<HttpResult<Object>> addShare(@FieldMap Map<String, Object> map);

    /**
     * Marks an analysis done for one task, record and doctor, all three sent as separate string
     * fields.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AnalysisCompleted")
    Observable<HttpResult<Object>> analysisCompletedn(@Field("task_id")String task_id, @Field("record_id")String record_id, @Field("doctor_id")String doctor_id);

    /**
     * Deletes by the single "rowid" field. A null row id would be dropped from the form, leaving
     * the server with no id.
     */
    @FormUrlEncoded
    @POST("ResidentApp/DelMyAddress")
    Observable<HttpResult<Object>> delMyAddress(@Field("rowid")String rowid);

    /**
     * Same path and field as getFamilyList, but the data stays an untyped Object instead of being
     * parsed into FamilyBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/MyFamilyMember")
    Observable<HttpResult<Object>> myFamilyMember(@Field("family_id")String family_id);


    /**
     * 获取分享
     * @param type 1：评论、 2：回复、3：签约健康分享 4.免费咨询-图文咨询分享  5.诊断证明分享  6.处方分享 7.微信公众号分享  8. 0元问诊 9. 病历分享的时候传1  其余不传
     * @param keyid 任务ID或者评论的ID（评论与回复可使用）
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetShareSetting")
    Observable<HttpResult<ShareBean>> getShareSetting(@Field("type")int type, @Field("keyid")String keyid);

    /**
     * 保存问卷工具结果
     */
    @FormUrlEncoded
    @POST("PublicAPI/QuestionnaireResults")
    Observable<HttpResult<Object>> saveQuestionnaireResults(@FieldMap Map<String, Object> map);


    /**
     * Paging values travel as strings, and the response reuses the LatestHealthMonitoring type
     * that latestHealthMonitoring() also returns.
     */
    @FormUrlEncoded
    @POST("ResidentApp/UserHealthTasks")
    Observable<HttpResult<LatestHealthMonitoring>> getUserHealthTasks(@Field("pageindex")String pageindex, @Field("pagesize") String pagesize);
    /**
     * Values are sent by position: the parameter named siteid fills "user_phone", doctor_id fills
     * "pageindex" and org_id fills "pagesize". The data is a list of RecommendationPlan items.
     */
    @FormUrlEncoded
    @POST("ResidentApp/RecommendationPlan")
    Observable<HttpResult<List<RecommendationPlan>>> RecommendationPlan(@Field("user_phone")String siteid, @Field("pageindex") String doctor_id, @Field("pagesize") String org_id);
    /**
     *获取最新健康监测
     */
    @POST("ResidentApp/LatestHealthMonitoring")
    Observable<HttpResult<LatestHealthMonitoring>> latestHealthMonitoring();

    /**
     *测试绑定
     * @param requestBean
     */
    @FormUrlEncoded
    @POST("ResidentApp/BluetoothDevice")
    Observable<HttpResult<Object>> bluetoothDevice(@FieldMap Map<String, Object> requestBean);


    /**
     *我绑定的设备
     * @param fgDoctorSerialNum 个人ID
     */
    @FormUrlEncoded
    @POST("ResidentApp/MyDevice")
    Observable<HttpResult<BluetoothDeviceBean>> myDevice(@Field("personal_id") String fgDoctorSerialNum);

    /**
     * 获取验证码
     * @param telphone
     * @param codeType  短信模板类型  1:手机注册  2:忘记密码  3:激活签约 4 居民端验证码
     * 短信模板（备注）  验证码：187721 ，将在60秒后失效，请尽快验证
     * @param orgid
     * @param siteid
     * @param lat
     * @param lng
     */
    @FormUrlEncoded
    @POST("PublicAPI/SendSMS")
    Observable<HttpResult<SmsBean>> sendSMS(@Field("phone") String telphone, @Field("sendtype") String codeType,
                                            @Field("orgid") String orgid, @Field("siteid") String siteid, @Field("lat") String lat, @Field("lng") String lng);


    /**
     * 根据地址获取行政区划编码
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetAddressByAdcode")
    Observable<HttpResult<AdCodeInforBean>> getAdcodeByAdress(@Field("address") String address);

    /**
     * 用户接入
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetUserHxInfo")
    Observable<HttpResult<ChatBean>> getUserHxInfo(@FieldMap Map<String, Object> map);

    /**
     * Body variant of the pay-start call: the request bean is serialized by the converter. Unlike
     * the form overload, which posts to OrderAPI, this path sits under ResidentApp.
     */
    @POST("ResidentApp/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean>> orderAppPayStart(@Body OrderAppPayStartRequestBean requestBean);

    /**
     * 我的就诊人
     * @param idcard 居民ID
     */
    @FormUrlEncoded
    @POST("ResidentApp/MyFamilyMember")
    Observable<HttpResult<FamilyBean>> getFamilyList(@Field("family_id") String idcard);

    /**
     *查询腾讯 云的IM 账号id 和密码
     */
    @FormUrlEncoded
    @POST("SystemAPI/IMAccountVerification")
    Observable<HttpResult<IMAccountVerificationBean>> getIMAccountVerification(@HeaderMap Map<String,String> map, @Field("im_account") String im_account, @Field("im_password") String im_password);

    /**
     *  更新消息状态
     * @param receiver_id
     * @param push_type
     */
    @FormUrlEncoded
    @POST("PublicAPI/UpdateMessageStatus")
    Observable<HttpResult<Object>> updateMessageStatus(@Field("receiver_id") String receiver_id, @Field("push_type") int push_type);
    /**
     *  我的卡
     * @param type 1市民卡或社保卡 2身份证
     */
    @FormUrlEncoded
    @POST("PublicAPI/MyCard")
    Observable<HttpResult<BusinessCardBean>> myCard(@Field("type") String type);
    /**
     *  查询入网属性
     * @param idcard 身份证
     */
    @FormUrlEncoded
    @POST("PublicAPI/DoctorResidentAccountInformation")
    Observable<HttpResult<AccountInformation>> getAccountInformation(@Field("pid") String idcard);

    /**
     * @param idcard 身份证
     */
    @FormUrlEncoded
    @POST("PublicAPI/DoctorAssessmentInfor")
    Observable<HttpResult<DoctorAssessmentInforBean>> doctorAssessmentInfor(@Field("idcard") String idcard);

    /**限时问诊的订单信息获取
     */
    @FormUrlEncoded
    @POST("OrderAPI/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean>> orderAppPayStart(@Field("orderno") String orderno, @Field("paytype") int paytype);

    /**限时问诊的订单信息获取
     */
    @FormUrlEncoded
    @POST("OrderAPI/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean.WXPayInfo>> orderAppPayWx(@Field("orderid") String orderid, @Field("orderno") String orderno, @Field("paytype") int paytype);
    /**
     * Same path and body type as orderAppPayStart(OrderAppPayStartRequestBean), but the response
     * is parsed straight into the nested WXPayInfo type rather than OrderPayBean.
     */
    @POST("ResidentApp/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean.WXPayInfo>> orderAppPayWx(@Body OrderAppPayStartRequestBean orderAppPayStartRequestBean);

    /**限时问诊的订单信息获取
     */
    @FormUrlEncoded
    @POST("OrderAPI/OrderAppPayStart")
    Observable<HttpResult<AliPayBean>> orderAppPayAlipay(@Field("orderid") String orderid, @Field("orderno") String orderno, @Field("paytype") int paytype);


    /**查询订单信息
     */
    @FormUrlEncoded
    @POST("OrderAPI/GetOrderInfoById")
    Observable<HttpResult<OrderDetails1Bean>> getOrderInfoById(@Field("orderid") String orderid, @Field("orderno") String orderno);

    /**关闭订单
     */
    @FormUrlEncoded
    @POST("OrderAPI/CancelOrderById")
    Observable<HttpResult<Object>> cancelOrderById(@Field("orderid") String orderid, @Field("orderno") String orderno);

    /**
     * Fingerprint login that sends the argument as the "touchid" field and returns the same
     * UserBean as the password login.
     */
    @FormUrlEncoded
    @POST("ResidentApp/TouchidLanding")
    Observable<HttpResult<UserBean>> getFingerLogin(@Field("touchid") String card);


    /**
     * Shares its path with selectTaskResolution; this overload reads the response as
     * MissionDetailsBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/SelectTaskResolution")
    Observable<HttpResult<MissionDetailsBean>> getMissionDetails(@FieldMap Map<String,Object> map);

    /**
     * Same path and map form as getMissionDetails, but the response is parsed as ReportListBean,
     * so the caller picks the shape by the method it calls.
     */
    @FormUrlEncoded
    @POST("ResidentApp/SelectTaskResolution")
    Observable<HttpResult<ReportListBean>> selectTaskResolution(@FieldMap Map<String,Object> map);

    // 推送列表
    @FormUrlEncoded
    @POST("ResidentApp/GetPushListByType")
    Observable<HttpResult<MessageBean>> getPushListByType(@FieldMap Map<String,Object> map);

    /**
     * Fetches one message by its "id" field and parses it as SystemMessageDetailsBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetPushListById")
    Observable<HttpResult<SystemMessageDetailsBean>> getPushListById(@Field("id") String id);

    /**
     * Argument-free POST, so it carries an empty body and no form encoding.
     */
    @POST("ResidentApp/GetReIndexPush")
    Observable<HttpResult<MessageHomeBean>> getReIndexPush();

    /**
     * Both sendType and state are ints, which Retrofit writes as decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("ResidentApp/ReadNotification")
    Observable<HttpResult<Object>> readNotification(@Field("id") String id,@Field("sendtype")int sendType,@Field("state")int state);

    /**
     * Deletes a notification by its "id" field; the result carries no typed data.
     */
    @FormUrlEncoded
    @POST("ResidentApp/DeleteNotification")
    Observable<HttpResult<Object>> deleteMessage(@Field("id") String id);

    /**
     * Map entries and the two named fields all go into one form body. If the map also holds "empi"
     * or "personal_account_id", that field is sent twice.
     */
    @FormUrlEncoded
    @POST("ResidentApp/Touchidbinding")
    Observable<HttpResult<FingerBindBean>> getFingerBind(@FieldMap Map<String, String> map, @Field("empi") String card, @Field("personal_account_id") String id);

    /**
     * The first argument goes as "finge_record_id" and the second as "touchid".
     */
    @FormUrlEncoded
    @POST("ResidentApp/UntyingFingerprints")
    Observable<HttpResult<Object>> fingerunBind(@Field("finge_record_id") String gId, @Field("touchid") String fingerId);

    /**
     * Purchase request whose form body is the String-to-String map; the payment data comes back as
     * ServicePackagePayBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/BuyServicePack")
    Observable<HttpResult<ServicePackagePayBean>> buyServicePack(@FieldMap Map<String, String> map);

    /**
     * The second int argument, named orgid, is sent as the "pagesize" field.
     */
    @FormUrlEncoded
    @POST("ResidentApp/SelectComplaint")
    Observable<HttpResult<ComplaintBean>> selectComplaint(@Field("pageindex") int pageindex, @Field("pagesize") int orgid);

    /**
     * Comment submission with a map-built form body and an untyped result.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddDocumentComment")
    Observable<HttpResult<Object>> AddDocumentComment(@FieldMap Map<String,Object> map);

    /**
     * Complaint submission; all content comes from the map entries.
     */
    @FormUrlEncoded
    @POST("ResidentApp/Complaint")
    Observable<HttpResult<Object>> complaint(@FieldMap Map<String, Object> map);

    /**
     * Fields by position: price to "task_price", taskId to "task_id", ordernumber to
     * "order_number", type to "operation_type". It shares ServicePackagePayBean as the result type
     * with buyServicePack and addReleaseTask.
     */
    @FormUrlEncoded
    @POST("ResidentApp/EditReleaseTask")
    Observable<HttpResult<ServicePackagePayBean>> editReleaseTask(@Field("task_price") String price, @Field("task_id")String taskId, @Field("order_number") String ordernumber,@Field("operation_type") String type);

    /**
     * The argument named task_id is sent as "business_id" and the one named type as "datetime".
     * The data is a list of plan detail items.
     */
    @FormUrlEncoded
    @POST("ResidentApp/DetailsUserPlanningItems")
    Observable<HttpResult<List<HealthPlanDetailItems>>> detailsUserPlanningItems(@Field("business_id")String task_id, @Field("datetime")String type);

    /**
     * The single argument, though named type, is posted as "datetime"; the data is a list of
     * HealthTaskDetail.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AllHealthTaskProjec")
    Observable<HttpResult<List<HealthTaskDetail>>> getAllHealthTaskProject(@Field("datetime") String type );

    /**
     * Sends a business id and a personal id to build a plan from a template; the result has no
     * typed data.
     */
    @FormUrlEncoded
    @POST("ResidentApp/GenerateTemplatePlan")
    Observable<HttpResult<Object>> generateTemplatePlan(@Field("business_id") String business_id, @Field("personal_id") String personal_id);

    /**
     * Map-built form for a user-defined plan; the response returns the new plan's identifier as
     * CustomHealthPlanId.
     */
    @FormUrlEncoded
    @POST("ResidentApp/CustomHealthPlanBySelf")
    Observable<HttpResult<CustomHealthPlanId>> customHealthPlanBySelf(@FieldMap Map<String,Object> map);

    /**
     * Delete needs both the task source and the id; either one null would be left out of the form.
     */
    @FormUrlEncoded
    @POST("ResidentApp/CustomHealthPlanByDel")
    Observable<HttpResult<Object>> deleteCustomHealthPlan(@Field("task_sources")String task_sources, @Field("id") String id);

    /**
     * Renewal request from map entries, parsed as ContinueSignBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/ResidentsRenewal")
    Observable<HttpResult<ContinueSignBean>> residentsRenewal(@FieldMap Map<String, Object> map);

    /**
     * Map-built request whose result is parsed as ModuleGetIntegral.
     */
    @FormUrlEncoded
    @POST("ResidentApp/ModuleGetIntegral")
    Observable<HttpResult<ModuleGetIntegral>> moduleGetIntegral(@FieldMap Map<String,Object> map);

    /**
     * Posts under the QRCodeAPI prefix, not ResidentApp or PublicAPI; the argument named siteid is
     * sent as "qr_siteid".
     */
    @FormUrlEncoded
    @POST("QRCodeAPI/QRCodeScanSuccess")
    Observable<HttpResult<Object>> qRCodeScanSuccess(@Field("action") String action, @Field("param") String param, @Field("qr_siteid") String siteid);

    /**
     * Order list query with filters and paging taken from the map.
     */
    @FormUrlEncoded
    @POST("ResidentApp/MyOrder")
    Observable<HttpResult<OrderListBean>> getOrderList(@FieldMap Map<String, Object> map);

    /**
     * Fetches one order by its "row_id" field.
     */
    @FormUrlEncoded
    @POST("ResidentApp/MyOrderDetails")
    Observable<HttpResult<OrderDetailsBean>> getOrderDetails(@Field("row_id") String row_id);

    //潮签——修改血压
    @FormUrlEncoded
    @POST("ResidentApp/ResidentsBloodPressure")
    Observable<HttpResult<Object>> residentsBloodPressure(@FieldMap Map<String, Object> map);

    //潮签——查询血压
    @FormUrlEncoded
    @POST("ResidentApp/GetUserKeyIndicators")
    Observable<HttpResult<BloodSugarBean>> getUserKeyIndicators( @Field("type") String type,@Field("page")String page);

    //潮签——查询血压
    @FormUrlEncoded
    @POST("ResidentApp/BloodChart")
    Observable<HttpResult<BloodPressureBean>> getBloodChart( @Field("page")int page);

    /**
     * Records one execution result for a task detail; both values are sent as strings.
     */
    @FormUrlEncoded
    @POST("ResidentApp/ImplementaPlan")
    Observable<HttpResult<Object>> implementaPlan(@Field("task_detail_id") String task_detail_id,@Field("execution_result_value")String execution_result_value);


    /**
     * Values by position: doctor_id fills "item_type", age fills "begin_date", bq fills
     * "end_date", and the int orgid fills "page".
     */
    @FormUrlEncoded
    @POST("ResidentApp/HealthView")
    Observable<HttpResult<HealthViewBean>> healthView(@Field("item_type") String doctor_id, @Field("begin_date") String age, @Field("end_date") String bq, @Field("page") int orgid);
    /**
     * Empty-body POST; there is nothing to form-encode.
     */
    @POST("ResidentApp/HealthViewLink")
    Observable<HttpResult<HealthViewLinkBean>> healthViewLink();

    /**
     * Map-built task release whose response uses the same ServicePackagePayBean as buyServicePack.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddReleaseTask")
    Observable<HttpResult<ServicePackagePayBean>> addReleaseTask( @FieldMap Map<String,Object> map);

    /**
     * Adds a report from the map fields; only success or failure matters here.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddRreport")
    Observable<HttpResult<Object>> addRreport( @FieldMap Map<String,Object> map);

    /**
     * Same path as getReportDetails; this overload parses the response as a list holder
     * (ReportListBean).
     */
    @FormUrlEncoded
    @POST("ResidentApp/SelectRreport")
    Observable<HttpResult<ReportListBean>> selectRreport( @FieldMap Map<String,Object> map);

    /**
     * Identical request shape to selectRreport; only the parse target, ReportDetailsBean, differs,
     * so the map contents must match what the server returns for a single report.
     */
    @FormUrlEncoded
    @POST("ResidentApp/SelectRreport")
    Observable<HttpResult<ReportDetailsBean>> getReportDetails( @FieldMap Map<String,Object> map);

    /**
     * Sends the card number under "icard" and parses the items as PaymentOrderBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetClinicPayItems")
    Observable<HttpResult<PaymentOrderBean>> getClinicPayItems( @Field("icard") String icard);

    /**
     * Rule query under PublicAPI with map-built fields, parsed as IntegralRule.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetIntegralRuleItems")
    Observable<HttpResult<IntegralRule>> getIntegralRuleItems(@FieldMap Map<String,Object> map);

    /**
     * Map-built record query parsed as TradingRecord.
     */
    @FormUrlEncoded
    @POST("PublicAPI/IntegralChopstickTradingRecord")
    Observable<HttpResult<TradingRecord>> getTradingRecord(@FieldMap Map<String,Object> map);

    /**
     * Fields follow position, not parameter names: orgid goes to "personal_payment_sum", money to
     * "siteid", payName to "doctor_id", doctorid to "org_id", sp_title to "personal_id" and orgId
     * to "GeneratingOrdersData".
     */
    @FormUrlEncoded
    @POST("PublicAPI/ProductGeneOrderInfor")
    Observable<HttpResult<H5Response>> productGeneOrderInfor(@Field("personal_payment_sum") String orgid,@Field("siteid") String money, @Field("doctor_id") String payName, @Field("org_id") String doctorid,@Field("personal_id") String sp_title,
                                                                @Field("GeneratingOrdersData") String orgId);

    /**
     * Sends the user id and a logout type, both as string fields; the result is untyped.
     */
    @FormUrlEncoded
    @POST("PublicAPI/LoginOutApp")
    Observable<HttpResult<Object>> loginOutApp(@Field("userid") String userid,@Field("loginouttype") String loginouttype);

    /**
     * The int argument named orgId is sent as the "type" field.
     */
    @FormUrlEncoded
    @POST("PublicAPI/PubFamilyMember")
    Observable<HttpResult<PublicFamilyBean>> pubFamilyMember(@Field("type") int orgId);

    /**
     * Friend add request whose form body is built from the map.
     */
    @FormUrlEncoded
    @POST("PublicAPI/AddImFrend")
    Observable<HttpResult<Object>> addImFrend(@FieldMap Map<String,Object> map);

    /**
     * Friend delete with the same map-only shape as addImFrend.
     */
    @FormUrlEncoded
    @POST("PublicAPI/DeleteImFrend")
    Observable<HttpResult<Object>> deleteImFrend(@FieldMap Map<String,Object> stringStringMap);
    /**
     * Home-visit booking built from map fields; all four Add*Reservation methods return
     * ReservationSuccessBean.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddVisitServiceReservation")
    Observable<HttpResult<ReservationSuccessBean>> addVisitServiceReservation(@FieldMap Map<String,Object> stringStringMap);
    /**
     * Same map-to-form shape as the other Add*Reservation calls, under a different path.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddServiceReservation")
    Observable<HttpResult<ReservationSuccessBean>> addServiceReservation(@FieldMap Map<String,Object> stringStringMap);
    /**
     * Specialist variant of the Add*Reservation family, with the same ReservationSuccessBean
     * result.
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddSpecialistReservation")
    Observable<HttpResult<ReservationSuccessBean>> addSpecialistReservation(@FieldMap Map<String,Object> stringStringMap);
    /**
     * 在线问诊---在线预约
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddTreatmentReservation")
    Observable<HttpResult<ReservationSuccessBean>> addTreatmentReservation(@FieldMap Map<String, Object> map);

    /**
     * 在线问诊---获取评价
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetAddMyCommentInfo")
    Observable<HttpResult<EvaluationBean>> getAddMyCommentInfo(@Field("commentid")String commentid);
    /**
     * 在线问诊---评价
     */
    @FormUrlEncoded
    @POST("ResidentApp/AddCommentInfo")
    Observable<HttpResult<Object>> addCommentInfo(@FieldMap Map<String, Object> map);
    /**
     * 在线问诊---历史预约列表
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetAppointmentList")
    Observable<HttpResult<AppointmentZYHistoryBean>> GetAppointmentList(@Field("pageindex")String index, @Field("pagesize")String pagesize);

    /**
     * 获取机构客服信息
     */
    @FormUrlEncoded
    @POST("ResidentApp/GetOrgWaiterInfo")
    Observable<HttpResult<OrgWaiterInfo>> GetOrgWaiterInfo(@Field("orgid") String orgid, @Field("siteid") String siteid);

    /**
     * 获取服务机构
     */
    @FormUrlEncoded
    @POST("PublicAPI/PersonOrgAllPackage")
    Observable<HttpResult<PersonOrgAllPackage>> personOrgAllPackage(@Field("org_id")String orgid, @Field("siteid") String siteid);

}
