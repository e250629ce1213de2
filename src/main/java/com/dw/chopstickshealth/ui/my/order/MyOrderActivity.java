/*
 * Lists the user's orders with a status filter, paging and pull-to-refresh, and opens a detail
 * screen for a tapped order. Every request goes through presenter.getOrderList(page, state, 0).
 * onResume, the filter dialog and the swipe gesture reset page to 1, while the load-more listener
 * increments it. setOrderList uses the reported total, at 10 items per page, to decide whether
 * more pages exist. The inherited page, isFirst and isRefresh fields decide when the adapter is
 * cleared and which loading indicator shows.
 */
package com.dw.chopstickshealth.ui.my.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.OrderAdapter;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

public class MyOrderActivity extends BaseMvpActivity<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {

    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;

    /**
     * Index of the chosen entry in orderValues, sent as the status filter; 0 selects the first
     * entry.
     */
    private int state = 0;
    /**
     * Used both as the dialog items and as title text. An item's position is the state value sent
     * to the presenter, so reordering the array changes what each filter requests.
     */
    private String[] orderValues = {"全部订单", "待支付订单", "已支付订单", "已结束订单", "已取消订单"};
    private OrderAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. On the first resume isFirst is still true, so the full
        // progress view shows; later resumes set isRefresh and use the swipe spinner.
        if (!isFirst) {
            isRefresh = true;
        }
        page = 1;
        presenter.getOrderList(page, state, 0);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new OrderAdapter(context));
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setItems(orderValues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes orderValues, so the title below shows the label of the
                        // filter just applied.
                        state = which;
                        isRefresh = true;
                        page = 1;
                        presenter.getOrderList(page, state, 0);
                        titleBar.setNameText(orderValues[which]);
                    }
                });
                builder.show();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // These extra keys match the ones OrderDetailsActivity.initData reads.
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("orderno", adapter.getItem(position).getOrderno());
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                presenter.getOrderList(page, state, 0);
            }
        });
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    public void setOrderList(OrderListBean orderListBean) {
        isFirst = false;
        int total = orderListBean.getTotal();
        // Page 1 means a resume, a refresh or a filter change, so the new results replace the old
        // rows rather than follow them.
        if (page <= 1) {
            adapter.clear();
        }
        // Example: with total 25, page 2 gives 25 <= 20, which is false, so a load-more listener
        // is registered. Page 3 gives 25 <= 30 and ends paging. Total 0 on page 1 also ends paging
        // at once.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(orderListBean.getItem());
            adapter.addAll((OrderListBean.ItemBean[]) null);
        } else {
            adapter.addAll(orderListBean.getItem());
            // The listener is registered again with each page that still has more, and fires when
            // the list's footer scrolls into view.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // isRefresh is false so a page load does not start the swipe spinner. Because
                    // page is then above 1, setOrderList appends instead of clearing.
                    isRefresh = false;
                    // Pre-increment, so page already holds the requested page when setOrderList
                    // checks it.
                    presenter.getOrderList(++page, state, 0);
                }
            });
        }
    }

    @Override
    public void setOrderDetails(OrderDetails1Bean orderDetails1Bean) {

    }

    @Override
    public void cancelSuccess() {

    }

    @Override
    public void showLoading() {
        // Same choice as the relationship list: full progress view on the first load, swipe
        // spinner only for later refreshes that are not already spinning.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()) {
                if (isRefresh) {
                    easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            // The error view replaces the list only if no orders have loaded yet.
            easyRecyclerView.showError();
        }
    }
}
