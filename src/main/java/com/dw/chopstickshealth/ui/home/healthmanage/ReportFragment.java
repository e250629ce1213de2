package com.dw.chopstickshealth.ui.home.healthmanage;

import android.app.Activity;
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
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.http.exception.ApiException;

/**
 * 我的报告：the user's reports, 10 a page. The floating button adds one (AddReportActivity). In
 * mode "select" (ChooseReportActivity) a row is picked: its details go back to the activity as
 * extra "report" with result 1024; otherwise a row is published for analysis (AddMissionActivity
 * with the same extra).
 */
public class ReportFragment extends BaseHealthManageFragment<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {

    public static final int REQUEST_REPORT = 1024;

    EasyRecyclerView easyRecyclerView;
    FloatingActionButton actionButton;
    EasyRecyclerView deviceEasyRecyclerView;
    HealthManageReportAdapter adapter;

    private String mode;

    public static ReportFragment newInstance(String mode) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initData() {
        mode = getArguments() == null ? null : getArguments().getString("mode");
    }

    @Override
    protected void initView() {
        View view = requireView();
        easyRecyclerView = view.findViewById(R.id.easyRecyclerView);
        actionButton = view.findViewById(R.id.floatingActionButton);
        deviceEasyRecyclerView = view.findViewById(R.id.healthManage_device_easyRecyclerView);
        deviceEasyRecyclerView.setVisibility(View.GONE);
        if (isSelect()) actionButton.hide();
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new HealthManageReportAdapter(context, 0));
    }

    private boolean isSelect() {
        return TextUtils.equals("select", mode);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                presenter.getReportList(page);
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(AddReportActivity.class, REQUEST_REPORT);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                presenter.getReportDetails(adapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isFirst) {
            page = 1;
            presenter.getReportList(page);
        }
    }

    @Override
    protected void setLineTime(String startTime, String endTime) {
        isRefresh = true;
        page = 1;
        presenter.getReportList(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REPORT) {
            page = 1;
            presenter.getReportList(page);
        }
    }

    @Override
    public void setReportList(ReportListBean bean) {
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
                    presenter.getReportList(++page);
                }
            });
        }
        if (adapter.getCount() == 0) easyRecyclerView.showEmpty();
    }

    @Override
    public void setReportDetails(ReportDetailsBean bean) {
        if (isSelect()) {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.setResult(1024, new Intent().putExtra("report", bean));
            activity.finish();
        } else {
            backHelper.forward(new Intent(context, AddMissionActivity.class).putExtra("report", bean));
        }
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
    public void uploadImageSuccess(String url) {
    }

    @Override
    public void addReportSuccess() {
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {
    }
}
