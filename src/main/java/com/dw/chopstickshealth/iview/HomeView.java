/*
 * Declares the callbacks a home screen implements to receive its separate pieces of data, one
 * response bean per method, and extends BaseView. It is a top-level type distinct from
 * HealthContract.HomeView.
 */
package com.dw.chopstickshealth.iview;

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
import com.rxmvp.basemvp.BaseView;

public interface HomeView extends BaseView {
    void setHomeData(HomeDataBean bean);

    void setRisideHealthSchedule(RisideHealthScheduleBean bean);

    void setDoctorThreeWorkPlanData(DoctorWorkPlanBean doctorThreeWorkPlanBeans);

    void setChatBean(ChatBean bean);

    void setNearCommunity(NearCommunityBean bean);

    void setLocationPackage(LocationPackageBean packageBean);

    void setCommunityDynamics(CommunityDynamicsBean bean);

    /**
     * Has the same signature as CommunityContract.NearDoctorView.setAdInfoByAdcode, so one class
     * implementing both satisfies them with a single method.
     */
    void setAdInfoByAdcode(DicionsBean.CodingBean bean);

    void setHealthViewLink(HealthViewLinkBean bean);

    void setSitePersonalization(SitePersonalizationBean bean);

}
