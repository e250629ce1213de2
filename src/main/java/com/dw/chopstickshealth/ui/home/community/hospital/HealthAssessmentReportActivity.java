/*
 * Shows the signing record while it is still being processed. One request fills the symptoms, the
 * doctor's assessment, the service package and the sign details, and the loading layout's reload
 * button runs the same request again. The loaded bean is kept in info, which the click handler
 * reads for the doctor's phone, home page and chat account. isFirst, inherited from the base
 * activity, decides whether loading is shown in the full-page loading layout.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.DoctorAssessmentInforBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.dw.chopstickshealth.widget.X5WebView;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 查看签约信息（签约处理中）：问卷症状、医生评估、服务包与签约信息，可联系签约医生
 */
public class HealthAssessmentReportActivity extends BaseMvpActivity<CommunityContract.HealthAssessmentReportView, CommunityPresenterContract.HealthAssessmentReportPresenter> implements CommunityContract.HealthAssessmentReportView {

    FluidLayout fluidLayoutSymptom;
    TextView tvAssessmentInfo;
    FluidLayout fluidLayoutPackage;
    SuperTextView stvSignInfoTime;
    SuperTextView stvSignInfoPlace;
    SuperTextView stvSignInfoOrg;
    SuperTextView stvSignInfoDoctorName;
    SuperTextView stvSignInfoDoctorPhone;
    TextView btnDoctorHome;
    TextView btnChat;
    LoadingLayout loadingLayout;
    TextView tvPackageIntro;
    X5WebView mX5WebView;

    private DoctorAssessmentInforBean info;

    @Override
    public CommunityPresenterContract.HealthAssessmentReportPresenter initPresenter() {
        return new CommunityPresenterContract.HealthAssessmentReportPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_assessment_report;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The left labels are fixed here; setDoctorAssessmentInfo fills in the right-hand values.
        stvSignInfoTime.setLeftString("签约时间");
        stvSignInfoPlace.setLeftString("签约地点");
        stvSignInfoOrg.setLeftString("签约机构");
        stvSignInfoDoctorName.setLeftString("签约医生");
        stvSignInfoDoctorPhone.setLeftString("医生电话");
        presenter.getDoctorAssessmentInfo();
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getDoctorAssessmentInfo();
            }
        });
    }

    public void onViewClicked(View view) {
        // Every branch reads info, so clicks before the first successful load are ignored.
        if (info == null) return;
        switch (view.getId()) {
            case R.id.assessmentReport_signInfo_stv_doctorPhone:
                HSelector.cell(context, info.getDoctor_phone());
                break;
            case R.id.assessmentReport_doctorHome_btn:
                // The doctor and site come from the loaded record, but the organisation comes from
                // the logged-in user.
                DoctorActivity.start(context, info.getSign_doctor_id(), info.getSite_id(), App.getInstance().getUser_2().getDoctor_org_id());
                break;
            case R.id.assessmentReport_chat_btn:
                // Without an IM account the doctor cannot be messaged, so an alert replaces the
                // chat.
                if (TextUtils.isEmpty(info.getIm_account())) {
                    HSelector.alert(context, getString(R.string.doctor_is_not_online));
                } else {
                    SessionHelper.startP2PSession(context, info.getIm_account());
                }
                break;
        }
    }

    @Override
    public void setDoctorAssessmentInfo(DoctorAssessmentInforBean bean) {
        // Switches the layout to its content before the views are filled.
        loadingLayout.setStatus(LoadingLayout.Success);
        info = bean;
        addTags(fluidLayoutSymptom, bean.getQuestionnaire());
        tvAssessmentInfo.setText(TextUtils.isEmpty(bean.getDoctor_assessment_infor()) ? "医生暂未评估" : bean.getDoctor_assessment_infor());
        // The service package string is used twice: split into tags here, and shown whole as the
        // intro text.
        addTags(fluidLayoutPackage, bean.getServicepack());
        tvPackageIntro.setText(bean.getServicepack());
        stvSignInfoTime.setRightString(bean.getSign_time());
        stvSignInfoPlace.setRightString(bean.getSign_location());
        stvSignInfoOrg.setRightString(bean.getSign_org_name());
        stvSignInfoDoctorName.setRightString(bean.getSign_doctor_name());
        stvSignInfoDoctorPhone.setRightString(bean.getDoctor_phone());
    }

    /**
     * One tag per comma-separated part of the text.
     */
    private void addTags(FluidLayout layout, String text) {
        layout.removeAllViews();
        // Old tags are removed first so a reload does not add a second set; empty text leaves the
        // layout empty.
        if (TextUtils.isEmpty(text)) return;
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        // All tags share one params object with right and bottom margins of 10dp, which spaces
        // them apart as they wrap into rows.
        params.setMargins(0, 0, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));
        // Splits on ASCII and full-width commas and semicolons and skips blank parts, so
        // "头痛，失眠;;乏力 " gives three tags.
        for (String part : text.split("[,，;；]")) {
            if (TextUtils.isEmpty(part.trim())) continue;
            TextView tag = new TextView(context);
            tag.setText(part.trim());
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(getResources().getColor(R.color.colorAccent));
            tag.setPadding(DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 4), DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 4));
            layout.addView(tag, params);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Cleared once the first request ends, so later reloads skip the full-page loading state.
        isFirst = false;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page replaces the content only when nothing has loaded yet; after a
        // success the record stays on screen.
        if (info == null) loadingLayout.setStatus(LoadingLayout.No_Network);
    }
}
