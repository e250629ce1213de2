/*
 * Lists the packages chosen on the buy page and lets the user toggle them, with the total redrawn
 * through the adapter's callback. Submit sends the still-chosen packages as JSON, together with
 * the team, organisation and doctor ids of the logged-in user, to the presenter's buyPackage. A
 * reply with status "1" opens PayActivity with the order number, price and payment code, and
 * closes this page.
 */
package com.dw.chopstickshealth.ui.service;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.iview.ServicePackageContract;
import com.dw.chopstickshealth.presenter.ServicePackagePresenterContract;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.utils.CalculateUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.img.Log;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选服务包页面
 */

public class ChosenServicePackagesActivity extends BaseMvpActivity<ServicePackageContract.PayServicePackageView, ServicePackagePresenterContract.PayServicePackagePresenter> implements ServicePackageContract.PayServicePackageView {
    @Override
    public ServicePackagePresenterContract.PayServicePackagePresenter initPresenter() {
        return new ServicePackagePresenterContract.PayServicePackagePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chose_servicepackage;
    }

    EasyRecyclerView easyRecyclerView;
    TextView servicePackagesTvTotalPrice;
    TextView servicePackagesTvSubmit;

    private ServicePackageAdapter adapter;
    private List<PersonOrgAllPackage.PackagesBean> packagesBeanList = new ArrayList<>();
    private List<PersonOrgAllPackage.PackagesBean> chosenList = new ArrayList<>();

    private String team_id;
    private String org_name;
    private String org_id;
    private String doctor_id;
    private String doctor_name;
    private int paymentcode;

    /**
     * Uses the adapter created in initView, so it must run after initView.
     */
    @Override
    protected void initListener() {
        adapter.setOnHandlerListener(new ServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onModifyPrice() {
                servicePackagesTvTotalPrice.setText(String.format("￥%s", getChoosePrice()));
            }
        });

    }

    @Override
    protected void initData() {
        // The list built by BuyServicePackagesActivity, cast back from Serializable; it is null if
        // the extra is absent.
        packagesBeanList = (List<PersonOrgAllPackage.PackagesBean>) getIntent().getSerializableExtra("packages");
        paymentcode = getIntent().getIntExtra("PAYMENTCODE",0);
    }

    @Override
    protected void initView() {
        easyRecyclerView.getRecyclerView().setNestedScrollingEnabled(false);//禁用嵌套滑动
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 5)));
        easyRecyclerView.setAdapter(adapter = new ServicePackageAdapter(context));
        adapter.clear();
        adapter.addAll(packagesBeanList);

        servicePackagesTvTotalPrice.setText(String.format("￥%s", getChoosePrice()));
        // Read once here; onViewClicked sends these values with the order.
        team_id = App.getInstance().user.getDoctor_team_id();
        org_name = App.getInstance().user.getOrg_name();
        org_id = App.getInstance().user.getDoctor_org_id();
        doctor_id = App.getInstance().user.getFamily_doctor_id();
        doctor_name = App.getInstance().user.getFamily_doctor_name();
    }

    /**
     * Sums the prices of the chosen rows across all adapter data with CalculateUtils.addPrice. For
     * example, chosen rows of 30 and 12.5 plus an unchosen row of 20 give 42.5.
     */
    public double getChoosePrice(){
        double ans = 0;
        for (PersonOrgAllPackage.PackagesBean packagesBean : adapter.getAllData()) {
            if (packagesBean.isChose()){
                ans = CalculateUtils.addPrice(ans,packagesBean.getPrice());
            }
        }

        return ans;
    }

    public void onViewClicked() {

        chosenList = adapter.getChooseData();
        // With nothing chosen, submit does nothing.
        if (chosenList.size() == 0) {
            return;
        }
        Log.i("ChosenPackages", GsonUtils.toJson(chosenList));
        // The presenter answers through payServicePackageSuccess or payServicePackageFail.
        presenter.buyPackage(GsonUtils.toJson(chosenList), team_id, org_name, org_id, doctor_id, doctor_name);
    }

    @Override
    public void payServicePackageFail(String errorReason) {

        //暂无操作

    }

    @Override
    public void payServicePackageSuccess(ServicePackagePayBean servicePackagePayBean) {

        // Only status "1" moves on to payment; any other reply leaves the user on this page.
        if (servicePackagePayBean != null && TextUtils.equals("1", servicePackagePayBean.getStatus())) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderNumber", servicePackagePayBean.getOrder_number());
            intent.putExtra("orderPrice", String.valueOf(servicePackagePayBean.getTotal_price()));
            intent.putExtra("PAYMENTCODE",paymentcode);
            backHelper.forwardAndFinish(intent);
        }


    }


}
