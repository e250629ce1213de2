/*
 * Builds a tabbed report screen. initData fills two parallel lists with four fragment pages and
 * their tab titles. initView hands both lists to a ViewPagerAdapter, attaches it to the ViewPager
 * and links the TabLayout to that pager. The title bar menu opens a date range chooser and shows
 * the chosen start and end in a snackbar.
 */
package com.dw.chopstickshealth.ui.health.report;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.SnackbarUtil;
import com.loper7.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HealthReportActivity extends BaseActivity {


    @BindView(R.id.healthManage_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthManage_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthManage_viewPager)
    ViewPager viewPager;


    /**
     * Parallel with titles: the title at index i labels the fragment at index i, so both lists
     * must keep the same length and order.
     */
    private List<Fragment> fragments;

    private List<String> titles;

    private ViewPagerAdapter pagerAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void initData() {
        initFragments();
    }


    @Override
    protected void initView() {
        titleBar.setNameText("报告查阅");
        // With four pages and a limit of three, every page is within three of any current page
        // (from page 0, pages 1 to 3 are kept), so no created page is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        // Reads the lists built by initFragments, so initData must have run before initView;
        // otherwise the adapter gets null lists.
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseDate() {
                    @Override
                    public void onChooseDate(String start, String end) {
                        SnackbarUtil.ShortSnackbar(titleBar, start + "至" + end, SnackbarUtil.defaultX).show();
                    }
                });
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with a tapped tab; unselecting or reselecting a tab does
                // nothing.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //初始化所有Fragment和标题
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // The four pages are separate instances of the same fragment created without arguments.
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        titles.add("全部");
        titles.add("门诊记录");
        titles.add("住院记录");
        titles.add("体检记录");
    }
}
