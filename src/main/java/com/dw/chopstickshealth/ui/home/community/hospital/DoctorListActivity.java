/*
 * Shows the doctors that can be signed with in the organisation and site given by the org_id and
 * siteid extras. The whole list comes in one request, made on start and on each pull-to-refresh,
 * and setDoctorList replaces the adapter contents every time. Row actions go through the adapter's
 * handler. Signing and chatting are gated by login checks, while opening a doctor's page is not.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorListAdapter;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.utils.CommonUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * 机构（org_id）内可签约的医生：签约、咨询、查看医生主页
 */
public class DoctorListActivity extends BaseMvpActivity<CommunityContract.SignDoctorListView, CommunityPresenterContract.SignDoctorListPresenter> implements CommunityContract.SignDoctorListView {

    private EasyRecyclerView easyRecyclerView;
    private DoctorListAdapter adapter;
    private String orgId;
    private String siteId;

    @Override
    public CommunityPresenterContract.SignDoctorListPresenter initPresenter() {
        return new CommunityPresenterContract.SignDoctorListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        siteId = getIntent().getStringExtra("siteid");
    }

    @Override
    protected void initView() {
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setAdapter(adapter = new DoctorListAdapter(context));
        // The refresh listener repeats this same request, and there is no paging.
        presenter.getSignDoctorList(orgId, siteId);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getSignDoctorList(orgId, siteId);
            }
        });
        adapter.setOnHandlerListener(new DoctorListAdapter.OnHandlerListener() {
            @Override
            public void onSignClick(int position) {
                // Signing needs a logged-in user and must also pass
                // CommonUtils.notRequireVerified; if either check fails, nothing more happens
                // here.
                if (!CommonUtils.isLogin(backHelper) || !CommonUtils.notRequireVerified(context)) return;
                SignDoctorListBean.DoctorChooseBean bean = adapter.getItem(position);
                Intent intent = new Intent(context, SignSureActivity.class);
                intent.putExtra("org_id", bean.getOrg_id());
                intent.putExtra("doctor_id", bean.getDoctor_id());
                // The doctor's own site is sent as siteid, not the site this list was opened with.
                intent.putExtra("siteid", bean.getDoctor_site());
                backHelper.forward(intent);
            }

            @Override
            public void onChatClick(int position) {
                if (!CommonUtils.isLogin(backHelper)) return;
                String account = adapter.getItem(position).getIm_account();
                // Without an IM account the doctor cannot be messaged, so an alert is shown
                // instead of a chat session.
                if (TextUtils.isEmpty(account)) HSelector.alert(context, getString(R.string.doctor_is_not_online));
                else SessionHelper.startP2PSession(context, account);
            }

            @Override
            public void onClick(int position) {
                SignDoctorListBean.DoctorChooseBean bean = adapter.getItem(position);
                // Opening the doctor's page needs no login.
                DoctorActivity.start(context, bean.getDoctor_id(), bean.getDoctor_site(), bean.getOrg_id());
            }
        });
    }

    @Override
    public void setDoctorList(SignDoctorListBean bean) {
        // Cleared on the first answer, so later refreshes no longer show the full-screen progress
        // or error views.
        isFirst = false;
        // Every answer holds the whole list, so the old rows are always dropped first.
        adapter.clear();
        if (bean.getDoctor_choose() == null || bean.getDoctor_choose().isEmpty()) {
            easyRecyclerView.showEmpty();
            return;
        }
        adapter.addAll(bean.getDoctor_choose());
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner that the refresh listener started.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) easyRecyclerView.showError();
    }
}
