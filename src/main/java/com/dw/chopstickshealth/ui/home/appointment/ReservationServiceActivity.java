/*
 * Screen for booking a doctor's service, either a home visit or an in-clinic service depending on
 * the "type" extra, where the user picks a time slot, patient, service packages and, for home
 * visits, an address. onResume asks the presenter for reservation data;
 * setTreatmentReservationData fills the doctor, patient and package views and then requests the
 * doctor's work plan, which setDoctorWorkPlanData loads into the horizontal slot list. Picker
 * screens return through onActivityResult with result code 1024, keyed by the request codes that
 * onViewClicked and the no-package dialog pass to backHelper.forward. Submitting checks the
 * selections and forwards all of them to SureReservationActivity.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorWorkAdapter;
import com.dw.chopstickshealth.adapter.servicepackage.reservation.ReservationServicePackageAdapter;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.dw.chopstickshealth.ui.my.address.AddressMangeActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.ui.service.BuyServicePackagesActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ReservationServiceActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView, ReservationPresenterContract.TreatmentReservationPresenter> implements ReservationContract.TreatmentReservationView {

    ImageView ivDoctorHead;
    TextView tvDoctorName;
    TextView tvUpdateDoctor;
    TextView tvDoctorDesc;
    RecyclerView recyclerWork;
    TextView tvAppTime;
    TextView tvReChoosePatient;
    TextView tvPatientTag;
    TextView tvPatientName;
    TextView tvPatientAge;
    TextView tvPatientNumber;
    TextView btnSubmit;
    LoadingLayout loadingLayout;
    TitleBar titleBar;
    RecyclerView recyclerViewService;
    TextView serviceAddress;
    TextView tvServiceAddress;
    LinearLayout linearServiceAddress;
    TextView btnBuyServicePackage;

    /**
     * Passed as the "type" extra to FamilyActivity when picking the patient; only its value is
     * shown here.
     */
    public static final int CHOOSE_FAMILY = 5555;
    private DoctorWorkAdapter workAdapter;
    /**
     * Doctor from the latest reservation response; it is passed on at submit and may be null if
     * the response had none.
     */
    private TreatmentReservationBean.DoctorInfoBean doctor;
    /**
     * Chosen patient; once set, whether by the server default or the family picker, later reloads
     * do not overwrite it.
     */
    private FamilyBean.RowDataBean member;
    private ReservationServicePackageAdapter packageAdapter;
    private String doctor_id, org_name, doctor_name, team_id;
    private Calendar calendar;
    /**
     * Zero-padded month and day of the current date, rebuilt on every slot click to make a
     * "yyyy-MM-dd" string.
     */
    private String monthStr, dayStr;
    /**
     * Reservation kind; 2 shows the address row and makes an address required at submit, 4 hides
     * the address row.
     */
    private int type = 2;
    private AddressBean.MyaddressBean address;

    @Override
    protected void initData() {
        // The intent value replaces the field initializer, so a missing extra gives 1, which
        // neither initView branch handles, leaving the layout's default title and address
        // visibility.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        // The change-doctor link is hidden, so the request-code-0 path in onActivityResult is only
        // reached if the link is shown again.
        tvUpdateDoctor.setVisibility(View.GONE);
        switch (type) {
            case 2:
                linearServiceAddress.setVisibility(View.VISIBLE);
                titleBar.setNameText("预约上门");
                break;
            case 4:
                linearServiceAddress.setVisibility(View.GONE);
                titleBar.setNameText("预约服务");
                break;
        }
        // Work-plan days scroll horizontally; nested scrolling is disabled on both lists, which
        // lets them scroll with the outer layout.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(manager);
        workAdapter = new DoctorWorkAdapter(context, false);
        recyclerWork.setAdapter(workAdapter);
        recyclerWork.setNestedScrollingEnabled(false);

        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        // The second constructor argument is passed as true; the adapter tracks which packages are
        // chosen and gives them back through getChooseJson and getChoosePrice.
        packageAdapter = new ReservationServicePackageAdapter(context, true);
        recyclerViewService.setAdapter(packageAdapter);
        recyclerViewService.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        workAdapter.setOnHandleListener(new DoctorWorkAdapter.OnHandleListener() {
            @Override
            public void onClickReservation(int time, final int position) {
                // A fresh Calendar is taken on each click so the today check and hour filtering
                // use the current time.
                calendar = Calendar.getInstance(Locale.CHINA);
                List<String> ms = workAdapter.getItem(position).getMor_times();
                List<String> ma = workAdapter.getItem(position).getAft_times();
                String date = workAdapter.getItem(position).getDate();
                int year = calendar.get(Calendar.YEAR);//获取年份
                int day = calendar.get(Calendar.DAY_OF_MONTH);//获取日
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int am_pm = calendar.get(Calendar.AM_PM);
                // Month and day are zero-padded so nowDate matches the "yyyy-MM-dd" form of the
                // plan date; for example, month 3 and day 7 become "03" and "07".
                if (currentMonth < 10) {//所以月份如果是单位整理就只有一个位
                    monthStr = "0" + currentMonth;
                } else {
                    monthStr = String.valueOf(currentMonth);
                }
                if (day < 10) {//个位
                    dayStr = "0" + day;
                } else {
                    dayStr = String.valueOf(day);
                }
                String nowDate = year + "-" + monthStr + "-" + dayStr;
                // Slots are filtered only when the clicked day is today; other days show every
                // slot unchanged.
                if (nowDate.equals(date)) {
                    int now = calendar.get(Calendar.HOUR_OF_DAY);
                    // From 18:00 onward nothing can be booked today, so no dialog opens.
                    if (now >= 18) {
                        ToastUtils.showShort("今日无预约时段可预约了");
                        return;
                    }
                    String n;
                    // The current hour is formatted like a slot label, such as "09:00" for hour 9
                    // or "14:00" for hour 14, so it can be matched against the slot strings.
                    if (now < 10) {
                        n = "0" + now + ":00";
                    } else {
                        n = now + ":00";
                    }
                    // In the morning, the morning slots are cut to those after the one equal to
                    // the current hour; for example, with the time at 9 and slots
                    // "08:00","09:00","10:00", the match at index 1 leaves only "10:00". If no
                    // slot matches, the list stays whole.
                    if (am_pm == Calendar.AM) {
                        List<String> index = ms;
                        for (int i = 0; i < ms.size(); i++) {
                            if (n.equals(ms.get(i))) {
                                index = ms.subList(i + 1, ms.size());
                            }
                        }
                        ms = index;
                    } else {
                        // In the afternoon all morning slots are dropped; clear() empties the list
                        // returned by the work-plan item.
                        ms.clear();
                    }
                    // Afternoon slots get the same cut after the current-hour slot. In the morning
                    // the hour never matches an afternoon label, so they all stay.
                    List<String> index = ma;
                    for (int i = 0; i < ma.size(); i++) {
                        if (n.equals(ma.get(i))) {
                            index = ma.subList(i + 1, ma.size());
                        }
                    }
                    ma = index;
                }
                // Arrays are final so the dialog click listeners can read the chosen entry.
                final String[] mS = ms.toArray(new String[0]);
                final String[] maS = ma.toArray(new String[0]);
                if (time == 0) {
                    if (mS.length == 0) {
                        ToastUtils.showShort("当前无可预约时间段");
                        return;
                    }
                    new AlertDialog.Builder(context).setItems(mS, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The selected slot is written as "date time"; submit later reads this
                            // text both to check that a slot was chosen and to pass it on.
                            tvAppTime.setText(workAdapter.getItem(position).getDate() + " " + mS[which]);
                        }
                    }).show();
                } else {
                    if (maS.length == 0) {
                        ToastUtils.showShort("当前无可预约时间段");
                        return;
                    }
                    new AlertDialog.Builder(context).setItems(maS, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tvAppTime.setText(workAdapter.getItem(position).getDate() + " " + maS[which]);
                        }
                    }).show();
                }
            }
        });
        // Retrying after an error reloads the reservation data for the user's family doctor.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_service;
    }

    /**
     * Click handler for every view registered by the view binder; request codes 0, 1 and 2 are
     * matched in onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_updateDoctor://更换医生
                backHelper.forward(ChooseDoctorActivity.class, 0);
                break;
            case R.id.seeDoctor_tv_reChoosePatient://选择就诊人
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                backHelper.forward(intent, 1);
                break;
            case R.id.seeDoctor_tv_selectServiceAddress: // 选择上门地址
                Intent intentAddress = new Intent(context, AddressMangeActivity.class);
                // The address screen gets 1234 as its "type" extra; the address comes back under
                // request code 2.
                intentAddress.putExtra("type", 1234);
                backHelper.forward(intentAddress, 2);
                break;
            case R.id.seeDoctor_btn_submit:// 确认预约
                // Checks run in this order and stop at the first failure: slot, then at least one
                // package (the adapter gives "[]" when none is chosen), then an address, required
                // only for home visits (type 2).
                if (TextUtils.isEmpty(HUtil.ValueOf(tvAppTime))) {
                    showMessage("请选择预约时段");
                    return;
                } else if (TextUtils.equals(packageAdapter.getChooseJson(), "[]")) {
                    showMessage("请选择服务项目");
                    return;
                } else if (TextUtils.isEmpty(HUtil.ValueOf(tvServiceAddress)) && type == 2) {
                    showMessage("请选择上门服务地址");
                    return;
                }
                // The next screen receives everything chosen here; serviceAddress is sent even
                // when it is empty for type 4.
                Intent intentReservation = new Intent(context, SureReservationActivity.class);
                intentReservation.putExtra("type", type);
                intentReservation.putExtra("doctor", doctor);
                intentReservation.putExtra("family", member);
                intentReservation.putExtra("servicePackage", packageAdapter.getChooseJson());
                intentReservation.putExtra("serviceAddress", HUtil.ValueOf(tvServiceAddress));
                intentReservation.putExtra("time", HUtil.ValueOf(tvAppTime));
                intentReservation.putExtra("price", packageAdapter.getChoosePrice());
                backHelper.forward(intentReservation);
                break;
            case R.id.seeDoctor_tv_buyServicePackage:
                // Buying a package from this button does not wait for a result; the reload in
                // onResume refreshes the package list when the user returns.
                Intent intent2 = new Intent(activity, BuyServicePackagesActivity.class);
                intent2.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                intent2.putExtra("isSigned", true);
                intent2.putExtra("PAYMENTCODE", 2);
                backHelper.forward(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked with code 1024 are used; anything else, such as a cancelled picker,
        // leaves the screen unchanged.
        if (resultCode == 1024) {
            switch (requestCode) {
                case 0://选择医生
                    // Switching doctor clears the chosen slot, because slots belong to the
                    // previous doctor's plan, and reloads both the reservation data and the new
                    // doctor's work plan.
                    HomeDataBean.DoctorInfoBean doctorInfoBean = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
                    tvAppTime.setText("");
                    presenter.getTreatmentReservation(type, doctorInfoBean.getDoctor_id());
                    presenter.getDoctorWorkPlan(doctorInfoBean.getDoctor_id(), doctorInfoBean.getOrg_id(), doctorInfoBean.getSiteid());
                    break;
                case 1:
                    // The patient views are refilled the same way as the server default in
                    // setTreatmentReservationData, including the gender icon ("1" shows the boy
                    // icon).
                    member = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                    tvPatientTag.setText(member.getMember_relation());
                    tvPatientName.setText(member.getMember_name());
                    tvPatientAge.setText(member.getMember_age());
                    tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
                    HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
                    break;
                case 2:
                    address = (AddressBean.MyaddressBean) data.getSerializableExtra("address");
                    // Area and street text are joined with no separator.
                    tvServiceAddress.setText(address.getArea() + address.getAddress());
                    break;
                case 3:
                    // Returning from the purchase dialog reloads data so newly bought packages
                    // appear; the base showLoading is called, not this class's override.
                    super.showLoading();
                    presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps doctor and package data current after returning from any
        // other screen.
        presenter.getTreatmentReservation(type, App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean data) {
        // Clearing isFirst stops later showLoading and noNetWork calls from covering the content
        // with full-screen states.
        isFirst = false;
        doctor = data.getDoctor_info();
        if (doctor != null) {
            if (doctor.getDoctor_photo() != null && !TextUtils.isEmpty(doctor.getDoctor_photo())) {
                ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
            }
            tvDoctorName.setText(doctor.getDoctor_name());
            tvDoctorDesc.setText(doctor.getDoctor_org());
        } else {
            showMessage("未获取到医生信息");
        }
        // The server's default member is applied only once; after that, the member chosen by the
        // user is kept. Its address also fills the service address field.
        if (member == null) {
            member = data.getMember();
            tvPatientTag.setText(member.getMember_relation());
            tvPatientName.setText(member.getMember_name());
            tvPatientAge.setText(member.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(member.getMember_id_card()));
            tvServiceAddress.setText(member.getMember_address());
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", member.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
        // An empty or missing package list keeps the previous adapter items and shows a dialog
        // offering to buy a package, whose result comes back as request code 3.
        if (data.getPackages() != null && data.getPackages().size() > 0) {
            packageAdapter.clear();
            packageAdapter.addAll(data.getPackages());
        } else {
            HSelector.choose(context, "当前无可用的服务包，需购买新的服务包", new HSelector.TransparentDialogListener.OnClick() {
                @Override
                public void onClick() {
                    Intent intent3 = new Intent(activity, BuyServicePackagesActivity.class);
                    intent3.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                    intent3.putExtra("isSigned", true);
                    intent3.putExtra("PAYMENTCODE", 2);
                    backHelper.forward(intent3, 3);
                }
            });
        }
        // Every reservation response is followed by a work-plan request for the user's family
        // doctor, organisation and registration site.
        presenter.getDoctorWorkPlan(App.getInstance().getUser_2().getFamily_doctor_id(),
                App.getInstance().getUser_2().getDoctor_org_id(),
                App.getInstance().getUser_2().getRegister_site());
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean data) {
        // Clearing before adding stops days from a previous load from being duplicated.
        workAdapter.clear();
        workAdapter.addAll(data.getWork_plan());
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationPresenter();
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network layout appears only before the first successful load; later failures are
        // left to the base class.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // The full-screen loading state appears only on the first load, so refreshes on resume do
        // not hide content that is already shown.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Called after every request, so it also brings back the content view after a no-network
        // or loading state.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
