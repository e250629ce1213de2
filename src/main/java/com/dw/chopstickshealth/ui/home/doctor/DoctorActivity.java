/*
 * Shows one doctor's profile screen. start() packs the doctor, site and org ids into the Intent,
 * initData reads them back, and initView builds four lists before loadData asks the presenter for
 * the doctor's info and work plan. The presenter answers through setDoctorInfo and
 * setDoctorWorkPlanData, which refill the adapters. doctorBean, set by setDoctorInfo, is the
 * shared state that the click handlers read before acting. The loading layout shows its loading
 * state only while the inherited isFirst flag is set, and its no-network state only until a doctor
 * has loaded; its reload button repeats both requests.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorTeamAdapter;
import com.dw.chopstickshealth.adapter.DoctorWorkAdapter;
import com.dw.chopstickshealth.adapter.hospitalmain.DoctorArticledapter;
import com.dw.chopstickshealth.adapter.hospitalmain.UserEvaluationAdapter;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.response.DoctorArticle;
import com.dw.chopstickshealth.bean.response.UserEvalution;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.TeamIntroduceActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.TeamListActivity;
import com.dw.chopstickshealth.ui.my.complaint.AddComplaintActivity;
import com.dw.chopstickshealth.utils.CommonUtils;
import com.dw.chopstickshealth.utils.ViewMapUtils;
import com.dw.chopstickshealth.widget.DrawableTextView;
import com.dw.chopstickshealth.widget.ExpandableTextView;
import com.dw.chopstickshealth.widget.HSelector;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.loper7.base.widget.TitleBar;
import com.loper7.base.utils.img.ImageLoadTool;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 医生主页：医生信息、排班、团队、文章与评价；可咨询、签约、预约
 */
public class DoctorActivity extends BaseMvpActivity<CommunityContract.DoctorView, CommunityPresenterContract.DoctorPresenter> implements CommunityContract.DoctorView {

    ImageView ivComplaint;
    ImageView ivDoctorPhone;
    ImageView ivDoctorAddress;
    TextView tvDoctorName;
    StarBar starBar;
    TextView tvStar;
    TextView tvinfo;
    TextView tvDoctorSignNumber;
    TextView tvDoctorReplyNumber;
    CircleImageView ivDoctorHead;
    MarqueeTextView marqueeView;
    ExpandableTextView tvDoctorDesc;
    ExpandableTextView tvDoctorGoodAt;
    ExpandableTextView tvPractExperi;
    TitleBar titleBar;
    RecyclerView recyclerDoctor;
    ImageView btnDoctorMore;
    RecyclerView recyclerWork;
    LoadingLayout loadingLayout;
    ImageView btnDoctorDescMore;
    RecyclerView recyclerEvaluation;
    RecyclerView recyclerArticle;
    TextView tvArticleMore;
    TextView tvArticle;
    TextView tvEvaluationMore;
    DrawableTextView tvChat;
    DrawableTextView tvSign;
    DrawableTextView tvReserve;

    /**
     * Ids read from the starting Intent in initData; all three go to both presenter requests, and
     * siteId is also forwarded to the team screen.
     */
    private String doctorId;
    private String siteId;
    private String orgId;
    /**
     * Last doctor the presenter returned; null until setDoctorInfo runs, and several click
     * handlers skip their action while it is null.
     */
    private DoctorBean doctorBean;
    private DoctorTeamAdapter teamAdapter;
    private DoctorWorkAdapter workAdapter;
    /**
     * Backing lists handed to the article and evaluation adapters; setDoctorInfo clears and
     * refills these same instances and then notifies the adapters.
     */
    private List<DoctorArticle> articles = new ArrayList<>();
    private List<UserEvalution> evaluations = new ArrayList<>();
    private DoctorArticledapter articleAdapter;
    private UserEvaluationAdapter evaluationAdapter;

    /**
     * The extra keys must match those read in initData: siteId goes under "siteid" and orgId under
     * "org_id".
     */
    public static void start(Context context, String doctorId, String siteId, String orgId) {
        Intent intent = new Intent(context, DoctorActivity.class);
        intent.putExtra("doctor_id", doctorId);
        intent.putExtra("siteid", siteId);
        intent.putExtra("org_id", orgId);
        context.startActivity(intent);
    }

    @Override
    public CommunityPresenterContract.DoctorPresenter initPresenter() {
        return new CommunityPresenterContract.DoctorPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor;
    }

    @Override
    protected void initData() {
        doctorId = getIntent().getStringExtra("doctor_id");
        siteId = getIntent().getStringExtra("siteid");
        orgId = getIntent().getStringExtra("org_id");
    }

