/*
 * Lists the user's evaluations in pages of 10. initView loads page 1, and pull-to-refresh resets
 * to page 1. After each full page, the adapter's more-show listener fetches the next page.
 * setCommentist clears the adapter only when page is 1, so later pages are appended. The fields
 * page, isRefresh and isFirst are inherited, and isFirst limits the full-screen progress view to
 * the first load.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.CommentAdapter;
import com.dw.chopstickshealth.bean.CommentBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * 我的评价: paged list of the user's service evaluations, 10 a page.
 */
public class MyCommentActivity extends BaseMvpActivity<MyContract.MyComment, MyPresenterContract.MyCommentPresenter>
        implements MyContract.MyComment {

    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;

    private CommentAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        titleBar.setNameText("我的评价");
        easyRecyclerView.setRefreshingColor(ContextCompat.getColor(context, R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new CommentAdapter(context));
        // page must be 1 before the first request so that setCommentist clears the list instead of
        // appending to it.
        page = 1;
        presenter.getComment(page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Resetting to page 1 makes the reply replace the whole list instead of adding to
                // it.
                page = 1;
                presenter.getComment(page);
            }
        });
    }

    @Override
    public MyPresenterContract.MyCommentPresenter initPresenter() {
        return new MyPresenterContract.MyCommentPresenter();
    }

    @Override
    public void setCommentist(CommentBean bean) {
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        // A null list counts as 0 items, which ends paging just like an empty page does.
        int count = bean.getCommentData() == null ? 0 : bean.getCommentData().size();
        if (count > 0) {
            adapter.addAll(bean.getCommentData());
        }
        // Fewer than 10 items marks the last page. For example, 7 items on page 2 show the no-more
        // footer. 0 items on page 1 leave the adapter empty, so the empty view is shown.
        if (count < 10) {
            adapter.showNoMore();
            if (adapter.getCount() == 0) {
                easyRecyclerView.showEmpty();
            }
        } else {
            // Each full page registers the listener again. onMoreShow increments page before
            // requesting, so a full page 1 leads to a request for page 2.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getComment(++page);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // After the first reply arrives, later loads show no progress overlay and rely on the
        // refresh spinner or the load-more footer instead.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner after every load, whether or not that load was a
        // refresh.
        easyRecyclerView.setRefreshing(false);
    }
}
