/*
 * Shows a refreshable list of social relationships from the presenter and hands the tapped entry
 * back to the screen that opened it. initView builds the list and asks for the first load. A
 * pull-to-refresh sets isRefresh and asks again. The presenter answers through
 * setSocialRelationshipList, which clears the adapter only when isRefresh is set. The isFirst and
 * isRefresh flags come from the base activity and are read by the data, loading and error
 * callbacks to choose between the full-screen progress or error views and the swipe spinner.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.SocialRelationshipAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.File;

public class SocialRelationshipActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {

    SocialRelationshipAdapter adapter;

    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets titleBar and easyRecyclerView through SocialRelationshipActivity_ViewBinding; both
        // fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        titleBar.setNameText("关系");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Divider is 0.5dp high, inset 16dp on the left and 0 on the right; the dp values are
        // turned into pixels for this screen's density.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), 0));
        easyRecyclerView.setAdapter(adapter = new SocialRelationshipAdapter(context));
        // First load leaves isRefresh as it is, so the response is added to the adapter, which is
        // still empty.
        presenter.getSocialRelationshipList();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With isRefresh set, the next setSocialRelationshipList clears the old rows
                // before adding, so a refresh replaces the list instead of doubling it.
                isRefresh = true;
                presenter.getSocialRelationshipList();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reuses the launching intent as the result, so its extras go back with the chosen
                // "relation" item under result code 1024.
                Intent data = getIntent();
                data.putExtra("relation", adapter.getItem(position));
                setResult(1024, data);
                backHelper.backward();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setFamilyList(FamilyBean familyBean) {

    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean familySRBean) {
        // After the first data arrives, later loads use the swipe spinner instead of the
        // full-screen progress view, and network errors no longer replace the list.
        isFirst = false;
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(familySRBean.getSocialRelationship());
    }

    @Override
    public void showLoading() {
        // First load shows the full progress view. Later loads show the swipe spinner only for
        // refreshes and only if it is not already spinning, as it is during a pull gesture.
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
        // Stops the swipe spinner after every request, whether it succeeded or failed.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view appears only before any data has loaded; later failures keep the list on
        // screen.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void addFamilySuccess() {

    }

    @Override
    public void changeFamilyMemberSuccess(UserBean bean) {

    }

    @Override
    public void setCardInfo(int type, File image, YoutuCardBean bean) {

    }
}
