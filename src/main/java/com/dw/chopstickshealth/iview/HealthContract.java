/*
 * Declares view callbacks for the health index, home and overview screens. Each extends BaseView
 * and receives one response bean or list per method.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.FaceYanZhengBean;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.dw.chopstickshealth.bean.HealthViewLinkBean;
import com.dw.chopstickshealth.bean.UserMetricsListBean;
import com.rxmvp.basemvp.BaseView;

import java.util.List;

public interface HealthContract {
    interface IndexView extends BaseView {
        void setMetricsData(UserMetricsListBean bean);

        void setBloodChart(BloodPressureBean bean);

        void setKeyIndicators(BloodSugarBean bean);
    }

    /**
     * This is a distinct type from the top-level HomeView in the same package. Its
     * faceMactchSuccess has the same signature as the one in SettingContract.FaceSetting, so a
     * class implementing both writes it once.
     */
    interface HomeView extends BaseView {
        void setHomeData(HealthHomeData bean);

        void setHealthViewLink(HealthViewLinkBean bean);

        void faceMactchSuccess(FaceYanZhengBean bean);
    }

    interface HealthView extends BaseView {
        void setHealthData(List<HealthViewBean.HealthViewAllBean> bean);
    }
}
