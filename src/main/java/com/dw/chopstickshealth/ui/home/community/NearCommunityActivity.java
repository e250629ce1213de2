/*
 * Shows a paged, searchable list of nearby medical organisations for one administrative area,
 * using HomePresenter and the HomeView callbacks. initData reads adCode from the intent, and
 * initView asks the presenter to resolve it. setAdInfoByAdcode then stores areaCode and requests
 * the first page, and setNearCommunity fills the adapter and either ends paging or arms load-more.
 * Search, pull-to-refresh and an area chosen in SelectDicisionsActivity all reload from areaCode
 * and share the inherited page counter. Tapping a row opens CommunityHospitalActivity.
 */
package com.dw.chopstickshealth.ui.home.community;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.NearCommunityAdapter;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HealthViewLinkBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.LocationPackageBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.RisideHealthScheduleBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.iview.HomeView;
import com.dw.chopstickshealth.presenter.HomePresenter;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.dw.chopstickshealth.ui.my.auth.SelectDicisionsActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

public class NearCommunityActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {
    /**
     * Passed to the area picker and matched again in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE_CHOOSE_AREA = 1001;
    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;

    TextView tvAdname;
    XEditText evSearch;

    private NearCommunityAdapter adapter;
    private String adCode = "";
    /**
     * The area id sent with every list request; it stays empty until setAdInfoByAdcode or an area
     * picker result fills it.
     */
    private String areaCode = "";
    /**
     * Filled from the picker result, where index 2 holds the area id; before any pick, every slot
     * is null.
     */
    private String[] addressCodes = new String[3];

    @Override
    protected void initData() {
        // Replaces the empty default; getStringExtra gives null when the intent carries no
        // "adCode".
        adCode = getIntent().getStringExtra("adCode");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("附近医院");
        evSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        evSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16.0f), 0));
        easyRecyclerView.setAdapter(adapter = new NearCommunityAdapter(context));

        // The list is not requested here: it loads only after the presenter answers through
        // setAdInfoByAdcode.
        presenter.getAdInfoByAdcode(adCode);
    }

    @Override
    public void setNearCommunity(NearCommunityBean nearCommunityBean) {
        int total = nearCommunityBean.getTotal();

        // Page 1 or lower replaces the list; later pages are appended.
        if (page <= 1) adapter.clear();

        // Pages count as 10 items. For example, with total 25, page 3 gives 25 <= 30 and ends
        // paging, while page 2 gives 25 <= 20, which is false, so load-more is armed.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(nearCommunityBean.getItems());
            adapter.addAll((NearCommunityBean.ItemsBean[]) null);
        } else {
            adapter.addAll(nearCommunityBean.getItems());
            // Re-registered on each non-final page. When the load-more footer shows, it
            // pre-increments the shared page counter and requests that page, using the current
            // search text.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getNearCommunity(areaCode, HUtil.ValueOf(evSearch), ++page);
                }
            });
        }
    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean CommunityDynamicsBean) {
        // The dynamics data is ignored; only the list is emptied.
        adapter.clear();

    }

    @Override
    public void setAdInfoByAdcode(DicionsBean.CodingBean codingBean) {
        tvAdname.setText(codingBean.getCoding_name());
        // Saved so later search, refresh and load-more requests all use this area.
        areaCode = codingBean.getCoding_id();
        presenter.getNearCommunity(areaCode, "", page);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_near_community;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showLoading() {
        // The first load shows the full-screen progress view. After that, the swipe spinner starts
        // only for page 1 and only if it is not already running, so load-more does not trigger it.
        if (isFirst) easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Always stops the swipe spinner, whichever indicator showLoading used.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only on the first load; later failures leave the rows
        // already shown in place.
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While isFirst holds, the area may not be resolved yet, so refresh repeats the
                // adCode lookup instead of reloading the list.
                if (isFirst) {
                    presenter.getAdInfoByAdcode(adCode);
                } else {
                    // Refresh goes back to page 1 and reloads with an empty keyword.
                    page = 1;
                    presenter.getNearCommunity(areaCode, "", page);
                }
            }
        });

        //列表点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityHospitalActivity.class);
                // Both extras come from the row that was tapped.
                intent.putExtra("id", adapter.getItem(position).getOrgid());
                intent.putExtra("siteid", adapter.getItem(position).getSiteid());
                backHelper.forward(intent);
            }
        });

        evSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // page is reset to 1 inside the call, so a search always restarts from the
                    // first page with the typed keyword.
                    presenter.getNearCommunity(areaCode, HUtil.ValueOf(evSearch), page = 1);
                    // 隐藏软键盘
                    KeyboardUtils.hideSoftInput(NearCommunityActivity.this);
                    // Returning true consumes the search action; any other action is left to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying resultCode 1024 are handled; others fall through with addressCodes
        // and areaCode unchanged.
        if (1024 == resultCode) {// 判断是否成功的返回数据,如果成功,根据判断再获取相关的返回数据
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_AREA:
                    addressCodes = data.getStringArrayExtra("addressCodes");
                    data.getStringExtra("addressDesc");
                    String residents = data.getStringExtra("residents");
                    // The third code becomes the list's area, and the label shows the "residents"
                    // text from the result.
                    areaCode = addressCodes[2];
                    tvAdname.setText(residents);
                    // Reloads from page 1 with an empty keyword, although the search box keeps its
                    // text.
                    page = 1;
                    presenter.getNearCommunity(areaCode, "", page);
                    break;
            }
        }
    }

    /**
     * Called by the binding class when the area label is tapped. It opens the picker with the
     * current area code and REQUEST_CODE_CHOOSE_AREA, so the choice returns through
     * onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nearCommunity_tv_adname: {
                SelectDicisionsActivity.start(activity, 2, true, addressCodes[2], "", "", REQUEST_CODE_CHOOSE_AREA, "4", true);
            }
            break;
            default:
                break;
        }
    }


    /**
     * The remaining HomeView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void setSitePersonalization(SitePersonalizationBean mSitePersonalizationBean) {
    }

    @Override
    public void setHealthViewLink(HealthViewLinkBean healthViewLinkBean) {
    }

    @Override
    public void setHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setRisideHealthSchedule(RisideHealthScheduleBean risideHealthScheduleBean) {

    }

    @Override
    public void setLocationPackage(LocationPackageBean locationPackageBean) {

    }

    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean data) {

    }

    @Override
    public void setChatBean(ChatBean chatBean) {


    }
}