    @Override
    protected void initView() {
        recyclerDoctor.setLayoutManager(new LinearLayoutManager(context));
        recyclerDoctor.setNestedScrollingEnabled(false);
        // initListener dereferences teamAdapter and workAdapter, so it depends on initView having
        // created them here first.
        recyclerDoctor.setAdapter(teamAdapter = new DoctorTeamAdapter(context));
        LinearLayoutManager workManager = new LinearLayoutManager(context);
        workManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(workManager);
        // The work plan list is laid out horizontally, unlike the other three lists.
        recyclerWork.setAdapter(workAdapter = new DoctorWorkAdapter(context, true));
        recyclerArticle.setLayoutManager(new LinearLayoutManager(context));
        recyclerArticle.setNestedScrollingEnabled(false);
        recyclerArticle.setAdapter(articleAdapter = new DoctorArticledapter(articles));
        recyclerEvaluation.setLayoutManager(new LinearLayoutManager(context));
        recyclerEvaluation.setNestedScrollingEnabled(false);
        recyclerEvaluation.setAdapter(evaluationAdapter = new UserEvaluationAdapter(evaluations));
        starBar.setIsCanChange(false);
        // The first load starts only after every adapter exists, because both presenter callbacks
        // write into them.
        loadData();
    }

    /**
     * Sends two independent requests; their results arrive separately in setDoctorInfo and
     * setDoctorWorkPlanData, in whatever order the presenter delivers them.
     */
    private void loadData() {
        presenter.getDoctorInfo(doctorId, orgId, siteId);
        presenter.getDoctorWorkPlan(doctorId, orgId, siteId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData();
            }
        });
        teamAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, TeamIntroduceActivity.class);
                // Team id and org come from the tapped row; the row's team org id is sent under
                // both "org_id" and "team_orgid".
                intent.putExtra("team_id", teamAdapter.getItem(position).getTeam_id());
                intent.putExtra("org_id", teamAdapter.getItem(position).getTeam_orgid());
                intent.putExtra("team_orgid", teamAdapter.getItem(position).getTeam_orgid());
                intent.putExtra("siteid", siteId);
                backHelper.forward(intent);
            }
        });
        workAdapter.setOnHandleListener(new DoctorWorkAdapter.OnHandleListener() {
            @Override
            public void onClickReservation(int index, int position) {
                // Every reservation slot leads to the same sign-up jump as the sign and reserve
                // buttons; index and position are not used, and doctorBean is passed even before
                // setDoctorInfo has run.
                CommonUtils.jumpAuthentiWithSign(context, backHelper, doctorBean, true);
            }
        });
    }

    /**
     * Dispatches the screen's buttons by view id. info is null both when no doctor has loaded yet
     * and when the loaded doctor has no info block, so the cases that need it check it first.
     */
    public void onViewClicked(View view) {
        HomeDataBean.DoctorInfoBean info = doctorBean == null ? null : doctorBean.getDoctor_info();
        switch (view.getId()) {
            case R.id.doctor_iv_complaint:
                // Login is checked only once info is known; the complaint screen receives the
                // whole info object under "doctor".
                if (info != null && CommonUtils.isLogin(backHelper)) {
                    Intent intent = new Intent(context, AddComplaintActivity.class);
                    intent.putExtra("doctor", info);
                    backHelper.forward(intent);
                }
                break;
            case R.id.doctor_iv_doctorPhone:
                if (info != null) HSelector.cell(context, info.getDoctor_mobile());
                break;
            case R.id.doctor_iv_doctorAddress:
                if (info == null) return;
                final String lng = info.getLongitude();
                final String lat = info.getLatitude();
                final String name = info.getOrg_name();
                // Coordinates and org name are captured as finals for the dialog callback;
                // choosing item 0 calls invokingBD, and any other item calls invokingGD.
                new AlertDialog.Builder(context).setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) ViewMapUtils.invokingBD(context, lng, lat, name);
                        else ViewMapUtils.invokingGD(context, lng, lat, name);
                    }
                }).show();
                break;
            case R.id.doctor_tv_marquee:
                // Opens the doctor's latest post only when a blog id exists; the URL is the
                // doctorDynamics base with the id added as query parameter "id".
                if (info != null && !TextUtils.isEmpty(info.getBlog_id()))
                    WebActivity.openWeb(context, FactoryInters.doctorDynamics + "?id=" + info.getBlog_id());
                break;
            case R.id.doctor_btn_doctorMore:
                if (doctorBean == null) return;
                Intent teams = new Intent(context, TeamListActivity.class);
                // The team list is cast to Serializable so it can travel as an Intent extra to
                // TeamListActivity.
                teams.putExtra("list", (Serializable) doctorBean.getTeam_items());
                backHelper.forward(teams);
                break;
            case R.id.doctor_btn_doctorDescMore:
                // The arrow forwards a click to the description view, reusing whatever click
                // handling that view has.
                tvDoctorDesc.performClick();
                break;
            case R.id.doctor_tv_chat:
                // Chat needs a loaded doctor and a logged-in user; without an IM account the user
                // is told the doctor is not online instead of getting a session.
                if (info == null || !CommonUtils.isLogin(backHelper)) return;
                if (TextUtils.isEmpty(info.getIm_account())) {
                    HSelector.alert(context, getString(R.string.doctor_is_not_online));
                } else {
                    SessionHelper.startP2PSession(context, info.getIm_account());
                }
                break;
            // Sign and reserve share one handler with the work-plan slots.
            case R.id.doctor_tv_sign:
            case R.id.tv_reserve:
                CommonUtils.jumpAuthentiWithSign(context, backHelper, doctorBean, true);
                break;
        }
    }

    @Override
    public void setShare(ShareBean bean) {
    }

    @Override
    public void setDoctorInfo(DoctorBean doctor) {
        // Success is set first, so the screen leaves the loading or no-network state even when the
        // doctor has no info block.
        loadingLayout.setStatus(LoadingLayout.Success);
        doctorBean = doctor;
        HomeDataBean.DoctorInfoBean info = doctor.getDoctor_info();
        if (info != null) {
            // The photo is loaded only when a URL exists; otherwise the head view keeps its
            // current image.
            if (!TextUtils.isEmpty(info.getDoctor_photo()))
                ImageLoadTool.picassoLoad(context, ivDoctorHead, info.getDoctor_photo(), R.mipmap.ic_default_head);
            tvDoctorName.setText(info.getDoctor_name());
            starBar.setStarMark(info.getDoctor_score());
            tvStar.setText(String.valueOf(info.getDoctor_score()));
            // Role and org are joined by two spaces: role "Chief" and org "Clinic" give "Chief
            // Clinic". With no role, only the org name shows.
            tvinfo.setText(TextUtils.isEmpty(info.getDoctor_role()) ? info.getOrg_name() : info.getDoctor_role() + "  " + info.getOrg_name());
            tvDoctorSignNumber.setText(String.valueOf(info.getSign_count()));
            tvDoctorReplyNumber.setText(info.getReply_rate());
            // With no blog title, the marquee shows a placeholder meaning there are no updates
            // yet.
            marqueeView.setText(TextUtils.isEmpty(info.getBlog_title()) ? "暂无动态" : info.getBlog_title());
            tvDoctorDesc.setText(info.getDoctor_intro());
            tvDoctorGoodAt.setText(info.getProfes_excell());
            tvPractExperi.setText(info.getPract_experi());
        }
        // Each list is cleared before it is refilled, so a reload replaces rows rather than
        // duplicating them; a null list from the server leaves that list empty.
        teamAdapter.clear();
        if (doctor.getTeam_items() != null) teamAdapter.addAll(doctor.getTeam_items());
        articles.clear();
        if (doctor.getDoctor_article() != null) articles.addAll(doctor.getDoctor_article());
        articleAdapter.notifyDataSetChanged();
        // The article heading is hidden when there are no articles; the evaluation list has no
        // such heading toggle here.
        tvArticle.setVisibility(articles.isEmpty() ? View.GONE : View.VISIBLE);
        evaluations.clear();
        if (doctor.getUser_evaluation() != null) evaluations.addAll(doctor.getUser_evaluation());
        evaluationAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBeans) {
        // A null bean or a null plan leaves the work list empty rather than failing.
        workAdapter.clear();
        if (doctorWorkPlanBeans != null && doctorWorkPlanBeans.getWork_plan() != null)
            workAdapter.addAll(doctorWorkPlanBeans.getWork_plan());
    }

    @Override
    public void showLoading() {
        // Only the first load covers the screen with the loading state; later loads, such as
        // reloads, keep the current content visible.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Cleared once the first request finishes, so showLoading stops covering the screen from
        // then on.
        isFirst = false;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page appears only while nothing has been shown yet; once a doctor has
        // loaded, a failed reload leaves the old data on screen.
        if (doctorBean == null) loadingLayout.setStatus(LoadingLayout.No_Network);
    }
}
