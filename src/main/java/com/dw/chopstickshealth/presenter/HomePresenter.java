/*
 * Drives the home screen: each public method sends one request through FactoryInters and passes
 * the parsed bean to a matching HomeView setter when mView is non-null. Inputs come from method
 * arguments or from shared App state, namely the current user from getUser_2() and the latest
 * location in App.getInstance().location, both read at call time. The methods have no required
 * call order, and each response updates its own part of the view as it arrives. Error handling
 * differs: some methods delegate to RxSubscriber.onError, some define no onError, and
 * risideHealthPlan replaces the default with a null result.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HealthViewLinkBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.LocationPackageBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.RisideHealthScheduleBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.request.CommunityDynamicsRequestBean;
import com.dw.chopstickshealth.iview.HomeView;
import com.dw.chopstickshealth.utils.DateUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

/*<p>首页P层<p/>*/
public class HomePresenter extends BasePresenter<HomeView> {


    /**
     * Unlike locationPackageData and getCommunityDynamics, this takes coordinates from its
     * arguments instead of App.location.
     */
    public void getHomeData(UserBean userBean, double lng, double lat) {
        Map<String, Object> map = new HashMap<>();
        // doctor_id and org_id fall back to "" when userBean is null or the field is empty, so
        // both keys are always present; for example, a user with an empty family doctor id sends
        // doctor_id "".
        map.put("doctor_id", userBean!=null&& !TextUtils.isEmpty(userBean.getFamily_doctor_id())?userBean.getFamily_doctor_id():"");
        map.put("org_id",userBean!=null&& !TextUtils.isEmpty(userBean.getDoctor_org_id())?userBean.getDoctor_org_id():"");
        map.put("lng", lng);
        map.put("lat", lat);
        ServiceFactory.createService(FactoryInters.class).home(map).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<HomeDataBean>(mView) {
            @Override
            public void onNext(HomeDataBean homeDataBean) {
                if (mView != null) {
                    mView.setHomeData(homeDataBean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    public void getDoctorThreeWorkPlan() {
        String family_doctor_id = App.getInstance().getUser_2().getFamily_doctor_id();
        // With no family doctor id, no request is made and the view receives nothing.
        if (TextUtils.isEmpty(family_doctor_id)) return;
        // The plan is requested for today's date as DateUtils formats it.
        String currentDate = DateUtils.getCurrentDate();
        ServiceFactory.createService(FactoryInters.class).doctorThreeWorkPlan(family_doctor_id, currentDate).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
            @Override
            public void onNext(DoctorWorkPlanBean doctorWorkPlanBean) {
                if (mView != null) {
                    mView.setDoctorThreeWorkPlanData(doctorWorkPlanBean);
                }
            }

        });

    }

    /*<p>获取体检套餐<p/>*/
    public void locationPackageData(int pageindex, int pagesize) {
        Map<String, Object> map = new HashMap<>();
        // Paging values go in as integers here, whereas getNearCommunity sends pagesize as the
        // string "10".
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        // Location is read from App at call time. The request carries whatever fix is current
        // then, or 0 before any fix.
        map.put("lng", App.getInstance().location == null ? 0 : App.getInstance().location.getLongitude());
        map.put("lat", App.getInstance().location == null ? 0 : App.getInstance().location.getLatitude());
        ServiceFactory.createService(FactoryInters.class).locationPackageData(map).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<LocationPackageBean>(mView) {
            @Override
            public void onNext(LocationPackageBean locationPackageBean) {
                if (mView != null) mView.setLocationPackage(locationPackageBean);
            }
        });
    }

    /*<p>风险预测近7天提醒<p/>*/
    public void risideHealthPlan() {
        // The day count is sent as the string "7", not an int.
        ServiceFactory.createService(FactoryInters.class).risideHealthPlan("7").compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<RisideHealthScheduleBean>(mView) {
            @Override
            public void onNext(RisideHealthScheduleBean risideHealthScheduleBean) {
                if (mView != null) mView.setRisideHealthSchedule(risideHealthScheduleBean);
            }

            @Override
            protected void onError(ApiException e) {
                // Does not call super, so default error handling is skipped; instead loading is
                // hidden and the view gets null, so setRisideHealthSchedule sees either a bean on
                // success or null on failure.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setRisideHealthSchedule(null);
                }
            }
        });
    }

