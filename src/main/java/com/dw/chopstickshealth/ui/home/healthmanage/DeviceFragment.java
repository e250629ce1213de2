/*
 * Health-management tab with two lists: the user's devices and paged device readings filtered by a
 * time range. The first lazy load asks for the device list and page 1 of readings. setLineTime and
 * pull-to-refresh start again at page 1 with the current range. setDeviceData clears the readings
 * on page 1, appends the new items, and then either marks the end or adds a load-more listener
 * that fetches the next page. While isFirst is set, progress and errors show inside the readings
 * list; after that, the swipe spinner is used.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.BluetoothAdapter;
import com.dw.chopstickshealth.adapter.HealthManageDeviceAdapter;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.my.device.DeviceDataActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

public class DeviceFragment extends BaseHealthManageFragment<HealthManageContract.DeviceView, HealthManagePresenterContract.DevicePresenter> implements HealthManageContract.DeviceView {

    /**
     * These start empty until setLineTime stores a range, and are sent unchanged with every
     * readings request, including load-more pages.
     */
    private String startTime = "";
    private String endTime = "";

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    /**
     * The three views are bound by DeviceFragment_ViewBinding; the two adapters are created in
     * initView.
     */
    EasyRecyclerView easyRecyclerView;
    FloatingActionButton actionButton;
    EasyRecyclerView deviceEasyRecyclerView;
    HealthManageDeviceAdapter adapter;
    BluetoothAdapter deviceAdapter;

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> data) {
        isFirst = false;
        // The device list is hidden when the result is null or empty, and shown otherwise.
        if (data != null && data.size() > 0) {
            deviceEasyRecyclerView.setVisibility(View.VISIBLE);
        } else {
            deviceEasyRecyclerView.setVisibility(View.GONE);
        }
        deviceAdapter.clear();
        deviceAdapter.addAll(data);
    }

    @Override
    public HealthManagePresenterContract.DevicePresenter initPresenter() {
        return new HealthManagePresenterContract.DevicePresenter();
    }

    @Override
    public void showLoading() {
        // After the first load, the swipe spinner is turned on only for page 1 and only if it is
        // not already spinning, so load-more requests do not show it.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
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
    public void noNetWork() {
        super.noNetWork();
        if (isFirst&&easyRecyclerView!=null) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void apiException(ApiException e) {
        // Error views replace the list only on the first load; later failures leave the shown data
        // in place.
        if (isFirst&&easyRecyclerView!=null) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The floating action button is hidden on this tab.
        actionButton.hide();
        deviceEasyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        deviceEasyRecyclerView.setAdapter(deviceAdapter = new BluetoothAdapter(context));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new HealthManageDeviceAdapter(context));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                presenter.getDeviceData(page, startTime, endTime);
            }
        });

        deviceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens DeviceDataActivity with the tapped device's MAC and password.
                Intent intent = new Intent(context, DeviceDataActivity.class);
                intent.putExtra("bt_mac", deviceAdapter.getItem(position).getDevice_mac());
                intent.putExtra("bt_pwd", deviceAdapter.getItem(position).getDevice_pass());
                intent.putExtra("fromType", "1");
                backHelper.forward(intent);
            }
        });

    }

    @Override
    protected void setLineTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // The range is stored so that the load-more calls built in setDeviceData keep using it.
        isRefresh = true;
        page = 1;
        presenter.getDeviceData(page, startTime, endTime);
    }

    @Override
    public void setDeviceData(UserIndidataBean bean) {
        isFirst = false;
        // Pages hold 10 items. For example, with total 25, page 1 (25 > 10) and page 2 (25 > 20)
        // add a load-more listener, and page 3 (25 <= 30) shows no-more. With total 0, page 1
        // clears the list and shows no-more.
        int total = bean.getTotal();
        if (page <= 1) {
            adapter.clear();
        }
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(bean.getItems());
            adapter.addAll((UserIndidataBean.ItemsBean[]) null);
        } else {
            adapter.addAll(bean.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // The page counter is incremented before the call, so page already holds the
                    // requested page when setDeviceData checks it.
                    isRefresh = false;
                    presenter.getDeviceData(++page, startTime, endTime);
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        // This loads only while isFirst is set; setDeviceList or setDeviceData clears it, so
        // returning to the tab does not load again once a result has arrived.
        if (isFirst) {
            presenter.getDeviceList();
            page = 1;
            presenter.getDeviceData(page, startTime, endTime);
        }
    }
}
