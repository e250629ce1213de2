package com.loper7.base.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.exception.ApiException;

/**
 * A presenter fragment for pagers: lazyLoad() runs each time the page becomes visible once its
 * view exists, and once the view is made for the page that is visible then.
 */
public abstract class LazyLoadMvpFragment<V, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {

    protected int page = 1;
    protected boolean isRefresh = false;

    private boolean isViewCreated;

    protected abstract void lazyLoad();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    /**
     * Runs after the subclass's onViewCreated has returned, so the first load finds its views
     * and adapters set up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    public void apiException(ApiException e) {
    }
}