    /* 社区动态*/
    public void getCommunityDynamics(String orgid, int page,String siteid) {
        // This request is built as a typed bean rather than the map the other methods use.
        CommunityDynamicsRequestBean requestBean = new CommunityDynamicsRequestBean();
        requestBean.setOrgid(orgid);
        requestBean.setPage(page);
        requestBean.setSiteid(siteid);
        // Coordinates come from App's current location, or 0 before any fix.
        requestBean.setLng(App.getInstance().location == null ? 0 : App.getInstance().location.getLongitude());
        requestBean.setLat(App.getInstance().location == null ? 0 : App.getInstance().location.getLatitude());
        ServiceFactory.createService(FactoryInters.class).communityDynamics(requestBean).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<CommunityDynamicsBean>(mView) {
            @Override
            public void onNext(CommunityDynamicsBean communityDynamicsBean) {
                if (mView != null) {
                    mView.setCommunityDynamics(communityDynamicsBean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    //聊天
    public void getChatInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        // The sender is the current user's empi with type "1"; the recipient is the given id with
        // totype "2".
        map.put("type", "1");
        map.put("userid", App.getInstance().getUser_2().getEmpi());
        map.put("totype", "2");
        map.put("touserid", id);

        ServiceFactory.createService(FactoryInters.class).getUserHxInfo(map).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<ChatBean>(mView) {
            @Override
            public void onNext(ChatBean chatBean) {
                if (mView != null) {
                    mView.setChatBean(chatBean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    //查询附近社区机构
    public void getNearCommunity(String address, String name, int pageindex) {
        Map<String, Object> map = new HashMap<>();
        // The address argument is sent under the key "area", and the page size is fixed at "10"
        // while only the page index varies.
        map.put("name", name);
        map.put("area", address);
        map.put("pagesize", "10");
        map.put("pageindex", pageindex);

        ServiceFactory.createService(FactoryInters.class).locationOrgData(map).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<NearCommunityBean>(mView) {
            @Override
            public void onNext(NearCommunityBean nearCommunityBean) {
                if (mView != null) {
                    mView.setNearCommunity(nearCommunityBean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /*<p>通过区域code查询区域名字<p/>*/
    public void getAdInfoByAdcode(String code) {
        // The region code is paired with the fixed second argument "2", and the response is parsed
        // as DicionsBean.CodingBean.
        ServiceFactory.createService(FactoryInters.class).getAdInfoByAdcode(code, "2").compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<DicionsBean.CodingBean>(mView) {
            @Override
            public void onNext(DicionsBean.CodingBean codingBean) {
                // No onError override, so failures get only RxSubscriber's default handling and
                // this setter is not called.
                if (mView != null) mView.setAdInfoByAdcode(codingBean);
            }
        });
    }

    public void healthViewLink() {
        // Same request as healthViewLink in HealthPresenterContract.HomePresenter, delivered to
        // this presenter's HomeView.
        ServiceFactory.createService(FactoryInters.class).healthViewLink().compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<HealthViewLinkBean>(mView) {
            @Override
            public void onNext(HealthViewLinkBean healthViewLinkBean) {
                if (mView != null) {
                    mView.setHealthViewLink(healthViewLinkBean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
            }
        });
    }
    //手机端个性化站点配置接口
    public void getSitePersonalization() {
        String site_id = "";
        UserBean user = App.getInstance().getUser_2();
        if (user != null) site_id = user.getRegister_site();
        ServiceFactory.createService(FactoryInters.class).getSitePersonalization().compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<SitePersonalizationBean>(mView) {
            @Override
            public void onNext(SitePersonalizationBean sitePersonalizationBean) {
                if (mView != null) {
                    // Loading is hidden only on success; with no onError override, a failed
                    // request leaves any loading state to RxSubscriber's default handling.
                    mView.hideLoading();
                    mView.setSitePersonalization(sitePersonalizationBean);
                }
            }
        });
    }




}
