/*
 * Hosts three pages in a tabbed pager whose tabs use custom icon-and-text views, and lets a title
 * bar menu send a chosen date range to the current page. initData must run before initView: it
 * reads the intent's type and builds the fragment and title lists that initView hands to the
 * adapter. initView then links the tabs to the pager and only after that installs the custom tab
 * views. The tab listener swaps icons and colours, toggles the menu and records nowFragment, which
 * the menu's date callback writes to. The fragments, titles and both icon arrays are matched by
 * index 0 to 2.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.health.plan.HealthDetectDataFragment;
import com.dw.chopstickshealth.widget.HSelector;
import com.from.view.swipeback.ISwipeBack;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HealthManageActivity extends BaseActivity implements ISwipeBack {

    @BindView(R.id.healthManage_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthManage_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthManage_viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Page that receives the date range from the title bar menu; it is assigned only when the
     * second or third tab is selected and stays null until then.
     */
    private BaseHealthManageFragment nowFragment;
    /**
     * Icons for unselected tabs, in the same index order as fragments and titles; tabIconsSelected
     * below holds the selected versions.
     */
    private int[] tabIcons = {
            R.mipmap.ic_health_manage_monitor_normal,
            R.mipmap.ic_health_manage_report_normal,
            R.mipmap.ic_health_manage_device_normal
    };
    private int[] tabIconsSelected = {
            R.mipmap.ic_health_manage_monitor_selected,
            R.mipmap.ic_health_manage_report_selected,
            R.mipmap.ic_health_manage_device_selected
    };
    /**
     * Intent extra that picks the title bar text and is passed to the second page; getStringExtra
     * returns null when the extra is absent, so this can become null.
     */
    private String type = "";


    @Override
    protected void initData() {
        // Must be read before initFragments, which passes it to MissionFragment.
        type = getIntent().getStringExtra("type");
        initFragments();
    }

    @Override
    protected void initView() {
        // TextUtils.equals accepts null: type "look" gives the first title, and any other value,
        // null included, gives the second.
        titleBar.setNameText(TextUtils.equals("look", type) ? "报告查阅" : "自助服务");
        // With three pages, a limit of two keeps every page alive, so switching tabs never
        // rebuilds a fragment and nowFragment keeps pointing at an attached page.
        viewPager.setOffscreenPageLimit(2); //预加载数量
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views must
        // be installed after it or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The picked start and end times go to whichever page nowFragment holds when the
                // pick is made.
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseDate() {
                    @Override
                    public void onChooseDate(String startTime, String endTime) {
                        nowFragment.setLineTime(startTime, endTime);
                    }
                });
            }
        });
        // Selection and unselection each restyle their own tab; reselecting the current tab
        // changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Titles are added in the same order as fragments, so the adapter position, the title and the
     * icon index all agree.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(new HealthDetectDataFragment());
        fragments.add(MissionFragment.newInstance(type));
        fragments.add(DeviceFragment.newInstance());
        titles.add("健康监测");
        titles.add("自助报告");
        titles.add("我的设备");
    }


    /**
     * Expects exactly three tabs, which holds because the adapter was given three fragments.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));
        tabLayout.getTabAt(2).setCustomView(getTabView(2));
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.txt_title);
        textView.setText(titles.get(position));
        ImageView imageView = view.findViewById(R.id.img_title);
        imageView.setImageResource(tabIcons[position]);
        // The pager starts on page 0, so only the first tab is drawn selected at creation; later
        // changes go through changeTabSelect and changeTabNormal.
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            imageView.setImageResource(tabIconsSelected[position]);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorGray78));
            imageView.setImageResource(tabIcons[position]);
        }
        return view;
    }

    /**
     * Finds the tab's index from its title text, not its position. The first title hides the menu
     * and leaves nowFragment as it is, the second maps to index 1, and any other title falls
     * through to index 2. Both later pages are cast to BaseHealthManageFragment so the menu can
     * call setLineTime on them.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView imageView = view.findViewById(R.id.img_title);
        TextView textView = view.findViewById(R.id.txt_title);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        switch (textView.getText().toString()) {
            case "健康监测":
                titleBar.setMenuVisible(View.GONE);
                imageView.setImageResource(tabIconsSelected[0]);
                viewPager.setCurrentItem(0);
                break;
            case "自助报告":
                titleBar.setMenuVisible(View.VISIBLE);
                imageView.setImageResource(tabIconsSelected[1]);
                viewPager.setCurrentItem(1);
                nowFragment = (BaseHealthManageFragment) fragments.get(1);
                break;
            default:
                titleBar.setMenuVisible(View.VISIBLE);
                imageView.setImageResource(tabIconsSelected[2]);
                viewPager.setCurrentItem(2);
                nowFragment = (BaseHealthManageFragment) fragments.get(2);
                break;
        }
    }

    /**
     * Returns a tab to grey text and its normal icon, again choosing the index by title text, with
     * index 2 as the fallback.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView imageView = view.findViewById(R.id.img_title);
        TextView textView = view.findViewById(R.id.txt_title);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorGray78));
        switch (textView.getText().toString()) {
            case "健康监测":
                imageView.setImageResource(tabIcons[0]);
                break;
            case "自助报告":
                imageView.setImageResource(tabIcons[1]);
                break;
            default:
                imageView.setImageResource(tabIcons[2]);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_manage;
    }


    /**
     * Returning false turns the swipe-back gesture off for this screen.
     */
    @Override
    public boolean isEnableGesture() {
        return false;
    }
}
