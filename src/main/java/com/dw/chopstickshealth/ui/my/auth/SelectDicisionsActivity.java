/*
 * Lets the user pick an administrative area one level at a time and returns the chain of codes to
 * the calling screen. Each level is a tab. Selecting a tab asks the presenter for the child
 * entries of the level above it. Clicking an entry stores it as that tab's tag, then adds and
 * selects the next tab until index divisionsMax is filled. The starting tabs are prefilled from a
 * passed-in code or from a one-shot AMap location, both resolved through getAdInfosByAdcode into
 * setAdInfosByAdcode, and currentDivision, shared by all these paths, tracks which tab the next
 * click fills.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DicisionsAdapter;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.List;

import butterknife.BindView;

public class SelectDicisionsActivity extends BaseMvpActivity<MyContract.DicisionsView, MyPresenterContract.DicisionsPresenter> implements MyContract.DicisionsView {

    /**
     * Intent extra keys written by start and read back in initData; both sides must use the same
     * constants.
     */
    private static final String EXTRA_DIVISIONS_MAX = "EXTRA_DIVISIONS_MAX";
    private static final String EXTRA_IS_HOUSEHOLD = "EXTRA_IS_HOUSEHOLD";
    private static final String EXTRA_NEIGH_CODE = "EXTRA_NEIGH_CODE";
    private static final String EXTRA_DOCTOR_SITE_ID = "EXTRA_DOCTOR_SITE_ID";
    private static final String EXTRA_JUMP = "EXTRA_JUMP";
    private static final String EXTRA_AD_LEVEL = "EXTRA_AD_LEVEL";
    private static final String EXTRA_NEAR = "EXTRA_NEAR";


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.easy_recycler_view)
    EasyRecyclerView easyRecyclerView;
    private DicisionsAdapter adapter;
    /**
     * Level string sent with neighCode to getAdInfosByAdcode; falls back to "0" when the extra is
     * empty.
     */
    private String adLevel;
    /**
     * When true, a three-bean located chain leaves the third tab selected instead of adding a
     * placeholder tab after it.
     */
    private boolean near;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Read with default true; only when false does the final pick require a site id.
     */
    private boolean isHouseHoldAddress;
    /**
     * Index of the tab that the next list click fills; set by getCurrentDivision and the tab
     * builders, and advanced by onItemClick.
     */
    private int currentDivision = 0;

    /**
     * Opens the picker for a result. The caller gets result code 1024 with addressCodes,
     * addressDesc and residents extras, plus the extras it sent, because the result reuses this
     * launch intent.
     */
    public static void start(Activity context, int divisionsMax, boolean isHouseHold, String neighCode, String doctorSiteId, String jump, int requestCode, String level, boolean near) {
        Intent intent = new Intent();
        intent.setClass(context, SelectDicisionsActivity.class);
        intent.putExtra(EXTRA_DIVISIONS_MAX, divisionsMax);
        intent.putExtra(EXTRA_IS_HOUSEHOLD, isHouseHold);
        intent.putExtra(EXTRA_NEIGH_CODE, neighCode);
        intent.putExtra(EXTRA_DOCTOR_SITE_ID, doctorSiteId);
        intent.putExtra(EXTRA_JUMP, jump);
        intent.putExtra(EXTRA_AD_LEVEL, level);
        intent.putExtra(EXTRA_NEAR, near);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Stops the client as soon as any callback arrives, so no further fixes trigger more
            // lookups.
            mLocationClient.stopLocation();
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // On success, resolves the located adcode to its chain of parent areas; the
                    // level here is fixed at "4" rather than taken from adLevel.
                    presenter.getAdInfosByAdcode(amapLocation.getAdCode(), "4");
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // On failure, falls back to a single placeholder tab at index 0. Adding it
                    // selected runs onTabSelected, which loads the top-level list. A null location
                    // leaves the screen with no tabs.
                    currentDivision = 0;
                    tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                    tabLayout.getTabAt(currentDivision).setText("请选择");
                }
            }
        }
    };

    /**
     * Index of the last level to pick; a click while currentDivision equals it completes the
     * selection. A missing extra gives 0, so the first click finishes.
     */
    private int divisionsMax = 0;
    private String neighCode = "";
    /**
     * Site id found during the final pick. It keeps its value across clicks, because the loop only
     * overwrites it with non-empty ids.
     */
    private String siteid = "";
    private String doctorSiteId = "";
    private String jump = "";

    @Override
    protected void initData() {
        divisionsMax = getIntent().getIntExtra(EXTRA_DIVISIONS_MAX, 0);
        isHouseHoldAddress = getIntent().getBooleanExtra(EXTRA_IS_HOUSEHOLD, true);
        doctorSiteId = getIntent().getStringExtra(EXTRA_DOCTOR_SITE_ID);
        jump = getIntent().getStringExtra(EXTRA_JUMP);
        neighCode = getIntent().getStringExtra(EXTRA_NEIGH_CODE);
        adLevel = getIntent().getStringExtra(EXTRA_AD_LEVEL);
        near = getIntent().getBooleanExtra(EXTRA_NEAR, false);
        // An empty or missing level falls back to "0".
        if (TextUtils.isEmpty(adLevel)) {
            adLevel = "0";
        }
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Half-dip divider in the background colour between rows.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.5f)));
        easyRecyclerView.setAdapter(adapter = new DicisionsAdapter(context));

        // A passed code prefills the tabs from the server; without one, the device location
        // supplies the code.
        if (neighCode != null && !TextUtils.isEmpty(neighCode)) {
            presenter.getAdInfosByAdcode(neighCode, adLevel);
        } else {
            //初始化定位
            mLocationClient = new AMapLocationClient(context);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();

            // One-shot location, so onLocationChanged is expected once per start.
            mLocationOption.setOnceLocation(true);

            mLocationClient.setLocationOption(mLocationOption);
            //设置网络请求超时时间,单位毫秒
            mLocationOption.setHttpTimeOut(10000);
            //设置定位模式为低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);

            // Stops any running request before starting a fresh one.
            mLocationClient.stopLocation();

            //启动定位
            mLocationClient.startLocation();
        }

    }

    @Override
    protected void initListener() {
        // Pull to refresh reloads the list for the tab currently being filled.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDicisions(getCurrentDivision(currentDivision));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a level clears its earlier pick: the tab reverts to the placeholder
                // and loses its tag.
                tab.setText("请选择");
                tab.setTag(null);
                int tabCount = tabLayout.getTabCount();
                int selectedCount = tab.getPosition() + 1;
                // Removes every tab after the selected one, starting from the end so lower indices
                // stay valid. Example: with four tabs and position 1 selected, selectedCount is 2,
                // so index 3 and then index 2 are removed, leaving tabs 0 and 1.
                for (int i = tabCount - selectedCount; i > 0; i--) {
                    tabLayout.removeTabAt(tab.getPosition() + i);
                }
                // Stale child rows are cleared only when tabs were actually removed, the tab is
                // not the first, and a list has already loaded.
                if (tab.getPosition() > 0) {
                    if (!isFirst && tabCount > selectedCount) {
                        adapter.clear();
                    }
                }

                // Fetches the entries for this level using the code on the tab before it;
                // getCurrentDivision also moves currentDivision here.
                presenter.getDicisions(getCurrentDivision(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Pulls currentDivision back by one if it points past the last tab, so getTabAt
                // below finds a tab.
                if (currentDivision >= tabLayout.getTabCount()) {
                    currentDivision--;
                }

                if (position < 0 || adapter.getItem(position) == null) {
                    return;
                }


                // The clicked entry becomes this level's pick. Its name becomes the label, and the
                // bean itself is kept as the tag for later code lookups.
                tabLayout.getTabAt(currentDivision).setText(adapter.getItem(position).getCoding_name());
                tabLayout.getTabAt(currentDivision).setTag(adapter.getItem(position));

                // Below the last level, moves on. Adding the new tab selected runs onTabSelected,
                // which loads the children of the entry just picked. An existing tab at the next
                // index is reused as is.
                if (currentDivision < divisionsMax) {
                    currentDivision++;
                    if (tabLayout.getTabAt(currentDivision) == null) {
                        tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                        tabLayout.getTabAt(currentDivision).setText("请选择");
                    }
                } else {
                    // Final level: collects one entry per level from tabs 0 to divisionsMax into
                    // arrays sized divisionsMax + 1.
                    String[] addressCodes = new String[divisionsMax + 1];
                    String[] addressSiteIds = new String[divisionsMax + 1];
                    String residents = "";
                    StringBuilder addressDesc = new StringBuilder();

                    // Nothing is returned unless every level up to divisionsMax has a tab.
                    if (tabLayout.getTabCount() >= divisionsMax + 1) {
                        for (int i = 0; i < divisionsMax + 1; i++) {
                            // Each tab in this range must carry a CodingBean tag here.
                            DicionsBean.CodingBean tag = (DicionsBean.CodingBean) tabLayout.getTabAt(i).getTag();
                            // Names of all levels except the last are joined without separators
                            // into addressDesc; the last level's name goes alone into residents.
                            // Example: divisionsMax 4 gives five tabs, with names 0 to 3 in
                            // addressDesc and name 4 in residents.
                            if (i < divisionsMax) {
                                addressDesc.append(tag.getCoding_name());
                            }
                            if (i == divisionsMax) {
                                residents = tag.getCoding_name();
                            }
                            addressCodes[i] = tag.getCoding_id();
                            addressSiteIds[i] = tag.getSiteid();
                        }
                        // Non-household addresses must map to a service site before the result is
                        // returned.
                        if (!isHouseHoldAddress) {
                            // The last non-empty site id wins, which is the deepest level that has
                            // one.
                            for (String  id: addressSiteIds) {
                                if(!TextUtils.isEmpty(id)){
                                    siteid = id;
                                }
                            }
                            // For the "sign" flow, the site must also match the doctor's site
                            // passed in. Either failure shows a message and keeps the picker open.
                            if (TextUtils.equals(jump, "sign")) {
                                if (TextUtils.isEmpty(siteid)) {
                                    showMessage("该区域暂未开通服务");
                                    return;
                                } else {
                                    if (!TextUtils.equals(doctorSiteId, siteid)) {
                                        showMessage("您申请的家庭医生，不属于该地区,请重新选择");
                                        return;
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(siteid)) {
                                    showMessage("该区域暂未开通服务");
                                    return;
                                }
                            }
                        }

                        // Reuses the launch intent, so the result also carries the original
                        // extras. It returns with code 1024 and leaves through backHelper.
                        Intent intent = getIntent();
                        intent.putExtra("addressCodes", addressCodes);
                        intent.putExtra("addressDesc", addressDesc.toString());
                        intent.putExtra("residents", residents);
                        setResult(1024, intent);
                        backHelper.backward();
                    }
                }

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_divisions;
    }

    @Override
    public MyPresenterContract.DicisionsPresenter initPresenter() {
        return new MyPresenterContract.DicisionsPresenter();
    }

    @Override
    public void setDicisionsList(List<DicionsBean.CodingBean> list) {
        // The first successful load ends the first-load state. After it, loading uses the refresh
        // spinner and network errors no longer replace the list.
        isFirst = false;
        // Replaces the list rather than appending, then scrolls back to the top.
        adapter.clear();
        adapter.addAll(list);
        easyRecyclerView.scrollToPosition(0);
    }

    @Override
    public void setAdInfosByAdcode(List<DicionsBean.CodingBean> list) {
        // Buckets the returned chain by adlevel 0 to 4. A later bean of the same level overwrites
        // an earlier one, and other levels are ignored.
        DicionsBean.CodingBean provinceBean = null;
        DicionsBean.CodingBean cityBean = null;
        DicionsBean.CodingBean countyBean = null;
        DicionsBean.CodingBean roadBean = null;
        DicionsBean.CodingBean communityBean = null;
        for (DicionsBean.CodingBean bean : list) {
            if (bean.getAdlevel() == 0) {
                provinceBean = bean;
            } else if (bean.getAdlevel() == 1) {
                cityBean = bean;
            } else if (bean.getAdlevel() == 2) {
                countyBean = bean;
            } else if (bean.getAdlevel() == 3) {
                roadBean = bean;
            } else if (bean.getAdlevel() == 4) {
                communityBean = bean;
            }
        }
        // The number of beans, not the levels found, decides how many tabs are built.
        int count = list.size();
        // Builds tabs only when none exists at currentDivision, so a later response does not
        // duplicate them. Counts above five match no case and add no tabs.
        if (tabLayout.getTabAt(currentDivision) == null) {
            switch (count) {
                case 0:
                    // Empty chain: one placeholder tab, selected so the top-level list loads.
                    tabLayout.addTab(tabLayout.newTab(), 0, true);
                    tabLayout.getTabAt(currentDivision).setText("请选择");
                    break;
                case 1:
                    // Each case adds the known levels in order without selecting them, and selects
                    // only the last tab added. Adding a tab selected runs onTabSelected at once,
                    // which loads the children of the tab before it and resets the new tab to the
                    // placeholder. The lines after it then put back the bean's name and tag.
                    // Without a province bean, no tab is added.
                    if (provinceBean != null) {
                        currentDivision = 0;
                        tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                        tabLayout.getTabAt(currentDivision).setText(provinceBean.getCoding_name());
                        tabLayout.getTabAt(currentDivision).setTag(provinceBean);

                        currentDivision++;
                        tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                        tabLayout.getTabAt(currentDivision).setText("请选择");
                    }
                    break;
                case 2:
                    if (provinceBean != null) {
                        currentDivision = 0;
                        tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                        tabLayout.getTabAt(currentDivision).setText(provinceBean.getCoding_name());
                        tabLayout.getTabAt(currentDivision).setTag(provinceBean);

                        if (cityBean != null) {
                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                            tabLayout.getTabAt(currentDivision).setText(cityBean.getCoding_name());
                            tabLayout.getTabAt(currentDivision).setTag(cityBean);
                        } else {
                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                            tabLayout.getTabAt(currentDivision).setText("请选择");
                        }
                    }
                    break;
                // Example: beans for levels 0, 1 and 2 with near false give tabs for province,
                // city and county, plus a selected placeholder at index 3 that lists the county's
                // children.
                case 3:
                    if (provinceBean != null) {
                        currentDivision = 0;
                        tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                        tabLayout.getTabAt(currentDivision).setText(provinceBean.getCoding_name());
                        tabLayout.getTabAt(currentDivision).setTag(provinceBean);

                        if (cityBean != null) {
                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                            tabLayout.getTabAt(currentDivision).setText(cityBean.getCoding_name());
                            tabLayout.getTabAt(currentDivision).setTag(cityBean);

                            if (countyBean != null) {
                                // With near, the county tab itself is selected, so the list shows
                                // the city's counties. Its tag stays null until an entry is
                                // clicked.
                                if (near) {
                                    currentDivision++;
                                    tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                    tabLayout.getTabAt(currentDivision).setText(countyBean.getCoding_name());
                                } else {
                                    currentDivision++;
                                    tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                                    tabLayout.getTabAt(currentDivision).setText(countyBean.getCoding_name());
                                    tabLayout.getTabAt(currentDivision).setTag(countyBean);
                                    currentDivision++;
                                    tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                    tabLayout.getTabAt(currentDivision).setText("请选择");
                                }

                            } else {
                                currentDivision++;
                                tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                tabLayout.getTabAt(currentDivision).setText("请选择");
                            }
                        } else {
                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                            tabLayout.getTabAt(currentDivision).setText("请选择");
                        }
                    }
                    break;
                // Four beans stop at the road level, which is left selected so the list shows the
                // county's roads.
                case 4:
                    if (provinceBean != null) {
                        currentDivision = 0;
                        tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                        tabLayout.getTabAt(currentDivision).setText(provinceBean.getCoding_name());
                        tabLayout.getTabAt(currentDivision).setTag(provinceBean);

                        if (cityBean != null) {
                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                            tabLayout.getTabAt(currentDivision).setText(cityBean.getCoding_name());
                            tabLayout.getTabAt(currentDivision).setTag(cityBean);

                            if (countyBean != null) {
                                currentDivision++;
                                tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                                tabLayout.getTabAt(currentDivision).setText(countyBean.getCoding_name());
                                tabLayout.getTabAt(currentDivision).setTag(countyBean);

                                if (roadBean != null) {
                                    currentDivision++;
                                    tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                    tabLayout.getTabAt(currentDivision).setText(roadBean.getCoding_name());
                                    tabLayout.getTabAt(currentDivision).setTag(roadBean);
                                } else {
                                    currentDivision++;
                                    tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                    tabLayout.getTabAt(currentDivision).setText("请选择");
                                }
                            } else {
                                currentDivision++;
                                tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                tabLayout.getTabAt(currentDivision).setText("请选择");
                            }
                        } else {
                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                            tabLayout.getTabAt(currentDivision).setText("请选择");
                        }
                    }
                    break;
                // Five beans fill every level through community. A missing level at any depth ends
                // the chain with a selected placeholder instead.
                case 5:
                    if (provinceBean != null) {
                        currentDivision = 0;
                        tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                        tabLayout.getTabAt(currentDivision).setText(provinceBean.getCoding_name());
                        tabLayout.getTabAt(currentDivision).setTag(provinceBean);
                        if (cityBean != null) {

                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                            tabLayout.getTabAt(currentDivision).setText(cityBean.getCoding_name());
                            tabLayout.getTabAt(currentDivision).setTag(cityBean);

                            if (countyBean != null) {
                                currentDivision++;
                                tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                                tabLayout.getTabAt(currentDivision).setText(countyBean.getCoding_name());
                                tabLayout.getTabAt(currentDivision).setTag(countyBean);

                                if (roadBean != null) {

                                    currentDivision++;
                                    tabLayout.addTab(tabLayout.newTab(), currentDivision, false);
                                    tabLayout.getTabAt(currentDivision).setText(roadBean.getCoding_name());
                                    tabLayout.getTabAt(currentDivision).setTag(roadBean);
                                    if (communityBean != null) {

                                        currentDivision++;
                                        tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                        tabLayout.getTabAt(currentDivision).setText(communityBean.getCoding_name());
                                        tabLayout.getTabAt(currentDivision).setTag(communityBean);
                                    } else {
                                        currentDivision++;
                                        tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                        tabLayout.getTabAt(currentDivision).setText("请选择");
                                    }
                                } else {

                                    currentDivision++;
                                    tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                    tabLayout.getTabAt(currentDivision).setText("请选择");
                                }
                            } else {

                                currentDivision++;
                                tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                                tabLayout.getTabAt(currentDivision).setText("请选择");
                            }
                        } else {

                            currentDivision++;
                            tabLayout.addTab(tabLayout.newTab(), currentDivision, true);
                            tabLayout.getTabAt(currentDivision).setText("请选择");
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void showLoading() {
        // The first load shows the full progress view. Later loads show the swipe spinner, and
        // only if it is not already spinning and page is 1.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe spinner started by showLoading.
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only before any list has loaded.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void onDestroy() {
        // The location client exists only on the location path, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 返回所选级别上一级标签的区划编码,第0级返回空字符串
     */
    private String getCurrentDivision(int i) {
        // If i is past the tab count and above 1, it is lowered by one.
        int count = tabLayout.getTabCount();
        if (i > count && i > 1) {
            i--;
        }
        // Side effect: this call also moves currentDivision to i, which the click handler then
        // fills.
        currentDivision = i;
        String neightCode = "";
        // Only i from 1 to 5 reads a tag, from tab i - 1, so that tab must carry a CodingBean; any
        // i above 5 also gives an empty code. Example: i 2 returns the coding id stored on tab 1.
        switch (i) {
            case 0:
                break;
            case 1:
                neightCode = ((DicionsBean.CodingBean) tabLayout.getTabAt(0).getTag()).getCoding_id();
                break;
            case 2:
                neightCode = ((DicionsBean.CodingBean) tabLayout.getTabAt(1).getTag()).getCoding_id();
                break;
            case 3:
                neightCode = ((DicionsBean.CodingBean) tabLayout.getTabAt(2).getTag()).getCoding_id();
                break;
            case 4:
                neightCode = ((DicionsBean.CodingBean) tabLayout.getTabAt(3).getTag()).getCoding_id();
                break;
            case 5:
                neightCode = ((DicionsBean.CodingBean) tabLayout.getTabAt(4).getTag()).getCoding_id();
                break;
        }

        return neightCode;
    }
}
