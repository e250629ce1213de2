/*
 * Hosts the payment screen as two tabs in a ViewPager: unpaid invoices first and settled orders
 * second. initData builds matching fragment and title lists, and initView hands them to the pager
 * adapter and links the tabs to the pager, so initView relies on initData having run.
 */
package com.dw.chopstickshealth.ui.home.payment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dw.chopstickshealth.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：缴费界面
 */
public class PaymentActivity extends BaseActivity {


    TabLayout tabLayout;
    ViewPager viewPager;

    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initData() {
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(OrdersToBePaidFragment.newInstance());
        fragments.add(OrdersPaidFragment.newInstance());
        // Titles are matched to fragments by index, so both lists must keep the same order.
        titles.add("待结单据");
        titles.add("已结清单");
    }

    @Override
    protected void initView() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 exceeds the two pages, so both fragments stay alive once created instead of
        // being destroyed when off screen.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The screen opens on the unpaid-invoices tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }
}
