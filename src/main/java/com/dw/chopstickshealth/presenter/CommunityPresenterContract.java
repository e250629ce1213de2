/*
 * Each presenter builds its request as plain arguments, a request bean or a HashMap of form keys.
 * It calls one FactoryInters endpoint from ServiceFactory, runs the result through
 * DefaultTransformer and subscribes with an RxSubscriber bound to mView. onNext hands the parsed
 * bean to the matching view method. Error handling is left to RxSubscriber, except in the
 * near-doctor list, which also tells the view, and the near-hospital list, which rolls back its
 * page. NearDoctorPresenter alone keeps state: hospitalPage, the page of the hospital list that
 * getNearCommunityLoadMore moves.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.LocationPackageBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.dw.chopstickshealth.bean.request.CommunityHospitalRequestBean;
import com.dw.chopstickshealth.bean.request.TeamInfoRequestBean;
import com.dw.chopstickshealth.bean.response.DoctorAssessmentInforBean;
import com.dw.chopstickshealth.bean.response.DoctorRole;
import com.dw.chopstickshealth.bean.response.OrgWaiterInfo;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.utils.DateUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Groups the presenters for the community screens (hospital, doctors, teams, signing). Each nested
 * class drives one view type from CommunityContract and only forwards results while mView is
 * non-null.
 */
public interface CommunityPresenterContract {

    /*<p>社区医院主页<p/>*/
    class CommunityHospitalPresenter extends BasePresenter<CommunityContract.CommunityHospitalView> {

        /**
         * Sends orgId, isRecommend and siteid as given and hands the whole CommunityHospitalBean
         * to setHospitalData.
         */
        public void getCommunityHospital(String orgId, String isRecommend, String siteid) {
            ServiceFactory.createService(FactoryInters.class).teamDoctorInfo(orgId, isRecommend, siteid)
                    .compose(new DefaultTransformer<CommunityHospitalBean>())
                    .subscribe(new RxSubscriber<CommunityHospitalBean>(mView) {
                        @Override
                        public void onNext(CommunityHospitalBean bean) {
                            if (mView != null) mView.setHospitalData(bean);
                        }
                    });
        }

        /*<p>机构客服，回传客服的im账号<p/>*/
        public void getOrgWaiterInfo(String orgId, String siteId) {
            // Unlike getCommunityHospital, this subscribes with the two-argument RxSubscriber and
            // true. Only the IM account from OrgWaiterInfo reaches the view; the rest of the
            // answer is dropped.
            ServiceFactory.createService(FactoryInters.class).GetOrgWaiterInfo(orgId, siteId)
                    .compose(new DefaultTransformer<OrgWaiterInfo>())
                    .subscribe(new RxSubscriber<OrgWaiterInfo>(mView, true) {
                        @Override
                        public void onNext(OrgWaiterInfo info) {
                            if (mView != null) mView.setOrgWaiterInfo(info.getImaccount());
                        }
                    });
        }
    }

    /*<p>机构医生（按角色）<p/>*/
    class DoctorRolePresenter extends BasePresenter<CommunityContract.DoctorRoleView> {

        /**
         * Asks for the organisation's doctors grouped by role and passes the DoctorRole answer
         * whole to getDoctorRoleSuccess.
         */
        public void getDoctorRole(String orgId, String siteId) {
            ServiceFactory.createService(FactoryInters.class).getDoctorRole(orgId, siteId)
                    .compose(new DefaultTransformer<DoctorRole>())
                    .subscribe(new RxSubscriber<DoctorRole>(mView) {
                        @Override
                        public void onNext(DoctorRole doctorRole) {
                            if (mView != null) mView.getDoctorRoleSuccess(doctorRole);
                        }
                    });
        }
    }

    /*<p>机构或医生的团队列表<p/>*/
    class TeamListPresenter extends BasePresenter<CommunityContract.TeamListView> {

