/*
 * Shows the user's registered devices in a pull-to-refresh list fed by a DeviceDataPresenter.
 * initView sets up the title bar and list and asks the presenter for devices; the presenter
 * answers through setDeviceList and the loading callbacks. The title bar's menu opens a dialog
 * that leads to one of two add-device screens, and tapping a row opens DeviceDataActivity with
 * that device's address and password. The inherited isFirst flag picks between a full-screen
 * progress or error view on the first load and the swipe spinner after it.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.BluetoothAdapter;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.my.device.haotang.SearchDeviceActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.widget.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.List;

public class DeviceListActivity extends BaseMvpActivity<MyContract.deviceDataView, MyPresenterContract.DeviceDataPresenter> implements MyContract.deviceDataView {


    /**
     * Filled by DeviceListActivity_ViewBinding before initView runs.
     */
    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;
    private BluetoothAdapter adapter;


    /**
     * Required by the view contract; this screen does nothing when a device is added or data is
     * uploaded.
     */
    @Override
    public void addDeviceSuccess() {

    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public MyPresenterContract.DeviceDataPresenter initPresenter() {
        return new MyPresenterContract.DeviceDataPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setNameText("设备列表");
        // Turns on the title bar's text menu, labelled "Add", whose click is handled in
        // initListener.
        titleBar.setMenuVisible(0);
        titleBar.setMenuText("添加");
        titleBar.setMenuColor(R.color.colorTextBlack);
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new BluetoothAdapter(context));
        // The first load shows its progress through showLoading, so the swipe spinner starts off.
        easyRecyclerView.setRefreshing(false);
        presenter.getDeviceList();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads the whole list, which setDeviceList then replaces
                // rather than appends to.
                presenter.getDeviceList();

            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The order of these two labels must match the position checks below.
                String [] data = new String[]{"偏携式多功能监护仪","好糖™血糖仪"};
                new XPopup.Builder(context).asCenterList("请选择添加的设备类型", data, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Position 0 goes to AddDeviceActivity, position 1 to
                        // SearchDeviceActivity; any other position does nothing.
                        if(position==0){
                            backHelper.forward(AddDeviceActivity.class);
                        }else if(position==1){
                            backHelper.forward(SearchDeviceActivity.class);
                        }
                    }
                }).show();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, DeviceDataActivity.class);
                // DeviceDataActivity reads the device from these extras, so the keys "bt_mac",
                // "bt_pwd" and "fromType" must match what it expects.
                intent.putExtra("bt_mac",adapter.getItem(position).getDevice_mac());
                intent.putExtra("bt_pwd",adapter.getItem(position).getDevice_pass());
                intent.putExtra("fromType","1");
                backHelper.forward(intent);
            }
        });

    }

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> data) {
        // Any reply, even an empty one, ends the first-load phase, so later loading and network
        // errors use the swipe spinner instead of full-screen views.
        isFirst = false;
        if(data != null && data.size()>0){

        }else{
            adapter.showNoMore();
        }
        // Clearing before adding makes each response replace the rows, so a refresh never
        // duplicates devices.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void showLoading() {
        if(isFirst){
            easyRecyclerView.showProgress();
        }else {
            // The spinner is switched on only when it is not already showing and the page is 1;
            // for example, a pull to refresh already shows it, so only a load started in code
            // turns it on here.
            if(!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1){
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // After the first successful reply a network failure keeps the existing rows on screen
        // rather than showing the error view.
        if (isFirst){
            easyRecyclerView.showError();
        }
    }


}
