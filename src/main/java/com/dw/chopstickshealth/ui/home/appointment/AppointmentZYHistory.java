/*
 * A paged list of the user's appointment history with pull-to-refresh and load-more. initView sets
 * up the recycler and asks for page 1. A refresh resets page to 1 with isRefresh set, and the
 * load-more listener advances page with isRefresh cleared. Each reply goes to
 * setAppointmentZYHistory, which clears the list on page 1, appends the rows and compares total
 * with page * 10 to decide whether more pages remain. The inherited page, isRefresh and isFirst
 * fields are shared between these callbacks and the loading hooks.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.MyAppointmentZYAdapter;
import com.dw.chopstickshealth.bean.AppointmentZYHistoryBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;

public class AppointmentZYHistory extends BaseMvpActivity<ReservationContract.AppointmentZYHistoryView, ReservationPresenterContract.AppointmentZYHistory> implements ReservationContract.AppointmentZYHistoryView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;


    private MyAppointmentZYAdapter adapter;

    @Override
    public void setAppointmentZYHistory(AppointmentZYHistoryBean appointmentZYHistoryBean) {
        isFirst = false;
        int totals = appointmentZYHistoryBean.getTotal();
        // A page of 1 or less means a first load or a refresh, so old rows are dropped before the
        // new ones are added.
        if (page <= 1) {
            adapter.clear();
        }
        // This assumes ten rows per page. With a total of 25, page 2 gives 25 > 20 and keeps
        // load-more, while page 3 gives 25 <= 30 and shows the no-more footer.
        if (totals <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(appointmentZYHistoryBean.getPageList());
            adapter.addAll((AppointmentZYHistoryBean.PageListBean[]) null);
        } else {
            adapter.addAll(appointmentZYHistoryBean.getPageList());
            // Registered again on each page that still has more. Reaching the footer asks for the
            // next page with isRefresh false, so showLoading does not start the swipe spinner.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getAppointmentZYHistory(++page);

                }
            });
        }
    }

    @Override
    public ReservationPresenterContract.AppointmentZYHistory initPresenter() {
        return new ReservationPresenterContract.AppointmentZYHistory();
    }

    @Override
    protected void initView() {

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);

        // Adds a 10dp divider in the border colour between rows.
        easyRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(context, R.color.colorBorder),
                DisplayUtil.dip2px(context, 10), 0, 0));
        easyRecyclerView.setAdapter(adapter = new MyAppointmentZYAdapter(context));
        // Assigns page before the call, so the first reply is treated as page 1 and clears the
        // adapter.
        presenter.getAppointmentZYHistory(page = 1);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                presenter.getAppointmentZYHistory(page = 1);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

        // A first load shows the full progress view. After that, a spinner is shown only for
        // pull-to-refresh and only when one is not already spinning.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after every request, whether it was a refresh or a load-more.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view is shown only when nothing has loaded yet. Later failures keep the rows
        // already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_appointment;
    }
}