        public void getDoctorTeamItems(String orgId, String doctorId, String siteId) {
            // A fixed "1" is sent between doctorId and siteId. The answer arrives as a DoctorBean
            // and goes unchanged to setTeamList.
            ServiceFactory.createService(FactoryInters.class).getDoctorTeamItems(orgId, doctorId, "1", siteId)
                    .compose(new DefaultTransformer<DoctorBean>())
                    .subscribe(new RxSubscriber<DoctorBean>(mView) {
                        @Override
                        public void onNext(DoctorBean doctorBean) {
                            if (mView != null) mView.setTeamList(doctorBean);
                        }
                    });
        }
    }

    /*<p>团队介绍<p/>*/
    class TeamIntroductionPresenter extends BasePresenter<CommunityContract.TeamIntroductionView> {

        public void getTeamIntroduction(String orgId, String teamId, String siteid, String teamOrgid) {
            // The four ids travel in one TeamInfoRequestBean rather than as separate endpoint
            // arguments.
            TeamInfoRequestBean bean = new TeamInfoRequestBean();
            bean.setOrg_id(orgId);
            bean.setTeam_id(teamId);
            bean.setSiteid(siteid);
            bean.setTeam_orgid(teamOrgid);
            ServiceFactory.createService(FactoryInters.class).teamIntroduction(bean)
                    .compose(new DefaultTransformer<TeamIntroductionBean>())
                    .subscribe(new RxSubscriber<TeamIntroductionBean>(mView) {
                        @Override
                        public void onNext(TeamIntroductionBean teamIntroductionBean) {
                            if (mView != null) mView.setTeamIntroduction(teamIntroductionBean);
                        }
                    });
        }
    }

    /*<p>附近医生：医生列表、行政区划、附近医院<p/>*/
    class NearDoctorPresenter extends BasePresenter<CommunityContract.NearDoctorView> {

        /*<p>医院列表自己的页码<p/>*/
        private int hospitalPage = 1;

        /**
         * Plain listing: it delegates with empty search text, area and organisation filters, and
         * isSearch is false, so the view receives false with the answer.
         */
        public void getNearDoctorList(int page, int type) {
            getNearDoctorListV2(page, type, "", "", "", false);
        }

        /**
         * doctorType 0 = doctors to consult, 1 = doctors to sign with. isSearch is handed back
         * with the answer.
         */
        public void getNearDoctorListV2(int page, int doctorType, String searchText, String codingId, String orgId, final boolean isSearch) {
            // Null filters become empty strings, so every key is always sent. pageindex and type
            // go as ints, while pagesize goes as the string "10".
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            map.put("pagesize", "10");
            map.put("type", doctorType);
            map.put("name", searchText == null ? "" : searchText);
            map.put("area", codingId == null ? "" : codingId);
            map.put("orgid", orgId == null ? "" : orgId);
            ServiceFactory.createService(FactoryInters.class).locationDoctorData(map)
                    .compose(new DefaultTransformer<NearDoctorBean>())
                    .subscribe(new RxSubscriber<NearDoctorBean>(mView) {
                        @Override
                        public void onNext(NearDoctorBean bean) {
                            if (mView != null) mView.setDoctorList(bean, isSearch);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // super.onError runs first so RxSubscriber's own error handling still
                            // happens; then loadDoctorListError lets the view react to the failed
                            // page.
                            super.onError(ex);
                            if (mView != null) mView.loadDoctorListError();
                        }
                    });
        }

        /**
         * Fetches the administrative divisions under codingId and forwards only the coding list,
         * not the whole DicionsBean.
         */
        public void getDicisions(String codingId) {
            ServiceFactory.createService(FactoryInters.class).getDivisions(codingId)
                    .compose(new DefaultTransformer<DicionsBean>())
                    .subscribe(new RxSubscriber<DicionsBean>(mView) {
                        @Override
                        public void onNext(DicionsBean bean) {
                            if (mView != null) mView.setDicisionsList(bean.getCoding());
                        }
                    });
        }

        public void getAdInfoByAdcode(String code) {
            // Looks up one division by adcode with a fixed "2" as the second argument; the answer
            // is a single CodingBean that goes to setAdInfoByAdcode.
            ServiceFactory.createService(FactoryInters.class).getAdInfoByAdcode(code, "2")
                    .compose(new DefaultTransformer<DicionsBean.CodingBean>())
                    .subscribe(new RxSubscriber<DicionsBean.CodingBean>(mView) {
                        @Override
                        public void onNext(DicionsBean.CodingBean codingBean) {
                            if (mView != null) mView.setAdInfoByAdcode(codingBean);
                        }
                    });
        }

