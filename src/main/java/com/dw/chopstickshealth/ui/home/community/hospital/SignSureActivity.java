/*
 * Confirms signing with a doctor. signNow loads the doctor, organisation, team and service package
 * named by the org_id, doctor_id and siteid extras, and setSignSureView fills the screen and keeps
 * the team and package ids. The submit button sends those ids with userSign. The team can be
 * changed through TeamListActivity, and its result overrides teamId. After a successful sign the
 * screen moves on to SignWaitActivity and closes itself.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.widget.X5WebView;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 确认签约：展示医生、机构、团队、服务包与签约期限，提交后进入等待页
 */
public class SignSureActivity extends BaseMvpActivity<CommunityContract.SignSureView, CommunityPresenterContract.SignSurePresenter> implements CommunityContract.SignSureView {

    CircleImageView ivDoctorHead;
    TextView tvDoctorName;
    StarBar starBarDoctorStar;
    TextView tvDoctorStar;
    TextView tvDoctorSignNumber;
    SuperTextView stvTime;
    TextView btnSubmit;
    LoadingLayout loadingLayout;
    SuperTextView stvOrg;
    SuperTextView signSureStvServicePackage;
    X5WebView mX5WebView;
    SuperTextView stvTeam;

    private String orgId;
    private String doctorId;
    private String siteId;
    /**
     * Both stay empty until the loaded record or the team picker sets them, so a submit before
     * that sends empty ids.
     */
    private String teamId = "";
    private String packageId = "";

    @Override
    public CommunityPresenterContract.SignSurePresenter initPresenter() {
        return new CommunityPresenterContract.SignSurePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_sure;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        doctorId = getIntent().getStringExtra("doctor_id");
        siteId = getIntent().getStringExtra("siteid");
    }

    @Override
    protected void initView() {
        starBarDoctorStar.setIsCanChange(false);
        stvTime.setLeftString("签约期限");
        stvOrg.setLeftString("签约机构");
        signSureStvServicePackage.setLeftString("服务包");
        stvTeam.setLeftString("签约团队");
        // 签约期限：今天起一年
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String begin = format.format(calendar.getTime());
        // The end date is one calendar year after today; the period is only displayed and is not
        // sent with userSign.
        calendar.add(Calendar.YEAR, 1);
        stvTime.setRightString(begin + " 至 " + format.format(calendar.getTime()));
        presenter.signNow(orgId, doctorId, siteId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.signNow(orgId, doctorId, siteId);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signSure_btn_submit:
                // Sends whatever teamId and packageId hold at that moment, from the loaded record
                // or from the team picker.
                presenter.userSign(orgId, doctorId, teamId, packageId, siteId);
                break;
            case R.id.signSure_stv_team:
                // 选择团队，结果码1024带回 team_id/team_name
                Intent intent = new Intent(context, TeamListActivity.class);
                intent.putExtra("org_id", orgId);
                intent.putExtra("doctor_id", doctorId);
                intent.putExtra("siteid", siteId);
                // Request code 0 is the code onActivityResult matches below.
                backHelper.forward(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the team list, keeps the current team.
        if (requestCode == 0 && resultCode == 1024 && data != null) {
            teamId = data.getStringExtra("team_id");
            stvTeam.setRightString(data.getStringExtra("team_name"));
        }
    }

    @Override
    public void setSignSureView(SignSureBean bean) {
        loadingLayout.setStatus(LoadingLayout.Success);
        SignSureBean.DoctorintrBean doctor = bean.getDoctorintr();
        if (doctor != null) {
            if (!TextUtils.isEmpty(doctor.getImg()))
                ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getImg(), R.mipmap.ic_default_head);
            tvDoctorName.setText(doctor.getDoctor_name());
            starBarDoctorStar.setStarMark(doctor.getRated_star_rating());
            tvDoctorStar.setText(String.valueOf(doctor.getRated_star_rating()));
            tvDoctorSignNumber.setText(doctor.getNumber_sign());
            stvOrg.setRightString(doctor.getOrg_name());
            stvTeam.setRightString(doctor.getTeam_name());
            // The record's team becomes the default; if this answer arrives after a team was
            // picked, it replaces that choice.
            teamId = doctor.getTeam_id();
        }
        if (bean.getServicepack() != null) {
            // packageId changes only when the record carries a service package; otherwise it keeps
            // its previous value.
            packageId = bean.getServicepack().getService_Pack_ID();
            signSureStvServicePackage.setRightString(bean.getServicepack().getService_Pack_Name());
        }
    }

    @Override
    public void signSuccess() {
        backHelper.forward(SignWaitActivity.class);
        // finish after forwarding takes this screen off the stack, so back from the waiting page
        // does not return here.
        finish();
    }

    @Override
    public void showLoading() {
        // Only the first load uses the full-page loading state; later requests, such as the
        // submit, use the base activity's loading instead.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
        else super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Cleared once the first request ends, so a failed submit does not replace the loaded page
        // with the no-network view.
        isFirst = false;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }
}
