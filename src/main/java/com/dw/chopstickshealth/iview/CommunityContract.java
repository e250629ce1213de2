/*
 * Declares the view callbacks for community, doctor, team, signing and service-package screens.
 * Each nested interface extends BaseView and only declares methods that receive response beans, so
 * the implementing screen decides how each result is shown. Nothing here holds state or fixes an
 * order of calls.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.CommunityDynamicsDetailsBean;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.LocationPackageBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.dw.chopstickshealth.bean.response.DoctorAssessmentInforBean;
import com.dw.chopstickshealth.bean.response.DoctorRole;
import com.rxmvp.basemvp.BaseView;

import java.util.List;

public interface CommunityContract {
    interface TeamListView extends BaseView {
        void setTeamList(DoctorBean doctorBean);
    }

    /**
     * Implementers must supply both setNearCommunity overloads, because each overload is a
     * separate abstract method. setDoctorList here takes NearDoctorBean, unlike the
     * SignDoctorListView method of the same name.
     */
    interface NearDoctorView extends BaseView {
        /**
         * The boolean arrives with each doctor page, and an implementation has to handle both true
         * and false.
         */
        void setDoctorList(NearDoctorBean bean, boolean isLoadMore);

        void setAdInfoByAdcode(DicionsBean.CodingBean bean);

        void setNearCommunity(NearCommunityBean bean);

        void setNearCommunity(NearCommunityBean bean, boolean isdata);

        void setDicisionsList(List<DicionsBean.CodingBean> bean);

        /**
         * Takes no argument, so no error detail reaches the screen through this method.
         */
        void loadDoctorListError();
    }

    interface DoctorView extends BaseView {
        void setShare(ShareBean bean);

        void setDoctorInfo(DoctorBean doctor);

        void setDoctorWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBeans);
    }

    interface TeamIntroductionView extends BaseView {

        void setTeamIntroduction(TeamIntroductionBean bean);
    }

    interface HealthAssessmentReportView extends BaseView {

        void setDoctorAssessmentInfo(DoctorAssessmentInforBean bean);
    }

    interface CommunityHospitalView extends BaseView {
        void setHospitalData(CommunityHospitalBean bean);

        void setOrgWaiterInfo(String bean);
    }

    interface CommunityDynamicsDetailsView extends BaseView {
        void setDetailsData(CommunityDynamicsDetailsBean bean);
    }

    interface SignDoctorListView extends BaseView {
        void setDoctorList(SignDoctorListBean bean);
    }

    interface SignSureView extends BaseView {
        void signSuccess();

        void setSignSureView(SignSureBean bean);
    }

    /**
     * Shares its simple name with ServicePackageContract.SelectServicePackageView but is a
     * distinct type, so an import must name the right outer interface.
     */
    interface SelectServicePackageView extends BaseView {
        void setLocationPackage(LocationPackageBean bean);

        void setServicePackage(OrgAllPackageBean bean);

        /**
         * Receives the same ServicePackagePayBean type as
         * MessageContract.ContinueSignView.buyServicePackage and
         * HealthManageContract.MissionView.addMissionSuccess.
         */
        void buyServicePackage(ServicePackagePayBean servicePackagePayBean);
    }

    interface DoctorRoleView extends BaseView {
        void getDoctorRoleSuccess(DoctorRole doctorRole);
    }
}