        /**
         * isRefresh starts the area's hospitals from page 1; otherwise the next page is asked for.
         */
        public void getNearCommunityLoadMore(String areaCode, String name, final boolean isRefresh) {
            // Worked example: after pages 1 and 2 have loaded, a load-more sets hospitalPage to 3,
            // while a refresh resets it to 1 before the request is built.
            hospitalPage = isRefresh ? 1 : hospitalPage + 1;
            // requestedPage freezes the page this call asked for, so the error handler can tell
            // whether a later call has moved hospitalPage since.
            final int requestedPage = hospitalPage;
            Map<String, Object> map = new HashMap<>();
            // name and area are put as given, without the empty-string fallback that
            // getNearDoctorListV2 uses.
            map.put("name", name);
            map.put("area", areaCode);
            map.put("pagesize", "10");
            map.put("pageindex", hospitalPage);
            ServiceFactory.createService(FactoryInters.class).locationOrgData(map)
                    .compose(new DefaultTransformer<NearCommunityBean>())
                    .subscribe(new RxSubscriber<NearCommunityBean>(mView) {
                        @Override
                        public void onNext(NearCommunityBean bean) {
                            // isRefresh is handed back with the bean, so the view knows which kind
                            // of call produced it.
                            if (mView != null) mView.setNearCommunity(bean, isRefresh);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                            // Rolls back only a failed load-more whose page is still current. If
                            // page 3 fails and no other call has run, hospitalPage returns to 2
                            // and the next load-more asks for 3 again. A failed refresh keeps page
                            // 1, and a page that a newer call has already moved is left alone.
                            if (!isRefresh && hospitalPage == requestedPage) hospitalPage = requestedPage - 1;
                        }
                    });
        }
    }

    /*<p>医生主页<p/>*/
    class DoctorPresenter extends BasePresenter<CommunityContract.DoctorView> {

        /**
         * Loads one doctor's profile for the given organisation and site and forwards the
         * DoctorBean as it arrives.
         */
        public void getDoctorInfo(String doctorId, String orgId, String siteId) {
            ServiceFactory.createService(FactoryInters.class).doctorInfo(doctorId, orgId, siteId)
                    .compose(new DefaultTransformer<DoctorBean>())
                    .subscribe(new RxSubscriber<DoctorBean>(mView) {
                        @Override
                        public void onNext(DoctorBean doctorBean) {
                            if (mView != null) mView.setDoctorInfo(doctorBean);
                        }
                    });
        }

