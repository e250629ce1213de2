/*
 * One list screen with two modes, chosen by the jump extra. In "select" mode it loads the packages
 * of the org_id organisation and shows the submit button; with any other value it loads nearby
 * packages. Both answers pass through showPackages, which replaces the adapter contents. Tapping a
 * row opens its link page, and submitting returns the adapter's chosen packages to the caller.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ServicePackageAdapter;
import com.dw.chopstickshealth.bean.LocationPackageBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务包列表。jump = "select"：机构（org_id）内的服务包可勾选，确定后以结果码1024带回 "packages"；
 * jump = "disappear"：附近的服务包，只能查看详情。
 */
public class ServicePackageActivity extends BaseMvpActivity<CommunityContract.SelectServicePackageView, CommunityPresenterContract.SelectServicePackagePresenter> implements CommunityContract.SelectServicePackageView {

    private EasyRecyclerView easyRecyclerView;
    private TextView tvSubmit;
    private ServicePackageAdapter adapter;
    private String orgId;
    private String jump;

    @Override
    public CommunityPresenterContract.SelectServicePackagePresenter initPresenter() {
        return new CommunityPresenterContract.SelectServicePackagePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_package;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        jump = getIntent().getStringExtra("jump");
    }

    @Override
    protected void initView() {
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        tvSubmit = findViewById(R.id.servicePackage_tv_submit);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setAdapter(adapter = new ServicePackageAdapter(context));
        // Pull-to-refresh is turned off, so the list loads once each time the screen opens.
        easyRecyclerView.getSwipeToRefresh().setEnabled(false);
        // Only the select mode can return a choice, so only that mode shows the submit button.
        tvSubmit.setVisibility(TextUtils.equals(jump, "select") ? View.VISIBLE : View.GONE);
        loadData();
    }

    private void loadData() {
        // TextUtils.equals treats a null jump like any other value that is not "select", so it
        // loads nearby packages.
        if (TextUtils.equals(jump, "select")) presenter.getServicePackage(orgId);
        else presenter.getLocationPackage(1);
    }

    @Override
    protected void initListener() {
        adapter.setOnHandlerListener(new ServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onClick(int pos) {
                String url = adapter.getItem(pos).getLinkurl();
                // A row without a link does nothing when tapped.
                if (!TextUtils.isEmpty(url)) WebActivity.openWeb(context, url);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrgAllPackageBean.PackagesBean> packages = adapter.getChooseData();
                // An empty choice keeps the screen open and shows a prompt.
                if (packages.isEmpty()) {
                    showMessage("请选择服务包");
                    return;
                }
                Intent intent = new Intent();
                // The chosen list goes into the intent as a Serializable extra under "packages",
                // and it is set together with result code 1024 before the screen is left.
                intent.putExtra("packages", (Serializable) packages);
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }

    private void showPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        // The first answer clears isFirst, so later progress and error calls do not replace the
        // list with full-screen views.
        isFirst = false;
        adapter.clear();
        if (packages == null || packages.isEmpty()) {
            easyRecyclerView.showEmpty();
            return;
        }
        adapter.addAll(packages);
    }

    @Override
    public void setLocationPackage(LocationPackageBean bean) {
        showPackages(bean.getItems());
    }

    @Override
    public void setServicePackage(OrgAllPackageBean bean) {
        showPackages(bean.getPackages());
    }

    /**
     * Purchases are not handled on this screen, so this callback does nothing.
     */
    @Override
    public void buyServicePackage(ServicePackagePayBean servicePackagePayBean) {
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-screen error appears only before the first answer.
        if (isFirst) easyRecyclerView.showError();
    }
}
