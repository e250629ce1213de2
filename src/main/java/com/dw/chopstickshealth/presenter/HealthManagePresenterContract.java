/*
 * Each presenter sends one FactoryInters request, built as a HashMap of form keys or as direct
 * arguments, and runs it through DefaultTransformer. It hands the parsed bean to one view method,
 * skipping the view when mView is null. Upload holds the steps that MissionPresenter and
 * ReportPresenter share: Base64-encoding picked files into a single upload, and choosing the
 * default family member. uploadImage gives the view only a file id, while addMission and addReport
 * take their images as a string sent under task_imgGUID and report_guid. HealthMonitorPresenter
 * builds both chart requests from monitorMap.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.HealthMonitoringBloodPressureBean;
import com.dw.chopstickshealth.bean.HealthMonitoringStandardBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.PublicFamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.utils.youtu.BitMapUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * Presenters of the health-manage screens: missions (report analysis), reports, devices and the
 * health monitoring readings. Nested classes are implicitly public and static.
 */
public interface HealthManagePresenterContract {

    /**
     * Package-private helpers used by the presenters below; both methods are static and hold no
     * state.
     */
    class Upload {
        /**
         * Uploads the files as one Base64 batch through MyPresenterContract.upload and hands
         * data.file_id to the callback.
         */
        static void upload(final com.rxmvp.basemvp.BaseView view, List<File> list, int uploadType, final MyPresenterContract.UploadDone onUploaded) {
            // A null list shows a prompt through the view and stops. An empty list is not caught
            // here and goes on as an empty batch.
            if (list == null) {
                view.showMessage("请选择历史报告图片");
                return;
            }
            List<String> images = new ArrayList<>();
            // Files are encoded in list order on the calling thread, so every file is read before
            // any request is sent.
            for (File temp : list) {
                images.add(BitMapUtils.fileToBase64(temp.getPath()));
            }
            // The upload type and the false flag are passed unchanged to
            // MyPresenterContract.upload.
            MyPresenterContract.upload(view, images, uploadType, false, onUploaded);
        }

        /**
         * The default patient: the first member of PubFamilyMember(3), or null.
         */
        static FamilyBean.RowDataBean first(PublicFamilyBean bean) {
            // A null bean, a null member list or an empty list all give null instead of throwing.
            if (bean == null || bean.getMember_family() == null || bean.getMember_family().isEmpty()) return null;
            return bean.getMember_family().get(0);
        }
    }

    /**
     * 报告解读任务：发布、列表、详情、补付金额、确认解析。
     */
    class MissionPresenter extends BasePresenter<HealthManageContract.MissionView> {

        /**
         * pagesize goes as the int 10 here. The RxSubscriber false flag matches the other list
         * loads in this file: reports, devices and device readings.
         */
        public void getMissionList(int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            map.put("pagesize", 10);
            ServiceFactory.createService(FactoryInters.class).selectTaskResolution(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<ReportListBean>(mView, false) {
                @Override
                public void onNext(ReportListBean bean) {
                    if (mView != null) mView.setMissionList(bean);
                }
            });
        }

        /**
         * Fetches one task by id and forwards its MissionDetailsBean unchanged.
         */
        public void getMissionDetails(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).getMissionDetails(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<MissionDetailsBean>(mView) {
                @Override
                public void onNext(MissionDetailsBean bean) {
                    if (mView != null) mView.setMissionDetails(bean);
                }
            });
        }

