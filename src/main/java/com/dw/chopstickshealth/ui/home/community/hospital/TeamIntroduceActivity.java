/*
 * Shows one team's name, area and description with a list of its members, loaded through the
 * TeamIntroductionPresenter from ids passed in the launching intent. initData reads the ids,
 * initView builds the list and sends the first request, and setTeamIntroduction fills the screen
 * from the result. The inherited isFirst flag limits the LoadingLayout's loading and no-network
 * states to the first load. Tapping a member opens DoctorActivity.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorDesc1Adapter;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

/**
 * @Description: 人员介绍
 */
public class TeamIntroduceActivity extends BaseMvpActivity<CommunityContract.TeamIntroductionView, CommunityPresenterContract.TeamIntroductionPresenter> implements
        CommunityContract.TeamIntroductionView {


    TextView tvName;
    TextView tvArea;
    TextView tvDesc;
    RecyclerView recyclerDoctor;
    LoadingLayout loadingLayout;
    private DoctorDesc1Adapter adapter;
    /**
     * The four ids come from the intent extras "org_id", "team_id", "siteid" and "team_orgid"; a
     * missing extra leaves its field null, as happens for siteid and team_orgid when
     * TeamListActivity starts this screen.
     */
    private String orgId;
    private String teamId;
    private String siteid;
    private String team_orgid;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_introduce;
    }

    @Override
    protected void initView() {



        recyclerDoctor.setLayoutManager(new LinearLayoutManager(context));
        //添加分割线
        recyclerDoctor.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        // The adapter is created here, so initListener must run after initView, or its click
        // listener would be set on null.
        recyclerDoctor.setAdapter(adapter = new DoctorDesc1Adapter(context));
        // The request uses the ids read in initData, so those must already be set when this runs.
        presenter.getTeamIntroduction(orgId, teamId, siteid,team_orgid);
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        teamId = getIntent().getStringExtra("team_id");
        siteid = getIntent().getStringExtra("siteid");
        team_orgid = getIntent().getStringExtra("team_orgid");
    }

    @Override
    protected void initListener() {

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {

                presenter.getTeamIntroduction(orgId, teamId, siteid,team_orgid);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Opens the member's doctor page with that member's doctor_id and doctor_site, but
                // passes this screen's orgId instead of a member value.
                DoctorActivity.start(context, adapter.getItem(position).getDoctor_id(), adapter.getItem(position).getDoctor_site(), orgId);
            }
        });
    }

    @Override
    public CommunityPresenterContract.TeamIntroductionPresenter initPresenter() {
        return new CommunityPresenterContract.TeamIntroductionPresenter();
    }

    @Override
    public void setTeamIntroduction(TeamIntroductionBean bean) {


        // Once a result has arrived, later loading and no-network calls no longer replace the
        // shown content.
        isFirst = false;
        tvName.setText(bean.getTeamIntrInfo().getTeam_name());
        tvArea.setText(bean.getTeamIntrInfo().getJurisdiction());
        tvDesc.setText(bean.getTeamIntrInfo().getTeam_intr());
        // Clearing before adding makes a reload replace the member list instead of appending to
        // it.
        adapter.clear();
        adapter.addAll(bean.getTeammember());

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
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
        // Success is set on every hide, including after a reload from the no-network state.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();

    }


}
