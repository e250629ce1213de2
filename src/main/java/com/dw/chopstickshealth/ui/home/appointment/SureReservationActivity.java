/*
 * Shows a summary of a reservation chosen on earlier screens and submits it. initData reads the
 * doctor, family member, time, service package, address, type, price and remark from the launching
 * intent, and prefills the phone with the signed-in user's number. initView renders these values,
 * with type 1 to 4 choosing the title and whether a pay-price row and package names appear.
 * onViewClicked hands everything to the presenter. The presenter reports back through
 * treatmentReservationSuccess, which opens the success screen, or treatmentReservationFailure,
 * which shows the reason in an alert.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SureReservationActivity extends BaseMvpActivity<ReservationContract.SureReservationView, ReservationPresenterContract.SureReservationPresenter> implements ReservationContract.SureReservationView {
    CircleImageView ivHead;
    TextView tvName;
    TextView tvOrg;
    TextView tvType;
    TextView tvTime;
    LinearLayout linearPrice;
    TextView tvAddress;
    TextView tvPersonName;
    EditText etPhone;
    TextView tvProject;
    TextView tvSubmit;
    TitleBar titleBar;
    LinearLayout linear_payPrice;
    TextView tvPayPrice;
    TextView tvPrice;

    /**
     * doctor and family come from Serializable intent extras and may be null when not passed;
     * initView checks for this before filling the card.
     */
    private TreatmentReservationBean.DoctorInfoBean doctor;
    private FamilyBean.RowDataBean family;
    private String time;
    /**
     * type defaults to 1 when the intent has no "type" extra.
     */
    private int type = 1;
    private String remark;
    /**
     * These "" defaults are replaced in initData by getStringExtra, which yields null when the
     * extra is absent.
     */
    private String serviceAddress = "";
    private String servicePackage = "";
    private double price;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sure_reservation;
    }

    @Override
    protected void initData() {
        doctor = (TreatmentReservationBean.DoctorInfoBean) getIntent().getSerializableExtra("doctor");
        family = (FamilyBean.RowDataBean) getIntent().getSerializableExtra("family");
        time = getIntent().getStringExtra("time");
        servicePackage = getIntent().getStringExtra("servicePackage");
        serviceAddress = getIntent().getStringExtra("serviceAddress");
        type = getIntent().getIntExtra("type", 1);
        // Price defaults to 0, which initView shows as included in the package rather than as an
        // amount.
        price = getIntent().getDoubleExtra("price", 0);
        remark = getIntent().getStringExtra("remark");
        etPhone.setText(App.getInstance().user.getPhone());
    }

    @Override
    protected void initView() {
        switch (type) {
            case 1:
                //就诊
                titleBar.setNameText("预约就诊");
                break;
            case 2:
                //上门
                titleBar.setNameText("预约上门");
                break;
            case 3:
                //专家
                titleBar.setNameText("预约专家");
                break;
            case 4:
                //服务
                titleBar.setNameText("预约服务");
                break;
            default:
                break;
        }
        // Without a doctor or family member, only the title is set and the rest of the card stays
        // empty.
        if (doctor == null || family == null) return;
        if (!TextUtils.isEmpty(doctor.getDoctor_photo()))
            ImageLoadTool.load(context, ivHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
        tvName.setText(doctor.getDoctor_name());
        tvOrg.setText(doctor.getDoctor_org());
        if (!TextUtils.isEmpty(doctor.getDoctor_role()))
            tvType.setText("(" + doctor.getDoctor_role() + ")");
        tvTime.setText(time);
        // The plain price row is always hidden here; the pay-price row below is the one that
        // varies by type.
        linearPrice.setVisibility(View.GONE);
        // Home visits (type 2) show the address from the intent; all other types show the doctor's
        // organisation address.
        tvAddress.setText(type == 2 ? serviceAddress : doctor.getDoctor_org_address());
        tvPersonName.setText(family.getMember_name());
        if (type == 2 || type == 4) {
            linear_payPrice.setVisibility(View.VISIBLE);
            // The double is concatenated directly, so a price of 50 shows as "￥50.0".
            tvPayPrice.setText(price > 0 ? "￥" + price : "服务套餐已包含");
            tvProject.setText(getPackageName(servicePackage));
        } else {
            // Any type other than 1, 2 or 4 falls here and is labelled as an expert appointment.
            tvProject.setText(type == 1 ? "预约就诊" : "预约专家");
            linear_payPrice.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked() {
        // The phone is read from the edit field at click time, so any edits made on this screen
        // are what gets sent.
        presenter.addTreatmentReservation(type, doctor, family, time, HUtil.ValueOf(etPhone), servicePackage, serviceAddress, remark);
    }

    @Override
    public ReservationPresenterContract.SureReservationPresenter initPresenter() {
        return new ReservationPresenterContract.SureReservationPresenter();
    }

    @Override
    public void treatmentReservationSuccess(ReservationSuccessBean bean) {
        Intent intent = new Intent(context, ReservationSuccessActivity.class);
        // Only the item part of the response goes to the success screen, under the "data" extra.
        intent.putExtra("data", bean.getItem());
        backHelper.forward(intent);
    }

    @Override
    public void treatmentReservationFailure(String reason) {
        HSelector.alert(context, reason);
    }

    /**
     * 遍历就诊项目
     */
    private String getPackageName(String idStr) {
        // Parses idStr as a JSON array of objects and joins their item_name values with full-width
        // commas. For example, items "A" and "B" build "A，B，", and the trailing comma is cut to
        // give "A，B".
        if (TextUtils.isEmpty(idStr)) return "就诊项目为空";
        try {
            JSONArray jsonArray = new JSONArray(idStr);
            String names = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is reparsed from its string form; a missing item_name throws
                // JSONException, which falls through to the empty-project text.
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                String itemName = jsonObject.getString("item_name");
                names += itemName + "，";
            }
            // An empty array leaves names empty, which also returns the empty-project text.
            if (!TextUtils.isEmpty(names)) {
                return names.substring(0, names.length() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "就诊项目为空";
    }
}
