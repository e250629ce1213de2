/*
 * Shows readings from one device in a tabbed pager that holds a single heart-rate page. initData
 * reads the MAC, password and fromType extras and registers the HeartbeatFragment. initView puts
 * the pages into the pager. initListener creates the IH1Device, connects it to the Bluetooth
 * device with the given MAC, and forwards ECG heart-rate events to the fragment. onDestroy shuts
 * down the connector and frees the device, each only if it was created.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.bluetooth.BluetoothAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dw.chopstickshealth.R;
import com.ellelor.IH1Connector;
import com.ellelor.IH1Device;
import com.ellelor.IH1Handler;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The readings of one bound device (extras "bt_mac", "bt_pwd", and "fromType" "1" from the device
 * lists), one page per reading. The portable monitor's pages are filled by its connection
 * (com.ellelor); where its native parser "ihealth" cannot load, the screen says so and stays empty.
 */
public class DeviceDataActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    private String btMac;
    private String btPwd;
    private String fromType;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Kept as a field so the device callback pushes readings into the same fragment the pager
     * shows.
     */
    private HeartbeatFragment heartbeat = new HeartbeatFragment();
    private IH1Connector connector;
    private IH1Device device;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_data;
    }

    @Override
    protected void initData() {
        btMac = getIntent().getStringExtra("bt_mac");
        btPwd = getIntent().getStringExtra("bt_pwd");
        fromType = getIntent().getStringExtra("fromType");
        fragments.add(heartbeat);
        titles.add("心率");
    }

    @Override
    protected void initView() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        // If this fails, the method returns before connector is created, so onDestroy finds both
        // fields null and skips cleanup.
        try {
            device = new IH1Device();
        } catch (LinkageError e) {
            // The first try throws UnsatisfiedLinkError, later ones NoClassDefFoundError.
            showMessage("无法读取监护仪数据");
            return;
        }
        // getRemoteDevice rejects a malformed address, so a missing or invalid bt_mac extra throws
        // here.
        connector = new IH1Connector(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btMac));
        device.setConnector(connector);
        device.setHandler(new IH1Handler() {
            @Override
            public void onEvent(int code, IH1Device device) {
                // Only heart-rate events are handled; events with any other code are ignored.
                if (code == IH1Device.EventTypeECGHeartRate)
                    heartbeat.setHeartbeat(device.getIntValue(IH1Device.ValueTypeECGHeartRate));
            }
        });
        // The handler is attached before start, so events from the new connection reach it.
        connector.start();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the early return in initListener.
        if (connector != null) connector.shutdown();
        if (device != null) device.free();
        super.onDestroy();
    }
}
