package com.dw.chopstickshealth.ui.my.device;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dw.chopstickshealth.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The readings of one bound device (extras "bt_mac", "bt_pwd", and "fromType" "1" from the device
 * lists), one page per reading. The portable monitor's pages are filled by its connection
 * (com.ellelor), whose parser is a native part not present here, so the pages start empty.
 */
public class DeviceDataActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    private String btMac;
    private String btPwd;
    private String fromType;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_data;
    }

    @Override
    protected void initData() {
        btMac = getIntent().getStringExtra("bt_mac");
        btPwd = getIntent().getStringExtra("bt_pwd");
        fromType = getIntent().getStringExtra("fromType");
        fragments.add(new HeartbeatFragment());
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
    }
}
