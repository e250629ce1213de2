/*
 * Shows paid orders as a paged list. lazyLoad asks the presenter for page 1 the first time the
 * fragment is shown, and setOrderList then either appends a page and installs a load-more hook for
 * the next one, or marks the end of the list. Pull-to-refresh, and a result of 1024 from a started
 * screen, restart at page 1. The base-class flags isFirst and page are shared by every callback:
 * isFirst decides whether loading and errors replace the whole list, and page drives both clearing
 * and the end-of-list test. Tapping a row opens OrderDetailsActivity with request code 0.
 */
package com.dw.chopstickshealth.ui.home.payment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.OrderAdapter;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.my.order.OrderDetailsActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.ui.LazyLoadMvpFragment;
import com.rxmvp.http.exception.ApiException;

/**
 * 描述：支付完成
 */
public class OrdersPaidFragment extends LazyLoadMvpFragment<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {

    /**
     * Filled by OrdersPaidFragment_ViewBinding and set back to null on unbind.
     */
    EasyRecyclerView easyRecyclerView;

    private OrderAdapter adapter;

    public static OrdersPaidFragment newInstance() {
        return new OrdersPaidFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_orders_paid;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter is created only here, and initListener registers its click listener on this
        // instance.
        easyRecyclerView.setAdapter(adapter = new OrderAdapter(context));
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // The details screen receives the tapped order's id under the key "id".
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent, 0);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The assignment resets page before the request, so the reply clears the list and
                // later load-more calls continue from page 2.
                presenter.getOrderList(page = 1, 2, 5);
            }
        });
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    protected void lazyLoad() {
        // Only the first showing fetches data; isFirst turns false once a reply arrives.
        if (isFirst)
            presenter.getOrderList(page = 1, 2, 5);
    }

    @Override
    public void showLoading() {
        // The full-screen progress view is shown only before any data exists, so a refresh or
        // load-more keeps the current rows visible.
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    public void apiException(ApiException e) {
        // After data exists, a failed page is undone: if load-more had raised page to 3, it
        // returns to 2, so the next load-more asks for 3 again.
        if (isFirst) easyRecyclerView.showError();
        else if (page > 1) page--;
    }

    @Override
    public void setOrderList(OrderListBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Page 1 replaces the rows; any later page is appended.
        if (page <= 1) adapter.clear();
        // Ten rows per page are assumed: with total 25, page 2 gives 25 > 20 and installs
        // load-more, while page 3 gives 25 <= 30 and ends the list.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItem());
            adapter.addAll((OrderListBean.ItemBean[]) null);
        } else {
            adapter.addAll(data.getItem());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // The pre-increment moves page to the requested number before the call, which
                    // apiException relies on to roll it back.
                    presenter.getOrderList(++page, 2, 5);
                }
            });
        }
    }

    @Override
    public void setOrderDetails(OrderDetails1Bean data) {

    }

    @Override
    public void cancelSuccess() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh flag is set and paging restarts at 1, so the reply replaces the whole list.
        if (resultCode == 1024) {
            isRefresh = true;
            presenter.getOrderList(page = 1, 2, 5);
        }
    }
}
