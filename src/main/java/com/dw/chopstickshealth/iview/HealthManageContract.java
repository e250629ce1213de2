/*
 * Declares view callbacks for report, mission, device and health-monitoring screens. Every nested
 * interface extends BaseView and only receives results, and uploads and additions are signalled
 * through separate success methods.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.HealthMonitoringBloodPressureBean;
import com.dw.chopstickshealth.bean.HealthMonitoringStandardBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.rxmvp.basemvp.BaseView;

import java.util.List;

public interface HealthManageContract {
    interface ReportView extends BaseView {
        void uploadImageSuccess(String url);

        void addReportSuccess();

        void setReportList(ReportListBean bean);

        void setReportDetails(ReportDetailsBean bean);

        /**
         * ReportView, MissionView and MessageContract.PrescriptionView all declare this same
         * FamilyBean.RowDataBean callback.
         */
        void setFamilyInfo(FamilyBean.RowDataBean bean);
    }

    interface MissionView extends BaseView {
        /**
         * Unlike the single-url version in ReportView, this one also carries the local file path
         * and name, so a class implementing both must provide two overloads.
         */
        void uploadImageSuccess(String url, String filePath, String fileName);

        void addMissionSuccess(ServicePackagePayBean servicePackagePayBean);

        void setMissionList(ReportListBean bean);

        void setFamilyInfo(FamilyBean.RowDataBean bean);

        void setMissionDetails(MissionDetailsBean bean);

        void analysisCompletednSuccess();
    }

    interface DeviceView extends BaseView {
        void setDeviceList(List<BluetoothDeviceBean.DeviceBean> bean);

        void setDeviceData(UserIndidataBean bean);
    }

    interface HealthMonitorView extends BaseView {
        void setHealthMonitoringBloodPressureData(HealthMonitoringBloodPressureBean healthMonitoringBloodPressureBean);

        void setHealthMonitorCommonData(HealthMonitoringStandardBean healthMonitoringStandardBean);
    }

    /**
     * Declares only an argument-free success callback, with no matching failure method in this
     * interface.
     */
    interface HealthMonitorManualInputView extends BaseView{
        void upLoadResidentsIndicatorsSuccess();
    }
}
