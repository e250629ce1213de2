/*
 * Base for paged list tabs: a subclass supplies the request, the row type, the add screen and the
 * row action, and passes every page that comes back to showPage. The inherited page counter drives
 * it. Each fresh load sets it to 1, the load-more listener increments it before loading, and
 * apiException steps it back so a failed page can be asked for again. The inherited isRefresh flag
 * marks refreshes versus load-more, and hideLoading stops the pull-to-refresh spinner once a view
 * exists.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthManageReportAdapter;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.exception.ApiException;

/**
 * The report and mission pages of health manage: a list of ReportListBean rows, 10 a page, loaded
 * from page one on first show, pull-to-refresh, a new date range and the return of any screen
 * started with REQUEST_RELOAD. The floating button opens the subclass's add screen that way.
 */
public abstract class HealthManageListFragment<V, T extends BasePresenter<V>> extends BaseHealthManageFragment<V, T> {

    /**
     * Request code for started screens; any result with this code reloads page one, whatever the
     * result code is.
     */
    public static final int REQUEST_RELOAD = 1024;

    EasyRecyclerView easyRecyclerView;
    FloatingActionButton actionButton;
    /**
     * The device list shares this layout but is hidden in initView; these tabs show only the
     * report list.
     */
    EasyRecyclerView deviceEasyRecyclerView;
    HealthManageReportAdapter adapter;

    /**
     * Asks the presenter for the given page.
     */
    protected abstract void load(int page);

    /**
     * The adapter's row type: 0 reports, 1 missions.
     */
    protected abstract int rowType();

    /**
     * True hides the floating add button; it is read once, in initView.
     */
    protected abstract boolean hidesAddButton();

    /**
     * Screen opened by the floating button, started with REQUEST_RELOAD so that returning from it
     * refreshes the list.
     */
    protected abstract Class<?> addScreen();

    /**
     * Receives the tapped row from the adapter.
     */
    protected abstract void onRowClick(ReportListBean.RowDataBean row);

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initView() {
        // requireView throws if the fragment has no view yet, so initView must run after the
        // layout is inflated.
        View view = requireView();
        easyRecyclerView = view.findViewById(R.id.easyRecyclerView);
        actionButton = view.findViewById(R.id.floatingActionButton);
        deviceEasyRecyclerView = view.findViewById(R.id.healthManage_device_easyRecyclerView);
        deviceEasyRecyclerView.setVisibility(View.GONE);
        if (hidesAddButton()) actionButton.hide();
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new HealthManageReportAdapter(context, rowType()));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and a new date range set isRefresh and restart at page 1;
                // load-more clears isRefresh instead.
                isRefresh = true;
                page = 1;
                load(page);
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(addScreen(), REQUEST_RELOAD);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onRowClick(adapter.getItem(position));
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only the first visible load fetches; showPage clears isFirst, so later visits keep the
        // rows already shown.
        if (isFirst) {
            page = 1;
            load(page);
        }
    }

    /**
     * The menu's date range: the list is reloaded from page one.
     */
    @Override
    protected void setLineTime(String startTime, String endTime) {
        isRefresh = true;
        page = 1;
        load(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RELOAD) {
            page = 1;
            load(page);
        }
    }

    /**
     * Shows a page that came back: page one replaces the rows, later pages add to them.
     */
    protected void showPage(ReportListBean bean) {
        isFirst = false;
        // Page one replaces the rows, so a refresh never appends duplicates.
        if (page <= 1) {
            adapter.clear();
        }
        // Compares the total with the rows shown so far, at 10 a page. With a total of 25, page 2
        // gives 25 > 20, so a load-more listener is set; page 3 gives 25 <= 30, which marks the
        // end.
        if (bean.getTotal() <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(bean.getRow_data());
        } else {
            adapter.addAll(bean.getRow_data());
            // The listener is set again for each page that is not the last; when it fires it bumps
            // page before loading, and apiException undoes that bump on failure.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    load(++page);
                }
            });
        }
        // Empty is shown only when no rows remain after adding, e.g. a page-one result with no
        // rows.
        if (adapter.getCount() == 0) easyRecyclerView.showEmpty();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (easyRecyclerView != null) {
            easyRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void apiException(ApiException e) {
        // Steps back a page that failed, so the next load-more asks for the same page again; page
        // 1 is never lowered.
        if (page > 1) page--;
    }
}
