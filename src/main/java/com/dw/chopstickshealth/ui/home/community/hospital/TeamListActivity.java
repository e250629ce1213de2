/*
 * Lists teams in one of two modes, chosen from the intent. When org_id or doctor_id is empty, it
 * shows a list passed in the "list" extra under the title 团队推荐, with pull-to-refresh off, and a
 * tap opens TeamIntroduceActivity. Otherwise it fetches the teams for that org and doctor through
 * TeamListPresenter and supports pull-to-refresh, and a tap returns the chosen team_id and
 * team_name to the caller with result code 1024. initView and initListener repeat the same mode
 * test, so both depend on the ids read in initData.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorTeamAdapter;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 团队推荐
 */
public class TeamListActivity extends BaseMvpActivity<CommunityContract.TeamListView, CommunityPresenterContract.TeamListPresenter> implements
        CommunityContract.TeamListView {

    EasyRecyclerView easyRecyclerView;
    TitleBar titleBar;
    DoctorTeamAdapter adapter;
    private String org_id;
    private String doctor_id;
    /**
     * The "0" default is replaced in initData by the "siteid" extra, which is null if the caller
     * did not set it.
     */
    private String siteId = "0";
    /**
     * This is also replaced by the serialized "list" extra, and only the empty-id mode reads it.
     */
    private List<DoctorBean.TeamItemsBean> teamItemsBeanList = new ArrayList<>();


    @Override
    protected void initData() {

        org_id = getIntent().getStringExtra("org_id");
        doctor_id = getIntent().getStringExtra("doctor_id");
        siteId = getIntent().getStringExtra("siteid");
        teamItemsBeanList = (List<DoctorBean.TeamItemsBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    protected void initView() {


        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.5f)));
        easyRecyclerView.setAdapter(adapter = new DoctorTeamAdapter(context));

        if (TextUtils.isEmpty(org_id) || TextUtils.isEmpty(doctor_id)) {


            adapter.addAll(teamItemsBeanList);
            titleBar.setNameText("团队推荐");
            easyRecyclerView.getSwipeToRefresh().setEnabled(false);
        } else {

            // Fetches only while isFirst is set, so no request is made once a result has been
            // delivered.
            if (isFirst)
                presenter.getDoctorTeamItems(org_id, doctor_id, siteId);
        }


    }

    @Override
    protected void initListener() {

        if (TextUtils.isEmpty(org_id) || TextUtils.isEmpty(doctor_id)) {


            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    Intent intent = new Intent(activity, TeamIntroduceActivity.class);
                    intent.putExtra("team_id", adapter.getItem(position).getTeam_id());
                    // The team's own team_orgid is passed as org_id, and no siteid or team_orgid
                    // extra is set, so TeamIntroduceActivity receives those as null.
                    intent.putExtra("org_id", adapter.getItem(position).getTeam_orgid());
                    backHelper.forward(intent);
                }
            });
        } else {

            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // The intent only carries result data back to the caller and is not used to
                    // start TeamIntroduceActivity.
                    Intent intent = new Intent(activity, TeamIntroduceActivity.class);
                    intent.putExtra("team_id", adapter.getItem(position).getTeam_id());
                    intent.putExtra("team_name", adapter.getItem(position).getTeam_name());
                    setResult(1024, intent);
                    backHelper.backward();
                }
            });
            easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Setting isFirst again lets showLoading and noNetWork show the progress and
                    // error views during a pull-to-refresh.
                    isFirst = true;
                    presenter.getDoctorTeamItems(org_id, doctor_id, siteId);
                }
            });
        }


    }

    @Override
    public CommunityPresenterContract.TeamListPresenter initPresenter() {
        return new CommunityPresenterContract.TeamListPresenter();
    }

    @Override
    public void setTeamList(DoctorBean bean) {

        isFirst = false;

        // On a null or empty result the empty view is shown and the adapter is not cleared, so it
        // still holds any earlier items.
        if (bean == null || bean.getTeam_items() == null || bean.getTeam_items().size() == 0) {

            easyRecyclerView.showEmpty();
            return;
        }
        adapter.clear();
        adapter.addAll(bean.getTeam_items());

    }


    @Override
    public void showLoading() {

        if (isFirst)
            easyRecyclerView.showProgress();
    }


    @Override
    public void noNetWork() {

        if (isFirst)
            easyRecyclerView.showError();
    }
}
