/*
 * Shows the service packages for one signing, identified by the "sign_no" intent extra. initView
 * sets up the list and, while isFirst is set, asks the presenter for the packages. Pull-to-refresh
 * repeats the same request. setServicePackages replaces the list and clears isFirst, which
 * otherwise makes showLoading show the recycler's progress view.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.servicepackage.signed.SignedServicePackageAdapter;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rxmvp.basemvp.BaseMvpActivity;

public class AgreementServicePackagesActivity extends BaseMvpActivity<MyContract.AgreementServicePackagesView, MyPresenterContract.AgreementServicePackagesPresenter> implements MyContract.AgreementServicePackagesView {
    EasyRecyclerView recycler;
    private String sign_no;
    SignedServicePackageAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement_service_packages;
    }

    @Override
    protected void initData() {
        // Must be read before initView, which sends it in the first request.
        sign_no = getIntent().getStringExtra("sign_no");
    }

    @Override
    protected void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setRefreshingColor(ContextCompat.getColor(context, R.color.colorAccent));
        recycler.setAdapter(adapter = new SignedServicePackageAdapter(context, false));
        // Guarded by isFirst so that calling initView again does not request again once data has
        // arrived.
        if (isFirst) {
            presenter.getPersonSignV2Package(sign_no);
        }
    }

    @Override
    protected void initListener() {
        // Refresh reloads with the same sign_no and relies on hideLoading to stop the spinner.
        recycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getPersonSignV2Package(sign_no);
            }
        });
    }

    @Override
    public MyPresenterContract.AgreementServicePackagesPresenter initPresenter() {
        return new MyPresenterContract.AgreementServicePackagesPresenter();
    }

    @Override
    public void setServicePackages(PersonOrgAllPackage personPackage) {
        isFirst = false;
        // A null response keeps the current rows; otherwise the list is cleared before adding, so
        // refreshes do not duplicate packages.
        if (personPackage != null) {
            adapter.clear();
            adapter.addAll(personPackage.getPackages());
        }
    }

    @Override
    public void showLoading() {
        // Full progress view only before the first data; during a refresh the swipe spinner is the
        // only indicator.
        if (recycler != null && isFirst)
            recycler.showProgress();
    }

    @Override
    public void hideLoading() {
        if (recycler != null)
            recycler.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        // The error view replaces the list on any network failure, even after data has loaded.
        if (recycler != null)
            recycler.showError();
    }

}
