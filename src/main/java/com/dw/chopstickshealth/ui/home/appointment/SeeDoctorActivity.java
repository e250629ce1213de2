/*
 * Books a consultation slot with a doctor for a family member. initView sets up the screen for the
 * given type and asks the presenter for booking data for the user's family doctor.
 * setTreatmentReservationData then fills in the doctor and patient and requests that doctor's work
 * plan, which setDoctorWorkPlanData shows in a horizontal list. Tapping a morning or afternoon
 * entry drops slots already past today and offers the rest in a dialog. The chosen time, doctor,
 * member and remark go on to SureReservationActivity, and picking another doctor or member comes
 * back through onActivityResult.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorWorkAdapter;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 就诊预约
 */
public class SeeDoctorActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView, ReservationPresenterContract.TreatmentReservationPresenter> implements ReservationContract.TreatmentReservationView {

    /**
     * Sent as the "type" extra to FamilyActivity when opening it to pick the patient.
     */
    public static final int CHOOSE_FAMILY = 5555;
    TitleBar titleBar;
    LinearLayout linearRemark;
    TextView btnSubmit;
    LoadingLayout loadingLayout;
    ImageView ivDoctorHead;
    TextView tvDoctorName;
    TextView tvDoctorDesc;
    TextView tvUpdateDoctor;
    TextView tvAppTime;
    RecyclerView recyclerWork;
    TextView tvReChoosePatient;
    TextView tvPatientTag;
    TextView tvPatientName;
    TextView tvPatientNumber;
    TextView tvPatientAge;
    EditText editRemark;

    /**
     * Only 1 and 3 are handled in initView; any other value keeps the layout's default title and
     * visibility.
     */
    private int type = 1;
    private DoctorWorkAdapter workAdapter;

    /**
     * Set only from a successful setTreatmentReservationData and sent on to
     * SureReservationActivity.
     */
    private TreatmentReservationBean.DoctorInfoBean doctor;
    /**
     * Once set, it is not replaced by later booking data, so a member picked by the user survives
     * a change of doctor.
     */
    private FamilyBean.RowDataBean member;

