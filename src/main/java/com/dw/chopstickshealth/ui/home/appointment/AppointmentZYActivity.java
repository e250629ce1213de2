/*
 * An appointment form that books a doctor for a family member. On start it asks the presenter for
 * reservation data and fills the doctor card and the default patient from the reply. The user can
 * swap the patient or pick a doctor in child screens, and their results arrive in
 * onActivityResult. The chosen doctor and patient are kept in the doctor and member fields. On
 * submit they are checked for null, merged with the logged-in user into one flat parameter map and
 * handed to the presenter. The presenter reports back through the loading callbacks,
 * setTreatmentReservationData and addSuccess, while isFirst decides whether the full-page loading
 * layout reacts.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ServiceListDesensitizationBean;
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

import java.util.HashMap;
import java.util.Map;

/**
 * View side of the reservation contract. It shows data and reports clicks; all requests go through
 * the presenter made in initPresenter.
 */
public class AppointmentZYActivity extends BaseMvpActivity<ReservationContract.preZYDoctorView, ReservationPresenterContract.PreZYDoctorPresenter> implements ReservationContract.preZYDoctorView {

    @BindView(R.id.appointmentExpert_TitleBar)
    TitleBar titleBar;
    @BindView(R.id.appointmentExpert_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.appointmentExpert_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.appointmentExpert_tv_updateDoctor)
    TextView tvUpdateDoctor;
    @BindView(R.id.appointmentExpert_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.appointmentExpert_tv_reChoosePatient)
    TextView tvReChoosePatient;
    @BindView(R.id.appointmentExpert_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.appointmentExpert_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.appointmentExpert_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.appointmentExpert_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.appointmentExpert_xet_hospital)
    XEditText xetHospital;
    @BindView(R.id.appointmentExpert_tv_date)
    TextView tvDate;
    @BindView(R.id.appointmentExpert_xet_expertName)
    XEditText xetExpertName;
    @BindView(R.id.appointmentExpert_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.appointmentExpert_LoadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.appointmentExpert_tv_reChoosedoctor)
    TextView appointmentExpertTvReChoosedoctor;
    @BindView(R.id.linear_remark)
    LinearLayout linearRemark;


    /**
     * The two request codes tell apart the child screens whose results come back to
     * onActivityResult.
     */
    private final int REQUESTCODE_CHOOSE_PATIENT = 1001;
    private final int REQUESTCODE_CHOOSE_DOCTOR = 1002;


    /**
     * Set only from the doctor-picker result, so it stays null until the user picks a doctor, and
     * submit refuses while it is null. The doctor card filled from the reservation data is for
     * display only.
     */
    private ServiceListDesensitizationBean doctor;
    /**
     * Patient to book for. It comes from the reservation data or from the family picker, and
     * either source may replace it.
     */
    private FamilyBean.RowDataBean member;


    @Override
    protected void initView() {
        // The first load. Its reply goes to setTreatmentReservationData, and its loading state
        // drives the full-page loading layout while isFirst is set.
        presenter.getTreatmentReservation();
    }


