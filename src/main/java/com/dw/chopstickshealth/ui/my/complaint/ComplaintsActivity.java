/*
 * Shows the user's complaints in a paged, pull-to-refresh list and opens AddComplaintActivity from
 * the title bar menu. All loading goes through presenter.selectComplaint(page). initView requests
 * page 1 on the first load, a refresh resets to page 1, and reaching the end of the list requests
 * the next page. setComplaintsData receives each page, clears the adapter for page 1 and uses the
 * total to decide whether more can be loaded. The page and isFirst state is not declared here but
 * shared with the base activity.
 */
package com.dw.chopstickshealth.ui.my.complaint;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ComplaintAdapter;
import com.dw.chopstickshealth.bean.ComplaintBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

public class ComplaintsActivity extends BaseMvpActivity<MyContract.ComplaintsView, MyPresenterContract.ComplaintsPresenter>
        implements MyContract.ComplaintsView {

    EasyRecyclerView easyRecyclerView;
    TitleBar titleBar;

    private ComplaintAdapter adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(ContextCompat.getColor(context, R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter=new ComplaintAdapter(context));

        // The initial request is made only while isFirst is set; setComplaintsData clears it after
        // the first response.
        if(isFirst){
            page = 1;
            presenter.selectComplaint(page);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(AddComplaintActivity.class);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.selectComplaint(page);
            }
        });
    }

    @Override
    public MyPresenterContract.ComplaintsPresenter initPresenter() {
        return new MyPresenterContract.ComplaintsPresenter();
    }

    @Override
    public void setComplaintsData(ComplaintBean data) {
        // Clearing isFirst here also stops showLoading from showing full-screen progress on later
        // refreshes and pages.
        isFirst = false;
        int total = data.getTotal() ;
        if(page <= 1){
            adapter.clear();
        }
        // Each page counts as 10 items. With a total of 25, pages 1 and 2 leave more to load, and
        // page 3 (25 <= 30) shows the end marker.
        if(total <= page * 10){
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((ComplaintBean.ItemsBean[])null);
        }else{
            adapter.addAll(data.getItems());
            // The listener increments page before requesting, so each time the more footer shows
            // it asks for the following page.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh=false;
                    presenter.selectComplaint(++page);
                }
            });
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Adds the list's error state on top of the base handling.
        easyRecyclerView.showError();
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full-screen progress; refreshes and later pages show
        // nothing here.
        if(isFirst){
            easyRecyclerView.showProgress();
        }
    }
}