    //时间
    private Calendar calendar;
    /**
     * Zero-padded month and day used to build today's date string for comparison with a work-plan
     * date.
     */
    private String monthStr;
    private String dayStr;

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        switch (type) {
            case 1:
                titleBar.setNameText("预约就诊");
                linearRemark.setVisibility(View.GONE);
                break;
            case 3:
                titleBar.setNameText("预约专家");
                tvUpdateDoctor.setVisibility(View.GONE);
                linearRemark.setVisibility(View.VISIBLE);
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(manager);
        recyclerWork.setAdapter(workAdapter = new DoctorWorkAdapter(context, true));
        recyclerWork.setNestedScrollingEnabled(false);

        // The first load always uses the logged-in user's family doctor; another doctor is loaded
        // only after ChooseDoctorActivity returns.
        presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    protected void initListener() {
        workAdapter.setOnHandleListener(new DoctorWorkAdapter.OnHandleListener() {
            @Override
            public void onClickReservation(int type, int position) {
                calendar = Calendar.getInstance(Locale.CHINA);  //获取当前时间
                List<String> morList = workAdapter.getItem(position).getMor_times();
                List<String> aftList = workAdapter.getItem(position).getAft_times();
                String date = workAdapter.getItem(position).getDate();
                int year = calendar.get(Calendar.YEAR);
                int day = calendar.get(Calendar.DATE);
                int moon = calendar.get(Calendar.MONTH) + 1;
                int amOrPm = calendar.get(Calendar.AM_PM);  //判断上下午  上午:0 下午:1
                int hour = calendar.get(Calendar.HOUR_OF_DAY);  //24小时
                // Padding makes dateStr take the form year-MM-dd, for example month 3 and day 7
                // become "03" and "07". It must match the entry's date exactly for isToday to be
                // true.
                if (moon < 10)
                    monthStr = "0" + moon;
                else
                    monthStr = String.valueOf(moon);  //月
                if (day < 10)
                    dayStr = "0" + day;
                else
                    dayStr = String.valueOf(day);   //日
                String dateStr = year + "-" + monthStr + "-" + dayStr;

                boolean isToday = dateStr.equals(date);  //判断是否为当日时间段
                if (isToday) {
                    // From 18:00 on, today offers no slot, and the method returns before any
                    // dialog.
                    if (hour < 18) {
                        String hourStr;
                        if (hour < 10)
                            hourStr = "0" + hour + ":00";
                        else
                            hourStr = hour + ":00";

                        // Only the slots after the one equal to the current hour are kept. For
                        // example, at 9 o'clock hourStr is "09:00", and ["08:00","09:00","10:00"]
                        // becomes ["10:00"]. If no slot equals hourStr, the list is kept whole.
                        if (amOrPm == 0) {
                            //如果当前时间点在早上的时间段 那么不能选择当前早上时间点之前的
                            List<String> morRest = morList;
                            for (int i = 0; i < morList.size(); i++) {
                                if (hourStr.equals(morList.get(i)))
                                    morRest = morList.subList(i + 1, morList.size());
                            }
                            morList = morRest;
                        } else {
                            // In the afternoon every morning slot has passed, so the morning list
                            // is emptied.
                            morList.clear();  //下午  早上时间段不可选
                        }
                        // The afternoon list is filtered by the same hourStr rule, so slots at or
                        // before the current hour drop out only when one equals it exactly.
                        List<String> aftRest = aftList;
                        for (int i = 0; i < aftList.size(); i++) {
                            if (hourStr.equals(aftList.get(i)))
                                aftRest = aftList.subList(i + 1, aftList.size());
                        }
                        aftList = aftRest;
                    } else {
                        ToastUtils.showShort("今日无可预约时段");
                        return;
                    }
                }

                final String[] morTimes = morList.toArray(new String[0]);
                final String[] aftTimes = aftList.toArray(new String[0]);
                // Entry type 0 offers the morning slots; any other type offers the afternoon ones.
                if (type == 0) {
                    if (morTimes.length != 0)
                        new AlertDialog.Builder(context)
                                .setItems(morTimes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The text written here is both the check and the value
                                        // used on submit.
                                        tvAppTime.setText(workAdapter.getItem(position).getDate() + " " + morTimes[which]);
                                    }
                                }).show();
                    else
                        ToastUtils.showShort("当前无可预约时间段");
                } else {
                    if (aftTimes.length != 0)
                        new AlertDialog.Builder(context)
                                .setItems(aftTimes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        tvAppTime.setText(workAdapter.getItem(position).getDate() + " " + aftTimes[which]);
                                    }
                                }).show();
                    else
                        ToastUtils.showShort("当前无可预约时间段");
                }
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload repeats the first request with the family doctor's id.
                presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_btn_submit:
                // Submission requires a chosen slot. The doctor and member go into the intent as
                // they are, even if still null.
                if (TextUtils.isEmpty(HUtil.ValueOf(tvAppTime))) {
                    showMessage("请选择预约时段");
                    return;
                }
                Intent intent = new Intent(context, SureReservationActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("doctor", doctor);
                intent.putExtra("family", member);
                intent.putExtra("remark", HUtil.ValueOf(editRemark));
                intent.putExtra("time", HUtil.ValueOf(tvAppTime));
                backHelper.forward(intent);
                break;
            case R.id.seeDoctor_tv_updateDoctor:
                // Request code 0 is matched in onActivityResult to reload booking data for the
                // chosen doctor.
                backHelper.forward(ChooseDoctorActivity.class, 0);
                break;
            case R.id.seeDoctor_tv_reChoosePatient:
                Intent intent_f = new Intent(context, FamilyActivity.class);
                intent_f.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 is matched in onActivityResult to show the chosen family member.
                backHelper.forward(intent_f, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than 1024, the code ReservationSuccessActivity also sets, are ignored.
        if (resultCode == 1024) {
            switch (requestCode) {
                case 0:
                    HomeDataBean.DoctorInfoBean bean = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
                    // Goes through setTreatmentReservationData again, which clears the chosen time
                    // and reloads the work plan.
                    presenter.getTreatmentReservation(type, bean.getDoctor_id());
                    break;
                case 1:
                    member = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                    tvPatientTag.setText(member.getMember_relation());
                    tvPatientName.setText(member.getMember_name());
                    tvPatientAge.setText(member.getMember_age());
                    tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
                    HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex())
                            ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
                    break;
            }
        }
    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean data) {
        // After the first data arrives, later loads and network errors no longer switch the
        // full-screen loading layout.
        isFirst = false;
        TreatmentReservationBean.DoctorInfoBean info = data.getDoctor_info();
        // When no doctor info is returned, the previous doctor, time and work plan stay as they
        // were.
        if (info == null) {
            HSelector.alert(context, "选择的医生目前无法预约");
            return;
        }
        doctor = info;
        // The old slot belonged to the previous doctor's plan, so it is cleared before the new
        // plan loads.
        tvAppTime.setText("");
        //设置当前医生工作计划
        presenter.getDoctorWorkPlan(doctor.getDoctor_id(), doctor.getDoctor_org_id(), doctor.getSiteid());

        // Without a photo URL the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(doctor.getDoctor_photo()))
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);

        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorDesc.setText(doctor.getDoctor_org());
        // The server's default member is used only when none has been chosen yet.
        if (member == null) {
            member = data.getMember();
            tvPatientTag.setText(member.getMember_relation());
            tvPatientName.setText(member.getMember_name());
            tvPatientAge.setText(member.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex())
                    ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean bean) {
        // The adapter is cleared first, so the list shows only the latest doctor's plan.
        workAdapter.clear();
        workAdapter.addAll(bean.getWork_plan());
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // After the first load, a network failure only runs the base handling, and the loaded
        // content stays visible.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Always reset to Success, so content shows again after any request ends, even when
        // showLoading did nothing.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_see_doctor;
    }


}