    @Override
    protected void initListener() {
        // Retry from the error or no-network page repeats the same initial request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getTreatmentReservation();
            }
        });
    }

    @Override
    public ReservationPresenterContract.PreZYDoctorPresenter initPresenter() {
        return new ReservationPresenterContract.PreZYDoctorPresenter();
    }

    @Override
    public void addSuccess(String msg) {
        // Shows a single-button dialog, and confirming it closes this screen, so a successful
        // booking always ends the form.
        HSelector.choose(context, "预约成功",
                "",
                "确认", new HSelector.TransparentDialogListener.OnClick() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean treatmentReservationBeans) {
        // Cleared after the first data arrives, so later showLoading and noNetWork calls no longer
        // cover the page with the loading layout.
        isFirst = false;
        if (treatmentReservationBeans.getDoctor_info() != null) {
            // The photo is loaded only for a non-empty URL, with ic_default_head as the fallback
            // image. Otherwise the avatar view is left untouched.
            if (!TextUtils.isEmpty(treatmentReservationBeans.getDoctor_info().getDoctor_photo())) {
                ImageLoadTool.picassoLoad(context, ivDoctorHead, treatmentReservationBeans.getDoctor_info().getDoctor_photo(), R.mipmap.ic_default_head);
            }

            tvDoctorName.setText(treatmentReservationBeans.getDoctor_info().getDoctor_name());
            tvDoctorDesc.setText(treatmentReservationBeans.getDoctor_info().getDoctor_org());
        }


        // Assigned even when null, which leaves the patient views as they were but makes submit
        // refuse until a patient is picked.
        member = treatmentReservationBeans.getMember();

        if (member != null) {

            tvPatientTag.setText(member.getMember_relation());
            tvPatientName.setText(member.getMember_name());
            tvPatientAge.setText(member.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
            // Sex "1" gives the boy icon, and any other value, null included, gives the girl icon,
            // since TextUtils.equals accepts nulls.
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);

        }
    }

    /**
     * The view binding routes clicks on three views here: re-choose patient, re-choose doctor and
     * submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appointmentExpert_tv_reChoosePatient:
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", 5555);
                // The request code is what onActivityResult switches on to read the "family"
                // extra.
                backHelper.forward(intent, REQUESTCODE_CHOOSE_PATIENT);
                break;
            case R.id.appointmentExpert_tv_reChoosedoctor:
                Intent intentChooseDoctor = new Intent(context, ChooseZYDoctorActivity.class);
                backHelper.forward(intentChooseDoctor, REQUESTCODE_CHOOSE_DOCTOR);
                break;
            case R.id.appointmentExpert_btn_submit:
                // Doctor is checked before patient, so when both are missing only the doctor
                // message is shown.
                if (doctor == null) {
                    showMessage("专家信息不完整,请检查后再试");
                    return;
                }
                if (member == null) {
                    showMessage("就诊人信息不完整,请检查后再试");
                    return;
                }
                // The appo_* keys come from the logged-in user, the patient_* keys from member,
                // and activity_id, orgpid and orgid from the picked doctor. siteid is the user's
                // site id, and patient_phone is always sent empty.
                Map<String, Object> map = new HashMap<>();
                map.put("appo_empi", App.getInstance().getUser_2().getEmpi());
                map.put("appo_name", App.getInstance().getUser_2().getNames());
                map.put("appo_phone", App.getInstance().getUser_2().getPhone());

                map.put("activity_id", doctor.getPid());
                map.put("appo_doctor_name", doctor.getDoctor_name());
                map.put("appo_empi", App.getInstance().getUser_2().getEmpi());
                map.put("patient_personal_id", member.getMember_pid());
                map.put("patient_empi", member.getMember_empi());
                map.put("patient_name", member.getMember_name());
                map.put("patient_gender", member.getMember_sex());
                map.put("patient_age", member.getMember_age());
                map.put("patient_phone", "");
                map.put("orgpid", doctor.getOrg_pid());
                map.put("orgid", doctor.getOrg_id());
                map.put("siteid", App.getInstance().getUser_2().getSiteInfo().getId());

                // On success the presenter calls addSuccess, which shows the dialog that closes
                // the screen.
                presenter.AddServiceListDesensitization(map);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is acted on. Any other result, such as a plain back press, leaves
        // the current doctor and patient unchanged.
        if (resultCode == 1024) {
            switch (requestCode) {
                case REQUESTCODE_CHOOSE_PATIENT:
                    // Fills the same patient views, in the same way, as
                    // setTreatmentReservationData.
                    member = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                    tvPatientTag.setText(member.getMember_relation());
                    tvPatientName.setText(member.getMember_name());
                    tvPatientAge.setText(member.getMember_age());
                    tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
                    HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
                    break;
                case REQUESTCODE_CHOOSE_DOCTOR:

                    doctor = (ServiceListDesensitizationBean) data.getSerializableExtra("doctor");
                    xetExpertName.setText(doctor.getDoctor_name());
                    xetHospital.setText(doctor.getOrg_name());
                    // The date shows the picked doctor's time range joined by "--". For example,
                    // begin "08:00" and end "12:00" display as "08:00--12:00".
                    tvDate.setText(doctor.getBegin_time() + "--" + doctor.getEnd_time());
                    break;


            }
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page only replaces content before the first successful load. Later
        // failures leave the shown data in place.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }

    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this runs whether or not isFirst is set, putting the layout back to
        // its content state after every request.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_zy;
    }
}
