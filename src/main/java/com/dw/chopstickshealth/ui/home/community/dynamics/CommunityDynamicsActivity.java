/*
 * Lists community articles in pages of ten. initView and pull-to-refresh both request page 1.
 * setCommunityDynamics either clears and refills the list or appends to it, and it registers a
 * load-more listener while the total shows more pages remain. page and isFirst are inherited
 * fields shared by every request and callback here. isFirst stays true until the first answer, so
 * only the first load can show the full-screen progress or error views. Tapping an article opens
 * its detail page with that article's own org and site ids.
 */
package com.dw.chopstickshealth.ui.home.community.dynamics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.CommunityArticleAdapter;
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
import com.dw.chopstickshealth.ui.WebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * 医学前线（社区动态）列表，每页10条，点开为文章网页
 */
public class CommunityDynamicsActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {

    private EasyRecyclerView easyRecyclerView;
    private CommunityArticleAdapter adapter;
    private String orgId;
    private String siteId;

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_dynamics;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        siteId = getIntent().getStringExtra("siteid");
        // Without a siteid extra, the site falls back to the logged-in user's registration site,
        // or to an empty string when no user is stored.
        if (siteId == null) siteId = App.getInstance().getUser_2() == null ? "" : App.getInstance().getUser_2().getRegister_site();
    }

    @Override
    protected void initView() {
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));
        // Assigning page inside the call both resets paging and sends 1 as the page.
        presenter.getCommunityDynamics(orgId, page = 1, siteId);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCommunityDynamics(orgId, page = 1, siteId);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeDataBean.CommDynaBean item = adapter.getItem(position);
                // The article's own org_id and siteid are passed, not the ones this screen was
                // opened with.
                WebActivity.openHealthDynamicsWeb(context, item.getDetailUrl(), item.getOrg_id(), item.getSiteid());
            }
        });
    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean bean) {
        isFirst = false;
        // Only an answer for the first page clears the list, so a refresh replaces the rows and
        // later pages append to them.
        if (page <= 1) adapter.clear();
        // An empty first page shows the empty view; a null item list shows it on any page.
        if (bean.getItems() == null || (page <= 1 && bean.getItems().isEmpty())) {
            easyRecyclerView.showEmpty();
            return;
        }
        // More pages remain while the total is larger than the rows loaded so far. With 23 in
        // total, pages 1 and 2 (10 and 20 rows) keep the load-more listener, and page 3 (30) shows
        // the end marker.
        if (bean.getTotal() > page * 10) {
            adapter.addAll(bean.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // page is incremented before the request, so setCommunityDynamics compares the
                    // total against the page it is answering.
                    presenter.getCommunityDynamics(orgId, ++page, siteId);
                }
            });
        } else {
            adapter.showNoMore();
            adapter.addAll(bean.getItems());
        }
    }

    @Override
    public void showLoading() {
        // After the first answer, no full-screen progress view is shown.
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner when loading ends.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) easyRecyclerView.showError();
    }

    /**
     * HomeView's other callbacks are implemented empty, because this screen only requests
     * community dynamics.
     */
    @Override
    public void setHomeData(HomeDataBean bean) {
    }

    @Override
    public void setRisideHealthSchedule(RisideHealthScheduleBean bean) {
    }

    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean doctorThreeWorkPlanBeans) {
    }

    @Override
    public void setChatBean(ChatBean bean) {
    }

    @Override
    public void setNearCommunity(NearCommunityBean bean) {
    }

    @Override
    public void setLocationPackage(LocationPackageBean packageBean) {
    }

    @Override
    public void setAdInfoByAdcode(DicionsBean.CodingBean bean) {
    }

    @Override
    public void setHealthViewLink(HealthViewLinkBean bean) {
    }

    @Override
    public void setSitePersonalization(SitePersonalizationBean bean) {
    }
}