        public void getDoctorWorkPlan(String doctorId, String orgId, String siteId) {
            // The work plan is asked for the date DateUtils gives when this method is called, not
            // when the answer arrives.
            ServiceFactory.createService(FactoryInters.class).doctorWorkPlan(doctorId, orgId, DateUtils.getCurrentDate(), siteId)
                    .compose(new DefaultTransformer<DoctorWorkPlanBean>())
                    .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                        @Override
                        public void onNext(DoctorWorkPlanBean doctorWorkPlanBean) {
                            if (mView != null) mView.setDoctorWorkPlanData(doctorWorkPlanBean);
                        }
                    });
        }
    }

    /*<p>确认签约<p/>*/
    class SignSurePresenter extends BasePresenter<CommunityContract.SignSureView> {

        public void signNow(String orgId, String doctorId, String siteId) {
            // Sends organisation, doctor and site under the form keys org_id, doctor_id and
            // siteid, and forwards the SignSureBean to setSignSureView.
            Map<String, Object> map = new HashMap<>();
            map.put("org_id", orgId);
            map.put("doctor_id", doctorId);
            map.put("siteid", siteId);
            ServiceFactory.createService(FactoryInters.class).signNow(map)
                    .compose(new DefaultTransformer<SignSureBean>())
                    .subscribe(new RxSubscriber<SignSureBean>(mView) {
                        @Override
                        public void onNext(SignSureBean bean) {
                            if (mView != null) mView.setSignSureView(bean);
                        }
                    });
        }

        public void userSign(String orgId, String doctorId, String teamId, String packageId, String siteId) {
            // Adds team_id and package_id to the keys that signNow uses. The answer body is
            // ignored, and only signSuccess is called.
            Map<String, Object> map = new HashMap<>();
            map.put("org_id", orgId);
            map.put("doctor_id", doctorId);
            map.put("team_id", teamId);
            map.put("package_id", packageId);
            map.put("siteid", siteId);
            ServiceFactory.createService(FactoryInters.class).userSign(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView, true) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) mView.signSuccess();
                        }
                    });
        }
    }

    /*<p>我的签约信息（签约审核中）<p/>*/
    class HealthAssessmentReportPresenter extends BasePresenter<CommunityContract.HealthAssessmentReportView> {

        public void getDoctorAssessmentInfo() {
            // The identity card number comes from App's current user at call time; if getUser_2()
            // returns null, the call throws before any request is made.
            ServiceFactory.createService(FactoryInters.class).doctorAssessmentInfor(App.getInstance().getUser_2().getIcard())
                    .compose(new DefaultTransformer<DoctorAssessmentInforBean>())
                    .subscribe(new RxSubscriber<DoctorAssessmentInforBean>(mView) {
                        @Override
                        public void onNext(DoctorAssessmentInforBean bean) {
                            if (mView != null) mView.setDoctorAssessmentInfo(bean);
                        }
                    });
        }
    }

    /*<p>选择服务包<p/>*/
    class SelectServicePackagePresenter extends BasePresenter<CommunityContract.SelectServicePackageView> {

        /*<p>机构内全部服务包<p/>*/
        public void getServicePackage(String orgId) {
            // Only the organisation id is set on the request bean, whereas getSignDoctorList also
            // sets siteid on the same bean type.
            CommunityHospitalRequestBean requestBean = new CommunityHospitalRequestBean();
            requestBean.setOrg_id(orgId);
            ServiceFactory.createService(FactoryInters.class).personOrgAllPackage(requestBean)
                    .compose(new DefaultTransformer<OrgAllPackageBean>())
                    .subscribe(new RxSubscriber<OrgAllPackageBean>(mView) {
                        @Override
                        public void onNext(OrgAllPackageBean bean) {
                            if (mView != null) mView.setServicePackage(bean);
                        }
                    });
        }

        /*<p>附近的服务包<p/>*/
        public void getLocationPackage(int pageindex) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", pageindex);
            map.put("pagesize", "10");
            // Without a known location, both coordinates go as 0.0: the conditional mixes an int 0
            // with a double, so the 0 is widened to a double.
            map.put("lng", App.getInstance().location == null ? 0 : App.getInstance().location.getLongitude());
            map.put("lat", App.getInstance().location == null ? 0 : App.getInstance().location.getLatitude());
            ServiceFactory.createService(FactoryInters.class).locationPackageData(map)
                    .compose(new DefaultTransformer<LocationPackageBean>())
                    .subscribe(new RxSubscriber<LocationPackageBean>(mView) {
                        @Override
                        public void onNext(LocationPackageBean bean) {
                            if (mView != null) mView.setLocationPackage(bean);
                        }
                    });
        }
    }

    /*<p>机构内可签约的医生<p/>*/
    class SignDoctorListPresenter extends BasePresenter<CommunityContract.SignDoctorListView> {

        public void getSignDoctorList(String orgId, String siteId) {
            // Sets organisation and site on a CommunityHospitalRequestBean and forwards the
            // SignDoctorListBean to setDoctorList.
            CommunityHospitalRequestBean requestBean = new CommunityHospitalRequestBean();
            requestBean.setOrg_id(orgId);
            requestBean.setSiteid(siteId);
            ServiceFactory.createService(FactoryInters.class).getSignDoctorList(requestBean)
                    .compose(new DefaultTransformer<SignDoctorListBean>())
                    .subscribe(new RxSubscriber<SignDoctorListBean>(mView) {
                        @Override
                        public void onNext(SignDoctorListBean bean) {
                            if (mView != null) mView.setDoctorList(bean);
                        }
                    });
        }
    }
}
