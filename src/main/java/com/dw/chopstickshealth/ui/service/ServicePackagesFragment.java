/*
 * Shows one list of service packages, passed in with a type string through the fragment arguments,
 * in an EasyRecyclerView backed by ServicePackageAdapter. newInstance must be used so that
 * initData finds both arguments, and initView has to run before initListener because the listener
 * is set on the adapter it creates. When the adapter reports a price change, the fragment sums the
 * prices of chosen packages and hands them with its type to the hosting
 * BuyServicePackagesActivity.
 */
package com.dw.chopstickshealth.ui.service;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.utils.CalculateUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.ui.BaseFragment;
import com.loper7.base.utils.DisplayUtil;

import java.io.Serializable;
import java.util.List;

import butterknife.BindView;

public class ServicePackagesFragment extends BaseFragment {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private List<PersonOrgAllPackage.PackagesBean> packagesBeanList;
    private String type;
    private ServicePackageAdapter adapter;

    public static ServicePackagesFragment newInstance(String type, List<PersonOrgAllPackage.PackagesBean> packagesBeanList) {
        Bundle args = new Bundle();
        args.putString("type", type);
        // The cast requires the given list to implement Serializable, as ArrayList does; any other
        // list throws ClassCastException here.
        args.putSerializable("packages", (Serializable) packagesBeanList);
        ServicePackagesFragment fragment = new ServicePackagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_service_packages;
    }

    @Override
    protected void initData() {
        // Keys must match those written in newInstance.
        type = getArguments().getString("type");
        packagesBeanList = (List<PersonOrgAllPackage.PackagesBean>) getArguments().getSerializable("packages");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround),
                DisplayUtil.dip2px(context, 5)));
        easyRecyclerView.setAdapter(adapter = new ServicePackageAdapter(context));
        adapter.clear();
        adapter.addAll(packagesBeanList);
    }

    @Override
    protected void initListener() {
        adapter.setOnHandlerListener(new ServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onModifyPrice() {
                // getActivity is null after detach, so the callback then does nothing; the cast
                // assumes the host is always BuyServicePackagesActivity.
                BuyServicePackagesActivity activity = (BuyServicePackagesActivity) getActivity();
                if (activity != null) {
                    activity.modifyTotalPrice(type, getChoosePrice());
                }
            }
        });
    }

    public List<PersonOrgAllPackage.PackagesBean> getChooseData() {
        return adapter.getChooseData();
    }

    /**
     * Adds the stored price of each chosen package through CalculateUtils.addPrice, e.g. chosen
     * prices 30 and 12.5 give addPrice(addPrice(0, 30), 12.5); with none chosen the result stays
     * 0.
     */
    public double getChoosePrice() {
        double choosePrice = 0;
        for (PersonOrgAllPackage.PackagesBean bean : adapter.getAllData()) {
            if (bean.isChose()) choosePrice = CalculateUtils.addPrice(choosePrice, bean.getPrice());
        }
        return choosePrice;
    }
}
