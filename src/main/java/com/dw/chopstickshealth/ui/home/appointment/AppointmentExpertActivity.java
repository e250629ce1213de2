/*
 * Runs the form for booking an expert consultation. On first display it asks the presenter for
 * reservation data, passing type 3 and the current user's family doctor id, then fills the doctor
 * and patient cards from the reply. The user can pick another patient, a date and a time slot. On
 * submit it checks that the doctor, patient, hospital, date and time are all present, packs every
 * field into a semicolon-separated remark and forwards to SureReservationActivity with type 3. The
 * inherited isFirst flag is cleared once data arrives, and it limits the full-screen loading and
 * no-network states to that first load.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

/**
 * Describe: 预约专家诊疗
 */
public class AppointmentExpertActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView, ReservationPresenterContract.TreatmentReservationPresenter>
        implements ReservationContract.TreatmentReservationView {

    TitleBar titleBar;
    CircleImageView ivDoctorHead;
    TextView tvDoctorName;
    TextView tvUpdateDoctor;
    TextView tvDoctorDesc;
    TextView tvReChoosePatient;
    TextView tvPatientTag;
    TextView tvPatientName;
    TextView tvPatientAge;
    TextView tvPatientNumber;
    XEditText xetHospital;
    TextView tvDate;
    TextView tvTime;
    XEditText xetDepartment;
    XEditText xetExpertName;
    TextView btnSubmit;
    LoadingLayout loadingLayout;
    XEditText xetSymptom;

    /**
     * Sent along with the patient-picker intent; onActivityResult matches on it to know that the
     * result carries a chosen family member.
     */
    private final int REQUESTCODE_CHOOSE_PATIENT = 1001;

    /**
     * Both are set from the presenter's reply, and member is also replaced by the patient picker;
     * submit stops with a message while either one is null.
     */
    private TreatmentReservationBean.DoctorInfoBean doctor;
    private FamilyBean.RowDataBean member;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_expert;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Skipped once setTreatmentReservationData has cleared isFirst, so running initView again
        // after the data has arrived does not refetch it.
        if (isFirst)
            presenter.getTreatmentReservation(3, App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    protected void initListener() {
        // Retrying from the loading layout's error page repeats the initView request but without
        // the isFirst check.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getTreatmentReservation(3, App.getInstance().getUser_2().getFamily_doctor_id());
            }
        });
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationPresenter();
    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean bean) {
        // Cleared before anything else, so later showLoading and noNetWork calls leave the loading
        // layout alone.
        this.isFirst = false;

        //设置医生信息
        doctor = bean.getDoctor_info();
        if (doctor != null) {
            // The photo is loaded only when a URL is present; otherwise the head view is left
            // untouched.
            if (!TextUtils.isEmpty(doctor.getDoctor_photo()))
                ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
            tvDoctorName.setText(doctor.getDoctor_name());
            tvDoctorDesc.setText(doctor.getDoctor_org());
        }
        //设置就诊人信息
        member = bean.getMember();
        if (member != null) {
            tvPatientTag.setText(member.getMember_relation());
            tvPatientName.setText(member.getMember_name());
            tvPatientAge.setText(member.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
            // A sex value of "1" gets the boy icon, and any other value, including null
            // (TextUtils.equals treats it as unequal), gets the girl icon; the icon is attached to
            // the age text.
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean bean) {

    }

    public void onViewClicked(View view) {
        // One handler serves all four views wired up in the binding class and dispatches on the
        // view id.
        switch (view.getId()) {
            case R.id.appointmentExpert_tv_reChoosePatient:
                //选择就诊人信息
                Intent iFamily = new Intent(context, FamilyActivity.class);
                // FamilyActivity is given type 5555 and started for a result, so the picked member
                // comes back through onActivityResult.
                iFamily.putExtra("type", 5555);
                backHelper.forward(iFamily, REQUESTCODE_CHOOSE_PATIENT);
                break;
            case R.id.appointmentExpert_tv_date:
                //选择日期
                HSelector.chooseSingleDate(context, true, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String time) {
                        tvDate.setText(time);
                    }
                });
                break;
            case R.id.appointmentExpert_tv_time:
                //选择时间段
                HSelector.chooseTimeSlot(context, new HSelector.TransparentDialogListener.OnChooseTimeSlot() {
                    @Override
                    public void onChooseTimeSlot(String time) {
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.appointmentExpert_btn_submit:
                //确定
                if (doctor == null) {
                    showMessage("专家信息不完整,请检查后再试");
                    return;
                }
                if (member == null) {
                    showMessage("就诊人信息不完整,请检查后再试");
                    return;
                }
                if (TextUtils.isEmpty(HUtil.ValueOf(xetHospital))) {
                    showMessage("请输入医院名字");
                    return;
                }
                if (TextUtils.isEmpty(HUtil.ValueOf(tvDate))) {
                    showMessage("请选择日期");
                    return;
                }
                if (TextUtils.isEmpty(HUtil.ValueOf(tvTime))) {
                    showMessage("请选择时间段");
                    return;
                }
                //组装备注数据用;隔开
                String remark = "医院:" + HUtil.ValueOf(xetHospital) + ";"
                        + "日期:" + HUtil.ValueOf(tvDate) + ";"
                        + "时间:" + HUtil.ValueOf(tvTime) + ";"
                        + "科室:" + HUtil.ValueOf(xetDepartment) + ";"
                        + "专家姓名:" + HUtil.ValueOf(xetExpertName) + ";"
                        + "症状:" + HUtil.ValueOf(xetSymptom) + ";";
                // With hospital X, date D and time T and the optional fields empty, the remark is
                // "医院:X;日期:D;时间:T;科室:;专家姓名:;症状:;". The "time" extra is filled from the date view's
                // text.
                Intent iSure = new Intent(context, SureReservationActivity.class);
                iSure.putExtra("type", 3);
                iSure.putExtra("doctor", doctor);
                iSure.putExtra("family", member);
                iSure.putExtra("remark", remark);
                iSure.putExtra("time", HUtil.ValueOf(tvDate));
                backHelper.forward(iSure);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is accepted; any other code, such as a cancel, keeps the current
        // patient.
        if (resultCode != 1024)
            return;
        switch (requestCode) {
            case REQUESTCODE_CHOOSE_PATIENT:
                //选择就诊人回调
                member = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                tvPatientTag.setText(member.getMember_relation());
                tvPatientName.setText(member.getMember_name());
                tvPatientAge.setText(member.getMember_age());
                tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
                HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load switches to the no-network page; after that, failures are handled
        // only by super.noNetWork().
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Sets Success with no isFirst check, so the layout always leaves its loading page when
        // loading ends.
        loadingLayout.setStatus(LoadingLayout.Success);
    }
}
