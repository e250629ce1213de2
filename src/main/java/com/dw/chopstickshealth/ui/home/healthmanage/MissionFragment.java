package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthManageReportAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.http.exception.ApiException;

/**
 * 自助报告：the user's report-analysis missions, 10 a page. The floating button publishes a new
 * one (AddMissionActivity), a row opens its details. Opened with type "look" (报告查阅) the list
 * is read-only.
 */
public class MissionFragment extends BaseHealthManageFragment<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {

    public static final int REQUEST_MISSION = 1024;

    EasyRecyclerView easyRecyclerView;
    FloatingActionButton actionButton;
    EasyRecyclerView deviceEasyRecyclerView;
    HealthManageReportAdapter adapter;

    private String type;

    public static MissionFragment newInstance(String type) {
        MissionFragment fragment = new MissionFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initData() {
        type = getArguments() == null ? null : getArguments().getString("type");
    }

    @Override
    protected void initView() {
        View view = requireView();
        easyRecyclerView = view.findViewById(R.id.easyRecyclerView);
        actionButton = view.findViewById(R.id.floatingActionButton);
        deviceEasyRecyclerView = view.findViewById(R.id.healthManage_device_easyRecyclerView);
        deviceEasyRecyclerView.setVisibility(View.GONE);
        if (TextUtils.equals("look", type)) actionButton.hide();
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new HealthManageReportAdapter(context, 1));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                presenter.getMissionList(page);
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(AddMissionActivity.class, REQUEST_MISSION);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, MissionDetailsActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent, REQUEST_MISSION);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isFirst) {
            page = 1;
            presenter.getMissionList(page);
        }
    }

    /**
     * The menu's date range: the list is reloaded from page one.
     */
    @Override
    protected void setLineTime(String startTime, String endTime) {
        isRefresh = true;
        page = 1;
        presenter.getMissionList(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MISSION) {
            page = 1;
            presenter.getMissionList(page);
        }
    }

    @Override
    public void setMissionList(ReportListBean bean) {
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        if (bean.getTotal() <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(bean.getRow_data());
        } else {
            adapter.addAll(bean.getRow_data());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getMissionList(++page);
                }
            });
        }
        if (adapter.getCount() == 0) easyRecyclerView.showEmpty();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (easyRecyclerView != null) {
            easyRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void apiException(ApiException e) {
    }

    @Override
    public void uploadImageSuccess(String url, String filePath, String fileName) {
    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean servicePackagePayBean) {
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {
    }

    @Override
    public void setMissionDetails(MissionDetailsBean bean) {
    }

    @Override
    public void analysisCompletednSuccess() {
    }
}