        public void editReleaseTask(String price, String taskId, String orderNumber, String type) {
            // Passes price, task id, order number and type as separate arguments. The answer has
            // the same ServicePackagePayBean type that addMission gets and goes to the same
            // addMissionSuccess.
            ServiceFactory.createService(FactoryInters.class).editReleaseTask(price, taskId, orderNumber, type)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                @Override
                public void onNext(ServicePackagePayBean bean) {
                    if (mView != null) mView.addMissionSuccess(bean);
                }
            });
        }

        public void analysisCompletedn(String taskId, String recordId, String doctorId) {
            // Sends task, record and doctor ids as separate arguments; the body of the answer is
            // ignored and only the success callback runs.
            ServiceFactory.createService(FactoryInters.class).analysisCompletedn(taskId, recordId, doctorId)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<Object>(mView) {
                @Override
                public void onNext(Object o) {
                    if (mView != null) mView.analysisCompletednSuccess();
                }
            });
        }

        public void getDefaultFamily() {
            // Shares Upload.first with ReportPresenter, so both screens start from the same
            // member, or from null.
            ServiceFactory.createService(FactoryInters.class).pubFamilyMember(3)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<PublicFamilyBean>(mView) {
                @Override
                public void onNext(PublicFamilyBean bean) {
                    if (mView != null) mView.setFamilyInfo(Upload.first(bean));
                }

                @Override
                protected void onError(ApiException apiException) {
                    super.onError(apiException);
                }
            });
        }

        /**
         * @param kind "1" upload only (price 0.00), "2" paid analysis
         */
        public void addMission(FamilyBean.RowDataBean family, String price, int type, String time, String org, String title,
                               String content, String images, String kind) {
            Map<String, Object> map = new HashMap<>();
            // A null family sends an empty member_empi instead of throwing. The other values go as
            // given, with report_type as an int.
            map.put("member_empi", family == null ? "" : family.getMember_empi());
            map.put("task_price", price);
            map.put("report_type", type);
            map.put("check_time", time);
            map.put("check_org", org);
            map.put("task_title", title);
            map.put("task_content", content);
            map.put("task_imgGUID", images);
            map.put("operation_type", kind);
            ServiceFactory.createService(FactoryInters.class).addReleaseTask(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                @Override
                public void onNext(ServicePackagePayBean bean) {
                    if (mView != null) mView.addMissionSuccess(bean);
                }
            });
        }

        /**
         * price and kind are not sent with the upload; they are only handed back to
         * uploadImageSuccess together with the file id.
         */
        public void uploadImage(List<File> list, final String price, int uploadType, final String kind) {
            Upload.upload(mView, list, uploadType, new MyPresenterContract.UploadDone() {
                @Override
                public void onUploaded(String fileId) {
                    if (mView != null) mView.uploadImageSuccess(fileId, price, kind);
                }
            });
        }
    }

    /**
     * 报告：添加、列表、详情。
     */
    class ReportPresenter extends BasePresenter<HealthManageContract.ReportView> {

        public void getDefaultFamily() {
            // Same request and reduction as MissionPresenter.getDefaultFamily, without the onError
            // override.
            ServiceFactory.createService(FactoryInters.class).pubFamilyMember(3)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<PublicFamilyBean>(mView) {
                @Override
                public void onNext(PublicFamilyBean bean) {
                    if (mView != null) mView.setFamilyInfo(Upload.first(bean));
                }
            });
        }

        /**
         * Unlike MissionPresenter.uploadImage, only the file id is handed back to the view.
         */
        public void uploadImage(List<File> list, int uploadType) {
            Upload.upload(mView, list, uploadType, new MyPresenterContract.UploadDone() {
                @Override
                public void onUploaded(String fileId) {
                    if (mView != null) mView.uploadImageSuccess(fileId);
                }
            });
        }

        public void addReport(FamilyBean.RowDataBean family, int type, String time, String org, String title, String content, String image) {
            Map<String, Object> map = new HashMap<>();
            // Uses report_title, report_content and report_guid where addMission uses task_ keys;
            // a null family again sends an empty member_empi.
            map.put("member_empi", family == null ? "" : family.getMember_empi());
            map.put("report_type", type);
            map.put("check_time", time);
            map.put("check_org", org);
            map.put("report_title", title);
            map.put("report_content", content);
            map.put("report_guid", image);
            ServiceFactory.createService(FactoryInters.class).addRreport(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<Object>(mView) {
                @Override
                public void onNext(Object o) {
                    if (mView != null) mView.addReportSuccess();
                }
            });
        }

        /**
         * Same paging keys and page size as getMissionList, sent to the report endpoint instead.
         */
        public void getReportList(int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            map.put("pagesize", 10);
            ServiceFactory.createService(FactoryInters.class).selectRreport(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<ReportListBean>(mView, false) {
                @Override
                public void onNext(ReportListBean bean) {
                    if (mView != null) mView.setReportList(bean);
                }
            });
        }

        public void getReportDetails(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).getReportDetails(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<ReportDetailsBean>(mView) {
                @Override
                public void onNext(ReportDetailsBean bean) {
                    if (mView != null) mView.setReportDetails(bean);
                }
            });
        }
    }

    /**
     * 设备：绑定的设备与设备上传的测量数据。
     */
    class DevicePresenter extends BasePresenter<HealthManageContract.DeviceView> {

        public void getDeviceList() {
            // The person id comes from App's current user at call time. Only the device list of
            // the answer reaches the view, not the whole bean.
            ServiceFactory.createService(FactoryInters.class).myDevice(App.getInstance().getUser_2().getPerson_id())
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<BluetoothDeviceBean>(mView, false) {
                @Override
                public void onNext(BluetoothDeviceBean bean) {
                    if (mView != null) mView.setDeviceList(bean.getDevice());
                }
            });
        }

        /**
         * The readings, 10 a page, between start and end ("yyyy-MM-dd"; empty = no bound).
         */
        public void getDeviceData(int page, String startTime, String endTime) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            map.put("pagesize", 10);
            // Dates are put as given, so a null date goes into the map as null rather than as an
            // empty string.
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            ServiceFactory.createService(FactoryInters.class).getUserIndiData(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<UserIndidataBean>(mView, false) {
                @Override
                public void onNext(UserIndidataBean bean) {
                    if (mView != null) mView.setDeviceData(bean);
                }
            });
        }
    }

    /**
     * 指标历史：血压走 HealthMonitoringBloodChart，其余指标走 HealthMonitoringStandard。
     */
    class HealthMonitorPresenter extends BasePresenter<HealthManageContract.HealthMonitorView> {

        /**
         * @param dateType 1 day, 2 week, 3 month
         */
        public void getHealthMonitoringBloodPressure(int type, int dateType) {
            // Blood pressure has its own chart endpoint and bean, but its keys come from
            // monitorMap, just as in getHealthMonitoringStandard.
            ServiceFactory.createService(FactoryInters.class).getHealthMonitoringBloodChart(monitorMap(type, dateType))
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<HealthMonitoringBloodPressureBean>(mView) {
                @Override
                public void onNext(HealthMonitoringBloodPressureBean bean) {
                    if (mView != null) mView.setHealthMonitoringBloodPressureData(bean);
                }
            });
        }

        public void getHealthMonitoringStandard(int type, int dateType) {
            // Covers every indicator other than blood pressure: type selects the indicator and
            // dateType the span.
            ServiceFactory.createService(FactoryInters.class).getHealthMonitoringStandard(monitorMap(type, dateType))
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<HealthMonitoringStandardBean>(mView) {
                @Override
                public void onNext(HealthMonitoringStandardBean bean) {
                    if (mView != null) mView.setHealthMonitorCommonData(bean);
                }
            });
        }

        /**
         * Shared by both chart requests so that their indi_type and date_type keys stay the same.
         */
        private Map<String, Object> monitorMap(int type, int dateType) {
            Map<String, Object> map = new HashMap<>();
            map.put("indi_type", type);
            map.put("date_type", dateType);
            return map;
        }
    }

    /**
     * 手动录入测量值。
     */
    class HealthMonitorManualInputPresenter extends BasePresenter<HealthManageContract.HealthMonitorManualInputView> {

        public void uploadResidentsIndicators(int type, String value, String time, int period) {
            Map<String, Object> map = new HashMap<>();
            map.put("indi_type", type);
            // value must not be null, since trim() is called on it. Surrounding spaces from the
            // input are dropped before sending.
            map.put("check_value", value.trim());
            map.put("checktime", time);
            map.put("period", period);
            // data_sources is always 1 for both manual uploads in this presenter.
            map.put("data_sources", 1);
            ServiceFactory.createService(FactoryInters.class).residentsIndicators(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<Object>(mView) {
                @Override
                public void onNext(Object o) {
                    if (mView != null) mView.upLoadResidentsIndicatorsSuccess();
                }
            });
        }

        /**
         * Both pressures are trimmed and must be non-null. Success calls the same
         * upLoadResidentsIndicatorsSuccess as uploadResidentsIndicators, so the view cannot tell
         * the two uploads apart by callback.
         */
        public void uploadResidentsBloodPressure(int type, String diastolic, String systolic, String time, int period) {
            Map<String, Object> map = new HashMap<>();
            map.put("indi_type", type);
            map.put("diastolic_pressure", diastolic.trim());
            map.put("systolic_pressure", systolic.trim());
            map.put("checktime", time);
            map.put("period", period);
            map.put("data_sources", 1);
            ServiceFactory.createService(FactoryInters.class).residentsBloodPressure(map)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<Object>(mView) {
                @Override
                public void onNext(Object o) {
                    if (mView != null) mView.upLoadResidentsIndicatorsSuccess();
                }
            });
        }
    }
}
