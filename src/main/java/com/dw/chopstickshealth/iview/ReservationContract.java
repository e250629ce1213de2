/*
 * Declares view callbacks for the treatment reservation, confirmation, ZY doctor, history,
 * my-doctor and site-config screens, each extending BaseView.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.AppointmentZYHistoryBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.ServiceListDesensitizationBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.rxmvp.basemvp.BaseView;

import java.util.List;

public interface ReservationContract {

    interface TreatmentReservationView extends BaseView {
        void setDoctorWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBeans);

        void setTreatmentReservationData(TreatmentReservationBean bean);
    }

    interface SureReservationView extends BaseView {

        /**
         * Success and failure arrive as separate callbacks, and the failure carries only a String.
         */
        void treatmentReservationSuccess(ReservationSuccessBean bean);

        void treatmentReservationFailure(String bean);
    }

    interface preZYDoctorView extends BaseView {
        void setTreatmentReservationData(TreatmentReservationBean bean);

        void addSuccess(String bean);
    }

    interface TreatmentReservationZYView extends BaseView {
        /**
         * Takes a List of ServiceListDesensitizationBean, while the other
         * setTreatmentReservationData methods in this contract take one TreatmentReservationBean.
         */
        void setTreatmentReservationData(List<ServiceListDesensitizationBean> bean);

        void setMyDoctorData(HomeDataBean.DoctorInfoBean bean);
    }

    interface AppointmentZYHistoryView extends BaseView {
        void setAppointmentZYHistory(AppointmentZYHistoryBean bean);
    }

    interface ReservationMyDoctorView extends BaseView {
        void setMyDoctorData(HomeDataBean.DoctorInfoBean bean);

        /**
         * The boolean arrives with each member list. setMyDoctorData here matches the one in
         * TreatmentReservationZYView, so a class implementing both shares it.
         */
        void setReservationOrgMembers(List<HomeDataBean.DoctorInfoBean> bean, boolean isLoadMore);
    }

    interface SiteConfigView extends BaseView {

        /**
         * Receives the same SitePersonalizationBean that HomeView and LoginContract.Login get
         * through setSitePersonalization.
         */
        void getSiteConfigSuccess(SitePersonalizationBean sitePersonalizationBean);
    }

}
